/*
 * On each alarm broadcast, makes sure the reminder channel exists, then posts one notification
 * that opens MainActivity when tapped and is removed once tapped.
 */
package com.example.data;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.renteto.arabexercicesathome.MainActivity;
import com.renteto.arabexercicesathome.R;

/**
 * The daily reminder: the alarm set by MainActivity posts a notification that opens it.
 */
public class MyReceiver extends BroadcastReceiver {
	private static final String CHANNEL = "reminder";

	@Override
	public void onReceive(Context context, Intent intent) {
		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		// Creating a channel that already exists does not add a second one, so this can run on
		// every alarm.
		manager.createNotificationChannel(new NotificationChannel(CHANNEL,
				context.getString(R.string.reminder_title), NotificationManager.IMPORTANCE_DEFAULT));
		// Android 12 and later require a mutability flag on every PendingIntent.
		PendingIntent open = PendingIntent.getActivity(context, 0, new Intent(context, MainActivity.class),
				PendingIntent.FLAG_IMMUTABLE);
		Notification notification = new Notification.Builder(context, CHANNEL)
				.setSmallIcon(R.drawable.ic_launcher)
				.setContentTitle(context.getString(R.string.reminder_title))
				.setContentText(context.getString(R.string.reminder_text))
				.setContentIntent(open)
				.setAutoCancel(true)
				.build();
		// The fixed id 1 makes each day's reminder replace the previous one instead of stacking
		// under it.
		manager.notify(1, notification);
	}
}
