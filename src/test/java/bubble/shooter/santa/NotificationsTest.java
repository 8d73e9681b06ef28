/*
 * Checks the notification path end to end. ScheduleNotification sets one alarm 60 seconds ahead on
 * the elapsed-realtime clock. Firing that alarm's PendingIntent posts a notification with the
 * given title and text and a tap intent for CarnivalActivity. ClearAllNotifications then removes
 * it.
 */
package bubble.shooter.santa;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {
	@Test
	public void alarmPostsTheNotificationAndClearRemovesIt() throws Exception {
		CarnivalActivity activity = Game.start();
		ShadowAlarmManager alarms = shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE));
		ShadowNotificationManager posted = shadowOf((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE));

		Notifications.ScheduleNotification(60, "Santa", "Come back");
		List<ShadowAlarmManager.ScheduledAlarm> scheduled = alarms.getScheduledAlarms();
		assertEquals(1, scheduled.size());
		// 60 seconds become 60000 ms added to elapsedRealtime. Robolectric's clock only moves when
		// the test advances it, so the sum matches exactly.
		assertEquals(SystemClock.elapsedRealtime() + 60000, scheduled.get(0).getTriggerAtMs());
		assertEquals(0, posted.size());

		scheduled.get(0).operation.send();
		// send queues the broadcast on the main looper, and idling delivers it to the receiver
		// before the count is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, posted.size());
		Notification notification = posted.getAllNotifications().get(0);
		assertEquals("Santa", notification.extras.getString(Notification.EXTRA_TITLE));
		assertEquals("Come back", notification.extras.getString(Notification.EXTRA_TEXT));
		assertEquals(CarnivalActivity.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());

		Notifications.ClearAllNotifications();
		assertEquals(0, posted.size());
	}
}
