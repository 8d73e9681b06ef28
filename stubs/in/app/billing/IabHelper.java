// Stand-in for the in-app billing helper: the billing service is not rebuilt here.
// Setup succeeds, the inventory holds no purchase and every purchase flow ends unpaid (-1005).
package in.app.billing;

import android.app.Activity;
import android.content.Context;

public class IabHelper {
	public interface OnIabSetupFinishedListener {
		void onIabSetupFinished(IabResult result);
	}

	public interface OnIabPurchaseFinishedListener {
		void onIabPurchaseFinished(IabResult result, Purchase info);
	}

	public interface QueryInventoryFinishedListener {
		void onQueryInventoryFinished(IabResult result, Inventory inv);
	}

	public interface OnConsumeFinishedListener {
		void onConsumeFinished(Purchase purchase, IabResult result);
	}

	boolean mSetupDone = false;

	/**
	 * Here the context and key are ignored, whereas the sample IabHelper keeps them and uses the
	 * key to check purchase signatures.
	 */
	public IabHelper(Context ctx, String base64PublicKey) {
	}

	public void enableDebugLogging(boolean enable) {
	}

	public void startSetup(OnIabSetupFinishedListener listener) {
		mSetupDone = true;
		listener.onIabSetupFinished(new IabResult(0));
	}

	public boolean isSetupDone() {
		return mSetupDone;
	}

	public void launchPurchaseFlow(Activity act, String sku, int requestCode, OnIabPurchaseFinishedListener listener, String extraData) {
		listener.onIabPurchaseFinished(new IabResult(-1005), null);
	}

	public void queryInventoryAsync(QueryInventoryFinishedListener listener) {
		listener.onQueryInventoryFinished(new IabResult(0), new Inventory());
	}

	public void consumeAsync(Purchase purchase, OnConsumeFinishedListener listener) {
		if (listener != null)
			listener.onConsumeFinished(purchase, new IabResult(0));
	}
}
