/*
 * Drives MainActivity under Robolectric. The first test checks that the first start copies the
 * database, saves a daily reminder at 18:33 and schedules its alarm, and that a later start does
 * not schedule it again. It also checks that each menu button opens its screen. Other tests check
 * that Back finishes only after Yes, and that firing the alarm posts one notification that opens
 * MainActivity.
 */
package com.renteto.arabexercicesathome;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;

import com.example.data.SavingData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void startCopiesDatabaseSetsReminderOnceAndMenuOpensEachScreen() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// The file must exist as soon as setup returns, so the copy happens during the first
		// start.
		assertTrue(main.getDatabasePath("ExerciseDateDB").exists());

		assertTrue(SavingData.getReminderState());
		// The default time saved on first start, in the 12-hour text form that is stored.
		assertEquals("06:33 PM", SavingData.getReminderTime());
		ShadowAlarmManager alarms = shadowOf(main.getSystemService(AlarmManager.class));
		ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
		// One day in milliseconds, 86,400,000, so the alarm repeats daily.
		assertEquals(24 * 60 * 60 * 1000L, alarm.interval);
		Calendar at = Calendar.getInstance();
		long now = at.getTimeInMillis();
		at.setTimeInMillis(alarm.triggerAtTime);
		assertEquals(18, at.get(Calendar.HOUR_OF_DAY));
		assertEquals(33, at.get(Calendar.MINUTE));
		// The first trigger lies within the coming day, with a minute of slack before now for the
		// time the test itself takes.
		assertTrue(alarm.triggerAtTime > now - 60000 && alarm.triggerAtTime <= now + 24 * 60 * 60 * 1000L);

		main.getSystemService(AlarmManager.class).cancel(alarm.operation);
		Robolectric.buildActivity(MainActivity.class).setup();
		// After the alarm is cancelled, a second start with the reminder already saved must not
		// schedule it again.
		assertNull(alarms.peekNextScheduledAlarm());

		// Buttons and screens are paired by index, and each click's started intent is read in the
		// same order.
		int[] entries = { R.id.btnStart, R.id.btnSettings, R.id.btnCalendar, R.id.btnExercises };
		Class<?>[] screens = { areyouready.class, SettingsActivity.class, CalendarView.class, ViewExercisesActivity.class };
		for (int i = 0; i < entries.length; i++) {
			main.findViewById(entries[i]).performClick();
			assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		}
	}

	@Test
	public void backFinishesOnlyOnYes() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.onBackPressed();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		// Runs the main-thread tasks the dialog's button posts before finishing is checked.
		ShadowLooper.idleMainLooper();
		assertFalse(main.isFinishing());
		main.onBackPressed();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertTrue(main.isFinishing());
	}

	@Test
	public void reminderAlarmPostsNotificationThatOpensMainActivity() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		ShadowAlarmManager alarms = shadowOf(main.getSystemService(AlarmManager.class));
		// Sends the alarm's PendingIntent broadcast, which is delivered to MyReceiver.
		alarms.fireAlarm(alarms.peekNextScheduledAlarm());
		ShadowLooper.idleMainLooper();

		List<Notification> posted = shadowOf(main.getSystemService(NotificationManager.class)).getAllNotifications();
		assertEquals(1, posted.size());
		assertEquals(MainActivity.class.getName(),
				shadowOf(posted.get(0).contentIntent).getSavedIntent().getComponent().getClassName());
	}
}
