// Stand-in for the ad network's rewarded-video agent: the ad network is not rebuilt here.
// Init makes a video available; showing one plays it at once and rewards the placement asked for.
package com.supersonic.mediationsdk.sdk;

import android.app.Activity;

import com.supersonic.mediationsdk.logger.SupersonicError;
import com.supersonic.mediationsdk.model.Placement;

public class SupersonicFactory {
	static final SupersonicFactory sInstance = new SupersonicFactory();
	RewardedVideoListener mListener;
	boolean mAvailable = false;

	public static SupersonicFactory getInstance() {
		return sInstance;
	}

	public void setRewardedVideoListener(RewardedVideoListener listener) {
		mListener = listener;
	}

	public void initRewardedVideo(Activity activity, String appKey, String userId) {
		mAvailable = true;
		mListener.onRewardedVideoInitSuccess();
	}

	public boolean isRewardedVideoAvailable() {
		return mAvailable;
	}

	public void showRewardedVideo(String placementName) {
		if (!mAvailable) {
			mListener.onRewardedVideoShowFail(new SupersonicError());
			return;
		}
		mListener.onRewardedVideoAdRewarded(new Placement(placementName));
	}
}
