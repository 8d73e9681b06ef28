/*
 * Show rewards the zone at once and reaches the engine as not skipped; CallBackVideoFinished
 * passes its flag through unchanged.
 */
package bubble.shooter.santa;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VideoAdsTest {
	@Test
	public void showRewardsTheZoneAndCallBackPassesSkipped() throws Exception {
		Game.start();
		VideoAds.Show("zone");
		new VideoAds().CallBackVideoFinished("zone", true);
		assertEquals(Arrays.asList("callBackVideoFinished zone false", "callBackVideoFinished zone true"), Game.log("Engine"));
	}
}
