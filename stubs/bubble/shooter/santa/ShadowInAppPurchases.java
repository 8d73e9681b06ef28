// Stand-in for the game's native engine (not rebuilt): logs, under the tag "Engine", the purchase callbacks it receives.
package bubble.shooter.santa;

import android.util.Log;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(InAppPurchases.class)
public class ShadowInAppPurchases {
	@Implementation
	public static void callBackPurchaseSuccess(int prod, int status) {
		Log.i("Engine", "callBackPurchaseSuccess " + prod + " " + status);
	}

	@Implementation
	public static void callBackPurchaseFailed() {
		Log.i("Engine", "callBackPurchaseFailed");
	}
}
