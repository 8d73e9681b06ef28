/*
 * Game activity that, on creation, stores itself in a static field, builds the purchase and
 * video-ad helpers and binds the store's billing service. Once the service connects, it is kept in
 * a static field and a worker thread fetches every price. A disconnect clears the field, and the
 * service is unbound on destroy.
 */
package bubble.shooter.santa;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;

import com.android.vending.billing.IInAppBillingService;
import com.supersonic.mediationsdk.sdk.SupersonicFactory;

public class CarnivalActivity extends Activity {

	public static CarnivalActivity _activity;
	public static IInAppBillingService mService;
	public SupersonicFactory mMediationAgent;
	InAppPurchases mPurchases;

	ServiceConnection mServiceConn = new ServiceConnection() {
		@Override
		public void onServiceDisconnected(ComponentName name) {
			mService = null;
		}

		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			mService = IInAppBillingService.Stub.asInterface(service);
			// onServiceConnected runs on the main thread, so the price fetch over the billing
			// service is moved to a worker.
			new Thread(new Runnable() {
				public void run() {
					mPurchases.GetAllPrices();
				}
			}).start();
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		_activity = this;
		// mPurchases must exist before bindService, because the connection callback's thread calls
		// GetAllPrices on it.
		mPurchases = new InAppPurchases();
		new VideoAds();

		Intent serviceIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
		serviceIntent.setPackage("com.android.vending");
		bindService(serviceIntent, mServiceConn, Context.BIND_AUTO_CREATE);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unbindService(mServiceConn);
	}
}
