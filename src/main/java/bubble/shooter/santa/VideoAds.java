/*
 * Wraps the Supersonic rewarded-video agent held on the activity: the constructor registers this
 * object as listener and starts the agent, canShow and Show drive playback, and a rewarded event
 * calls native callBackVideoFinished with the placement name and skipped set to false.
 */
package bubble.shooter.santa;

import android.provider.Settings;

import com.ilyon.crosspromotion.CrossPromotion;
import com.supersonic.mediationsdk.logger.SupersonicError;
import com.supersonic.mediationsdk.model.Placement;
import com.supersonic.mediationsdk.sdk.RewardedVideoListener;
import com.supersonic.mediationsdk.sdk.SupersonicFactory;

public class VideoAds implements RewardedVideoListener
{
	/**
	 * The listener is set before initRewardedVideo, which is posted to the UI thread, so events
	 * from initialization reach this object; the device's ANDROID_ID serves as the user id.
	 */
	public VideoAds()
	{
		CarnivalActivity._activity.mMediationAgent = SupersonicFactory.getInstance();
		CarnivalActivity._activity.mMediationAgent.setRewardedVideoListener(this);
		
		CarnivalActivity._activity.runOnUiThread(new Runnable() 
		{	       
			@Override
			public void run() 
			{
				String userId = Settings.Secure.getString(CarnivalActivity._activity.getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
				String appKey = "YOUR_APP_KEY";
				CarnivalActivity._activity.mMediationAgent.initRewardedVideo(CarnivalActivity._activity, appKey, userId);
			}
		});
		
	}
	
	static public boolean canShow()
	{
		return CarnivalActivity._activity.mMediationAgent.isRewardedVideoAvailable();
	}
	
	/**
	 * zone is passed as the placement name, which comes back in the reward callback.
	 */
	static public void Show(String zone)
	{
			CrossPromotion.nativeOpened();
	  	CarnivalActivity._activity.mMediationAgent.showRewardedVideo(zone);
	}
	
	static public void Hide()
	{
		
	}
	
	
	public void CallBackVideoFinished(final String  zone,final boolean skipped)
	{
		CarnivalActivity._activity.runOnUiThread(new Runnable() 
		    {
		      public void run() 
		      {
		    	 
		    	  callBackVideoFinished(zone,skipped);               	  
		      }
		    });
	}

	static public native void callBackVideoFinished(final String  zone,final boolean skipped);

	@Override
	public void onRewardedVideoInitSuccess() 
	{
	}

	@Override
	public void onRewardedVideoInitFail(SupersonicError error) 
	{
	}

	@Override
	public void onRewardedVideoAdOpened() 
	{
		
	}

	@Override
	public void onRewardedVideoAdClosed() 
	{
	}

	@Override
	public void onVideoStart() 
	{
		
	}

	@Override
	public void onVideoEnd() 
	{
		
	}

	/**
	 * Calls the native method directly on the listener's thread, unlike CallBackVideoFinished,
	 * which posts to the UI thread.
	 */
	@Override
	public void onRewardedVideoAdRewarded(Placement p) 
	{
		callBackVideoFinished(p.getPlacementName(), false);
	}

	@Override
	public void onRewardedVideoShowFail(SupersonicError error) 
	{
	}

	@Override
	public void onVideoAvailabilityChanged(boolean available) 
	{
	}

}
