/*
 * Drives the purchase code through IabHelper and checks, from what is logged under Engine and
 * Analytics, which product and status reach the engine. Each test starts the activity first. store
 * replaces InAppPurchases.mHelper with a helper whose inventory query answers at once with a given
 * result and which records each purchase it is asked to consume.
 */
package bubble.shooter.santa;

import static org.junit.Assert.assertEquals;

import in.app.billing.IabHelper;
import in.app.billing.IabResult;
import in.app.billing.Inventory;
import in.app.billing.Purchase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InAppPurchasesTest {
	CarnivalActivity activity;

	@Before
	public void start() throws Exception {
		activity = Game.start();
	}

	@Test
	public void buyOnTheStandInEndsUnpaid() {
		// launchPurchaseFlow answers -1005 at once, and the engine receives product 0 with status
		// 2.
		InAppPurchases.Buy(10);
		assertEquals(Arrays.asList("callBackPurchaseSuccess 0 2"), Game.log("Engine"));
	}

	@Test
	public void paidPurchaseIsReportedAndSentToAnalytics() {
		// A successful result with the expected payload for santa30coins gives product 10 with
		// status 3, plus one transaction hit and one item hit at the catalogue's 2.99 USD.
		InAppPurchases.mPurchaseFinishedListener.onIabPurchaseFinished(new IabResult(0), new Purchase("santa30coins", "YOUR_DEVELOPER_PAYLOAD"));
		assertEquals(Arrays.asList("callBackPurchaseSuccess 10 3"), Game.log("Engine"));
		assertEquals(Arrays.asList("ecommerceTrans santa30coins 2.99 USD", "ecommerceItem santa30coins santa30coins [] 2.99 1 USD"),
				Game.log("Analytics"));
	}

	@Test
	public void wrongPayloadAndFailedPurchaseAreRejected() {
		// A wrong payload is reported as 0 2, like an unpaid flow, and a failed result (6) with no
		// purchase as 0 1; neither one reaches Analytics.
		InAppPurchases.mPurchaseFinishedListener.onIabPurchaseFinished(new IabResult(0), new Purchase("santa30coins", "other"));
		InAppPurchases.mPurchaseFinishedListener.onIabPurchaseFinished(new IabResult(6), null);
		assertEquals(Arrays.asList("callBackPurchaseSuccess 0 2", "callBackPurchaseSuccess 0 1"), Game.log("Engine"));
		assertEquals(0, Game.log("Analytics").size());
	}

	@Test
	public void restoreReportsAndConsumesOwnedPurchases() {
		// The first restore runs before store replaces the helper and reports 0 2. The second
		// finds santa95coins, reports 11 with status 4 and consumes it. The third meets a failed
		// query and reports 0 1.
		InAppPurchases.RestorePurchases();
		final Purchase owned = new Purchase("santa95coins", "YOUR_DEVELOPER_PAYLOAD");
		List<Purchase> consumed = store(new IabResult(0), new Inventory() {
			@Override
			public Purchase getPurchase(String sku) {
				return sku.equals(owned.getSku()) ? owned : null;
			}
		});
		InAppPurchases.RestorePurchases();
		store(new IabResult(6), null);
		InAppPurchases.RestorePurchases();
		// Each store call builds its own list, so only consumptions made through the second helper
		// are counted here.
		assertEquals(Arrays.asList(owned), consumed);
		assertEquals(Arrays.asList("callBackPurchaseSuccess 0 2", "callBackPurchaseSuccess 11 4", "callBackPurchaseSuccess 0 1"), Game.log("Engine"));
	}

	// A store whose inventory query gives this result; returns what the game consumes.
	List<Purchase> store(final IabResult result, final Inventory inventory) {
		final List<Purchase> consumed = new ArrayList<Purchase>();
		// The overrides call back on the calling thread, so each RestorePurchases has finished
		// before the next line runs. isSetupDone is forced to true because startSetup never runs
		// on this helper.
		InAppPurchases.mHelper = new IabHelper(activity, "") {
			@Override
			public void queryInventoryAsync(QueryInventoryFinishedListener listener) {
				listener.onQueryInventoryFinished(result, inventory);
			}

			@Override
			public void consumeAsync(Purchase purchase, OnConsumeFinishedListener listener) {
				consumed.add(purchase);
			}

			@Override
			public boolean isSetupDone() {
				return true;
			}
		};
		return consumed;
	}

	@Test
	public void starterPackComesFromResources() {
		assertEquals("santastarterpack", InAppPurchases.items.get(17));
		assertEquals(100, InAppPurchases.GetStPackCoinsAmount());
		assertEquals(50, InAppPurchases.GetStPackPercentage());
		assertEquals(24, InAppPurchases.GetStPackTiming());
	}

	@Test
	public void callBacksReachTheEngine() {
		// Calling the callbacks directly checks that they reach the engine in call order.
		activity.mPurchases.CallBackPurchaseSuccess(11, 3);
		activity.mPurchases.CallBackPurchaseFailed();
		assertEquals(Arrays.asList("callBackPurchaseSuccess 11 3", "callBackPurchaseFailed"), Game.log("Engine"));
	}
}
