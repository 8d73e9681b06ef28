// Stand-in for the ad network's rewarded-video listener.
package com.supersonic.mediationsdk.sdk;

import com.supersonic.mediationsdk.logger.SupersonicError;
import com.supersonic.mediationsdk.model.Placement;

/**
 * Rewarded-video callbacks; here SupersonicFactory calls only three: init success, show failure
 * and reward.
 */
public interface RewardedVideoListener {
	void onRewardedVideoInitSuccess();

	void onRewardedVideoInitFail(SupersonicError error);

	void onRewardedVideoAdOpened();

	void onRewardedVideoAdClosed();

	void onVideoStart();

	void onVideoEnd();

	void onRewardedVideoAdRewarded(Placement placement);

	void onRewardedVideoShowFail(SupersonicError error);

	void onVideoAvailabilityChanged(boolean available);
}
