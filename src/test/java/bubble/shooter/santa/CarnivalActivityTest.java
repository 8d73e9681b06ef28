/*
 * Checks that starting the activity publishes it, connects billing, loads localized prices and
 * makes rewarded video available.
 */
package bubble.shooter.santa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CarnivalActivityTest {
	@Test
	public void startConnectsBillingLoadsPricesAndSetsUpVideo() throws Exception {
		CarnivalActivity activity = Game.start();
		assertSame(activity, CarnivalActivity._activity);
		assertNotNull(CarnivalActivity.mService);
		// Product 10 is santa30coins at 2990000 micros, shown as $2.99; an index with no item,
		// such as 99, gives an empty string.
		assertEquals("$2.99", InAppPurchases.GetLocalePrice(10));
		assertEquals("$1.99", InAppPurchases.GetLocalePrice(17));
		assertEquals("", InAppPurchases.GetLocalePrice(99));
		assertTrue(VideoAds.canShow());
	}
}
