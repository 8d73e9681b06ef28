// Stand-in for the ad network's placement: the name of the zone a video was shown for.
package com.supersonic.mediationsdk.model;

public class Placement {
	String mPlacementName;

	public Placement(String placementName) {
		mPlacementName = placementName;
	}

	public String getPlacementName() {
		return mPlacementName;
	}
}
