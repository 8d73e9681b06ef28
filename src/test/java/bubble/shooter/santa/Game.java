/*
 * Test helper. start builds and resumes the activity through Robolectric and drains the main
 * looper so that posted callbacks, such as the billing connection, run. It then polls every 5 ms,
 * for up to ten seconds, until the worker thread has a price for each item. log gathers the
 * messages logged under one tag.
 */
package bubble.shooter.santa;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

// Starts the game as Android would and reads what the engine stand-in logged.
class Game {
	static CarnivalActivity start() throws InterruptedException {
		CarnivalActivity activity = Robolectric.buildActivity(CarnivalActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		long deadline = System.currentTimeMillis() + 10000;
		while (InAppPurchases.prices.size() < InAppPurchases.items.size()) {
			assertTrue("prices not loaded", System.currentTimeMillis() < deadline);
			Thread.sleep(5);
		}
		return activity;
	}

	static List<String> log(String tag) {
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag))
			messages.add(item.msg);
		return messages;
	}
}
