/*
 * Schedules a one-off local notification through AlarmManager and clears shown ones; the built
 * Notification rides in a broadcast Intent to NotificationPublisher, delivered when the alarm
 * fires.
 */
package bubble.shooter.santa;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

@SuppressLint("NewApi")
public class Notifications {
        public static void AskPermission()
        {
        }
        
        
        /**
         * Tapping the notification reopens CarnivalActivity through a task stack; the delay counts
         * from elapsedRealtime, so it runs on through deep sleep and the alarm wakes the device.
         */
        public static void ScheduleNotification(int sec, String title, String msg)
        {
	        Notification.Builder builder = new Notification.Builder(CarnivalActivity._activity);
        	   builder.setContentTitle(title);
        	   builder.setContentText(msg);
        	builder.setSmallIcon(R.drawable.ic_launcher).setAutoCancel(true);

        	Intent resultIntent = new Intent(CarnivalActivity._activity, CarnivalActivity.class);

        	TaskStackBuilder stackBuilder = TaskStackBuilder.create(CarnivalActivity._activity);

        	stackBuilder.addNextIntent(resultIntent);

        	PendingIntent resultPendingIntent =
        	        stackBuilder.getPendingIntent(0, PendingIntent.FLAG_ONE_SHOT);

        	builder.setContentIntent(resultPendingIntent);
        	Notification notification = builder.build();
        	
        	Intent notificationIntent = new Intent(CarnivalActivity._activity, NotificationPublisher.class);
        	notificationIntent.putExtra(NotificationPublisher.NOTIFICATION_ID, 1);
        	notificationIntent.putExtra(NotificationPublisher.NOTIFICATION, notification);
        	// The request code and FLAG_UPDATE_CURRENT are the same each time, so a new schedule
        	// replaces the pending alarm and its extras instead of adding a second one.
        	PendingIntent pendingIntent = PendingIntent.getBroadcast(CarnivalActivity._activity, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        	// The long multiply avoids int overflow: 3,000,000 seconds is 3,000,000,000 ms, past
        	// the int range.
        	long futureInMillis = SystemClock.elapsedRealtime() + (sec * 1000L);
        	AlarmManager alarmManager = (AlarmManager) CarnivalActivity._activity.getSystemService(Context.ALARM_SERVICE);
        	alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, futureInMillis, pendingIntent);

        }
        
        /**
         * Removes notifications already shown; alarms still pending are not cancelled.
         */
        public static void ClearAllNotifications()
	        {
	    		NotificationManager notificationManager = (NotificationManager) CarnivalActivity._activity.getSystemService(Context.NOTIFICATION_SERVICE);
	        	notificationManager.cancelAll();
	        }
}
