package bubble.shooter.santa;

import android.util.Log;

// No analytics service is reachable: each hit goes to the Android log under the tag "Analytics".
public class Analytics {
	public static void ecommerceTrans(String id, double revenue, String currency) {
		Log.i("Analytics", "ecommerceTrans " + id + " " + revenue + " " + currency);
	}

	public static void ecommerceItem(String id, String name, String category, double price, long quantity, String currency) {
		Log.i("Analytics", "ecommerceItem " + id + " " + name + " [" + category + "] " + price + " " + quantity + " " + currency);
	}
}
