/*
 * Home screen with navigation buttons, a banner ad and a back-press confirmation dialog. onCreate
 * registers this activity in SavingData.mainActivity. When the app's databases folder does not
 * exist, it creates the folder and copies the bundled "exercisedatedb" asset into it as
 * "ExerciseDateDB". It then calls setReminder, which schedules a daily 18:33 alarm that broadcasts
 * to MyReceiver, but only while SavingData reports the reminder as not set. setReminder records
 * the time and marks the reminder as set, so later starts skip scheduling.
 */
package com.renteto.arabexercicesathome;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.TimePicker;

import com.example.data.MyReceiver;
import com.example.data.SavingData;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class MainActivity extends Activity {
	private AdView mAdView;
	private AlarmManager alarmManager;
	private PendingIntent pendingIntent;
	TimePicker timePicker;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		mAdView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);	

		Typeface tf = Typeface.createFromAsset(getAssets(), "sardar.ttf");
		Button start = (Button)findViewById(R.id.btnStart);
		Button setting = (Button)findViewById(R.id.btnSettings);
		Button calendar = (Button)findViewById(R.id.btnCalendar);
		start.setTypeface(tf);
		setting.setTypeface(tf);
		calendar.setTypeface(tf);
		SavingData.mainActivity = this; // set up the environment to the whole
										// project

		String destPath = getApplicationInfo().dataDir + "/databases";
		// The check is on the folder, not the database file. If the folder already exists for any
		// reason, no copy is made.
		File f = new File(destPath);
		if (!f.exists()) { // folder/file not exist
			
			f.mkdirs();
			try {
				f.createNewFile();
				CopyDB(getBaseContext().getAssets().open("exercisedatedb"),
						new FileOutputStream(destPath + "/ExerciseDateDB"));
			} catch (IOException e) {
				e.printStackTrace();
				// Removed again, so the next start retries the copy.
				new File(destPath + "/ExerciseDateDB").delete();
				f.delete();
			}
		}
		setReminder();
	}	
	
	/**
	 * Runs only while the stored reminder state is false. It stores "06:33 PM" with state true, so
	 * every later start skips this block. Only hour and minute are set; seconds and milliseconds
	 * keep their current values.
	 */
	private void setReminder(){
		
         boolean reminderState = SavingData.getReminderState();
		if (!reminderState) {
			int startAddHour = 18;
			int startAddMinute = 33;

			Calendar calendar = Calendar.getInstance();
			Calendar current = Calendar.getInstance();
			calendar.set(Calendar.HOUR_OF_DAY, startAddHour);
			calendar.set(Calendar.MINUTE, startAddMinute);

			SimpleDateFormat simpleDateFormat = new SimpleDateFormat("hh:mm a", Locale.US);
			String reminderTimeToInsert = simpleDateFormat.format(calendar.getTime());
			SavingData.setReminder(reminderTimeToInsert, true);
			long alarm_time_in_milisecond = calendar.getTimeInMillis();
			long current_time_in_milisecond = current.getTimeInMillis();


			Intent myIntent = new Intent(getBaseContext(), MyReceiver.class);
			// Request code 0 with no flags, for a broadcast to MyReceiver.
			pendingIntent = PendingIntent.getBroadcast(this, 0, myIntent, 0);
			alarmManager = (AlarmManager) this.getSystemService(Context.ALARM_SERVICE);
			 // If 18:33 has already passed today, the first alarm moves to 18:33 tomorrow instead
			 // of the past time.
			 if (alarm_time_in_milisecond < current_time_in_milisecond){
			      calendar.add(Calendar.DATE, 1); // move to the next day
			      alarm_time_in_milisecond = calendar.getTimeInMillis();
			    }
				// The alarm repeats once a day.
				alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, alarm_time_in_milisecond, AlarmManager.INTERVAL_DAY, pendingIntent);
		}		
	}
	
	public void viewExercisesActivity(View view){
		Intent intent = new Intent (this, ViewExercisesActivity.class);
		startActivity(intent);
	}
	

	public void settingsActivity(View view){
		Intent intent = new Intent (this, SettingsActivity.class);
		startActivity(intent);
	}
	
	public void calendarActivity(View view){
		Intent intent = new Intent (this, CalendarView.class);
		startActivity(intent);
	}
	
	public void startTrainingActivity(View view){
		Intent intent = new Intent(this, areyouready.class);
		startActivity(intent);
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}
	
	public void CopyDB(InputStream inputStream,
			OutputStream outputStream) throws IOException {
		// ---copy 1K bytes at a time---
		byte[] buffer = new byte[1024];
		int length;
		// read returns -1 at the end of the stream, which ends the loop; the streams are closed
		// even when a read or write fails.
		try {
			while ((length = inputStream.read(buffer)) > 0) {
				outputStream.write(buffer, 0, length);
			}
		} finally {
			inputStream.close();
			outputStream.close();
		}
	}
	/**
	 * setCancelable(false) means only the buttons close the dialog. "Yes" finishes this activity;
	 * "No" has no listener and only dismisses the dialog.
	 */
	@Override
    public void onBackPressed() {
		 new AlertDialog.Builder(this).setMessage(getString(R.string.are_you_sure)).setCancelable(false).
		 setPositiveButton(this.getString(R.string.yes), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				MainActivity.this.finish();
			}
		    })
		    .setNegativeButton(getString(R.string.no), null)
		    .show();
    }
}
