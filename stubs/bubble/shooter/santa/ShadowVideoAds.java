// Stand-in for the game's native engine (not rebuilt): logs, under the tag "Engine", the video callbacks it receives.
package bubble.shooter.santa;

import android.util.Log;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(VideoAds.class)
public class ShadowVideoAds {
	@Implementation
	public static void callBackVideoFinished(String zone, boolean skipped) {
		Log.i("Engine", "callBackVideoFinished " + zone + " " + skipped);
	}
}
