/*
 * Bridges Google Play in-app billing to native game code: the constructor builds the product
 * tables and starts an IabHelper, Buy launches a purchase flow, RestorePurchases consumes owned
 * items, and GetAllPrices fills the price tables. Each outcome reaches the native side through
 * callBackPurchaseSuccess with a product number and a status code, mostly from Runnables posted to
 * the activity's UI thread. All state is static, so the constructor must run before the other
 * methods, which otherwise find null maps or a null helper.
 */
package bubble.shooter.santa;

import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import com.ilyon.crosspromotion.CrossPromotion;

import in.app.billing.IabHelper;
import in.app.billing.IabResult;
import in.app.billing.Inventory;
import in.app.billing.Purchase;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class InAppPurchases {
	
	/**
	 * Set from the first SKU detail that GetAllPrices parses; later products never change
	 * current_currency, which analytics reports for every sale.
	 */
	public static boolean has_currency = false;
	public static String current_currency = "";
	
	static public IabHelper mHelper;
	static private final int RC_REQUEST = 10001; // Some small number to identify the request
	
	/**
	 * These initializers run when the class is first loaded and read resources through
	 * CarnivalActivity._activity, so that field must already be set by then.
	 */
	public static String starter_pack_discount_id = CarnivalActivity._activity.getResources().getString(R.string.starter_pack_discount_id);
	public static Integer starter_pack_coins_amount = CarnivalActivity._activity.getResources().getInteger(R.integer.starter_pack_coins_amount);
	public static Integer starter_pack_discount_percentage = CarnivalActivity._activity.getResources().getInteger(R.integer.starter_pack_discount_percentage);
	public static Integer starter_pack_timing = CarnivalActivity._activity.getResources().getInteger(R.integer.starter_pack_timing);
	

	/**
	 * FillConstDict runs before the asynchronous setup so items and reverseItems exist before any
	 * purchase or restore can look them up.
	 */
	public InAppPurchases()
	{
		String base64EncodedPublicKey = "YOUR_BASE64_ENCODED_PUBLIC_KEY";
		mHelper = new IabHelper(CarnivalActivity._activity, base64EncodedPublicKey);
		mHelper.enableDebugLogging(false);
		FillConstDict();
		mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
		   public void onIabSetupFinished(IabResult result) 
		   {
		      if (!result.isSuccess()) 
		      {
		      }
		   }
		});
		
	}
	
	/**
	 * Queries owned purchases on the UI thread and consumes each one listed in items, so coins can
	 * be bought again and their grant is replayed. Status 1 reports a failed query, 4 reports each
	 * restored product by its number, and 2 reports that none was found. Nothing is sent if the
	 * helper is null or not set up.
	 */
	public static void RestorePurchases()
	{
		CarnivalActivity._activity.runOnUiThread(new Runnable() 
	    {
	      public void run() 
	      {
	    	  	if (mHelper != null && mHelper.isSetupDone()) 
	    	  	{
		    	     mHelper.queryInventoryAsync(new IabHelper.QueryInventoryFinishedListener() {
						@Override
						public void onQueryInventoryFinished(
								IabResult result, Inventory inv) {

							if (result.isFailure()) {
								callBackPurchaseSuccess(0,1);
								return;
							}

							else {

								Boolean checkSuccess = false;

								// For example, owning santa30coins consumes it and sends (10, 4),
								// and the flag keeps the final (0, 2) from also firing.
								for (String curr_item : items.values())
								{

									Purchase curr_pur = inv.getPurchase(curr_item);

									if (curr_pur != null ? true : false) {

										mHelper.consumeAsync(inv.getPurchase(curr_item), null);


										callBackPurchaseSuccess(reverseItems.get(curr_item), 4);
										checkSuccess = true;
									}

								}

								if (!checkSuccess)
									callBackPurchaseSuccess(0, 2);
							}
							return;

						}
					 });
	    	  }
	      }
	    });
	} 

	static boolean verifyDeveloperPayload(Purchase p) 
	{

		boolean check = (p.getDeveloperPayload().equals("YOUR_DEVELOPER_PAYLOAD"));
		
		return check;
	}

	/**
	 * Maps the game's product number to its SKU and starts the purchase flow on the UI thread;
	 * results arrive in mPurchaseFinishedListener. If launchPurchaseFlow throws
	 * IllegalStateException, the native side gets no callback for that attempt.
	 */
	public static void Buy(final int item) 
	{

		CarnivalActivity._activity.runOnUiThread(new Runnable() 
		    {
		      public void run() 
		      {
				  String payload = "YOUR_DEVELOPER_PAYLOAD";
					
					if (mHelper != null)
						try
						{
							CrossPromotion.nativeOpened();
							mHelper.launchPurchaseFlow(CarnivalActivity._activity, items.get(item), RC_REQUEST, 
					   	  		mPurchaseFinishedListener, payload);
						}
						catch (IllegalStateException e) {
						}
		      }
		   });

	}
	
	public void CallBackPurchaseSuccess(final int prod, final int status)
	{
		CarnivalActivity._activity.runOnUiThread(new Runnable() 
	    {
	      public void run() 
	      {
	    	  callBackPurchaseSuccess(prod,status);
	      }
	    });
	}
	
	public void CallBackPurchaseFailed()
	{
		CarnivalActivity._activity.runOnUiThread(new Runnable() 
	    {
	      public void run() 
	      {
	    	 callBackPurchaseFailed();
	      }
	    });
	}

    /**
     * Failures report status 2 for response -1005 and 1 otherwise, a payload mismatch reports 2,
     * and a product found in items is consumed, reported with status 3 and logged to analytics. A
     * SKU not in items gets no callback.
     */
    static IabHelper.OnIabPurchaseFinishedListener  mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() 
	{
       public void onIabPurchaseFinished(final IabResult result, final Purchase purchase) {

         if (result.isFailure()) 
         {
			 CarnivalActivity._activity.runOnUiThread(new Runnable()
					 {
						 public void run()
						 {
							 if (result.getResponse() == -1005)
							 {
								 callBackPurchaseSuccess(0, 2);
							 }
							 else
								 callBackPurchaseSuccess(0, 1);
						 }
					 }
			 );

            return;
         }
  
         if (!verifyDeveloperPayload(purchase)) 
         {

	        CarnivalActivity._activity.runOnUiThread(new Runnable() 
 		    {
 		      public void run() 
 		      {
 		    	 
 		    	 callBackPurchaseSuccess(0, 2);
 		      }
 		    });

            return;
         }

         if (items.containsValue(purchase.getSku()))
         {
        	CarnivalActivity._activity.runOnUiThread(new Runnable() 
  		    {
  		      public void run() 
  		      {

  		    	  mHelper.consumeAsync(purchase, null);

					  callBackPurchaseSuccess(reverseItems.get(purchase.getSku()),3);

					  // Unboxing needs a price for this SKU in skuPrices, so GetAllPrices must
					  // have run before the purchase completes.
					  double d = skuPrices.get(purchase.getSku());
					  Analytics.ecommerceTrans(purchase.getSku(),d, InAppPurchases.current_currency);
					  Analytics.ecommerceItem(purchase.getSku(),purchase.getSku(),"",d,1L,InAppPurchases.current_currency);
  		      }
  		    }); 
         }
      }
	};

	/**
	 * Synchronously asks the billing service (API version 3, in-app type) for details of every SKU
	 * in items, then stores the display string in prices by product number and the numeric amount
	 * in skuPrices by SKU. Only a response code of 0 is processed, and a bad JSON entry is skipped
	 * while the rest continue.
	 */
	public void GetAllPrices()
	{
		skuPrices = new HashMap<String,Double>();

		ArrayList<String> skuList = new ArrayList<String>();

		for (Integer i : items.keySet())
		{
			skuList.add(items.get(i));
		}
		Bundle querySkus = new Bundle();
		querySkus.putStringArrayList("ITEM_ID_LIST", skuList);
	 
		Bundle skuDetails;
		try 
		{
			skuDetails = CarnivalActivity.mService.getSkuDetails(3,CarnivalActivity._activity.getPackageName(), "inapp", querySkus);
			
			int response = skuDetails.getInt("RESPONSE_CODE");
			if (response == 0) 
			{
			   ArrayList<String> responseList = skuDetails.getStringArrayList("DETAILS_LIST");

			   for (String thisResponse : responseList) 
			   {
			      JSONObject object;
				try {
					object = new JSONObject(thisResponse);

				    String productId = object.getString("productId");
				    String price = object.getString("price");

					Log.d("price " + price + " productId " + productId,"priceCheck");

					
				    prices.put(reverseItems.get(productId),price);

					long price_amount_micros = Long.parseLong(object.getString("price_amount_micros"));
					// Micros are millionths of the currency unit: 1990000 becomes 1.99.
					double price_amount_view = price_amount_micros / 1000000d;

					skuPrices.put(productId,price_amount_view);

					if(!has_currency)
					{
						current_currency = object.getString("price_currency_code");
						has_currency = true;
					}


				} catch (JSONException e) {
					e.printStackTrace();
				}
	
			   }
			}
		} catch (RemoteException e) {
			e.printStackTrace();
		} 
		 
	}
	
	/**
	 * Returns an empty string until GetAllPrices has stored a price for this product number.
	 */
	public static String GetLocalePrice(int item)
	{
		if (prices.containsKey(item))
			return prices.get(item);
		
	 	return "";
	}
	
	/**
	 * items and reverseItems are inverse maps between product numbers and SKUs; adding a product
	 * needs an entry in both.
	 */
	public static HashMap<Integer, String> items;
	public static HashMap<String, Integer> reverseItems;
	public static HashMap<Integer, String> prices;
	public static HashMap<String, Double> skuPrices;
	
	private void FillConstDict()
	{
		items = new HashMap<Integer,String>();
		
		items.put(9, "santa9coins");
		items.put(10, "santa30coins");
		items.put(11, "santa95coins");
		items.put(12, "santa200coins");
		items.put(13, "santa630coins");
		items.put(17, starter_pack_discount_id);
		items.put(23, "santa1500coins");

		
		reverseItems = new HashMap<String,Integer>();
		
		reverseItems.put("santa9coins", 9);
		reverseItems.put("santa30coins", 10);
		reverseItems.put("santa95coins", 11);
		reverseItems.put("santa200coins", 12);
		reverseItems.put("santa630coins", 13);
		reverseItems.put(starter_pack_discount_id, 17);
		reverseItems.put("santa1500coins", 23);


		
		prices = new HashMap<Integer,String>();
	}

    /**
     * Status codes sent above are 1, 2, 3 and 4, with product 0 when no product applies.
     */
    static public native void callBackPurchaseSuccess(int prod, int status);
	static public native void callBackPurchaseFailed();

	public static void SetValuesFirebase()
	{

	}

	public static int GetStPackCoinsAmount()
	{
		return starter_pack_coins_amount;
	}

	public static int GetStPackPercentage()
	{
		return starter_pack_discount_percentage;
	}

	public static int GetStPackTiming()
	{
		return starter_pack_timing;
	}
}
