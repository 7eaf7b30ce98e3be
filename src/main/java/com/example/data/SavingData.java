/*
 * Static reads and writes of the user's settings, each with a default used until something is
 * saved: a rest time of 30, a difficulty of -1 and the reminder off.
 */
package com.example.data;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * The user's settings, kept in MainActivity's preferences.
 */
public class SavingData {
	/**
	 * Must be set before any getter or setter runs, because preferences() dereferences it on every
	 * call.
	 */
	public static Activity mainActivity;

	private static SharedPreferences preferences() {
		// Activity.getPreferences names its file after the activity's class, so the value only
		// stays the same while it is set to the same activity class.
		return mainActivity.getPreferences(Context.MODE_PRIVATE);
	}

	public static int getRestTime() {
		return preferences().getInt("restTime", 30);
	}

	public static void setRestTime(int restTime) {
		// apply writes to disk in the background, but a read right afterwards already sees the new
		// value.
		preferences().edit().putInt("restTime", restTime).apply();
	}

	/**
	 * The id of the chosen radio button; -1 (none) until one is saved.
	 */
	public static int getDifficulty() {
		return preferences().getInt("difficulty", -1);
	}

	public static void setDifficulty(int difficulty) {
		preferences().edit().putInt("difficulty", difficulty).apply();
	}

	public static String getReminderTime() {
		return preferences().getString("reminderTime", "");
	}

	public static boolean getReminderState() {
		return preferences().getBoolean("reminderState", false);
	}

	/**
	 * Both values go through one editor, so they are saved together.
	 */
	public static void setReminder(String reminderTime, boolean reminderState) {
		preferences().edit().putString("reminderTime", reminderTime)
				.putBoolean("reminderState", reminderState).apply();
	}
}
