// Stand-in for the store's billing service: the service is not rebuilt here. Stub.asInterface hands
// a small store with its own catalogue, which answers getSkuDetails for the ids that it lists.
package com.android.vending.billing;

import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public interface IInAppBillingService {
	Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skusBundle) throws RemoteException;

	class Stub implements IInAppBillingService {
		static final Map<String, Long> CATALOGUE = new LinkedHashMap<String, Long>();
		static {
			CATALOGUE.put("santa9coins", 990000L);
			CATALOGUE.put("santa30coins", 2990000L);
			CATALOGUE.put("santa95coins", 7990000L);
			CATALOGUE.put("santa200coins", 14990000L);
			CATALOGUE.put("santa630coins", 39990000L);
			CATALOGUE.put("santa1500coins", 79990000L);
			CATALOGUE.put("santastarterpack", 1990000L);
		}

		/**
		 * Here asInterface ignores the binder and returns a new local object, unlike the generated
		 * AIDL Stub, which wraps a remote binder in a proxy.
		 */
		public static IInAppBillingService asInterface(IBinder obj) {
			return new Stub();
		}

		@Override
		public Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skusBundle) {
			ArrayList<String> details = new ArrayList<String>();
			for (String id : skusBundle.getStringArrayList("ITEM_ID_LIST")) {
				Long micros = CATALOGUE.get(id);
				if (micros == null)
					continue;
				try {
					details.add(new JSONObject()
							.put("productId", id)
							.put("price", String.format(Locale.US, "$%.2f", micros / 1000000d))
							.put("price_amount_micros", String.valueOf(micros))
							.put("price_currency_code", "USD")
							.toString());
				} catch (JSONException e) {
					throw new IllegalStateException(e);
				}
			}
			Bundle result = new Bundle();
			result.putInt("RESPONSE_CODE", 0);
			result.putStringArrayList("DETAILS_LIST", details);
			return result;
		}
	}
}
