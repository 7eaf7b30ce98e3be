/*
 * Shown when a workout is finished. On creation it records today's date through DBAdapter and
 * shows a finish message in a custom font. It also loads a banner ad and an interstitial ad. The
 * interstitial is shown by its load listener only while appNotClosed is still true. goToMenu
 * returns to MainActivity and clears the activities above it.
 */
package com.renteto.arabexercicesathome;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.example.database.DBAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class FinishExerciseActivity extends Activity {

	InterstitialAd intersitial;
	boolean appNotClosed = true; //false once the user leaves with back press, so the ad is not shown
	private AdView mAdView;

	private DBAdapter db;

	private TextView textViewFinishMessage;

	/**
	 * Go back to MainActivity
	 * Close all the activities above it
	 */
	public void goToMenu(View view){
		Intent intent=new Intent(this,MainActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
	}

	/**
	 * Insert date into the database
	 * @param date
	 */
	public void insertDate(String date){
		db.open();
		db.insertDate(date);
		db.close();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_finish_exercise);

		textViewFinishMessage = (TextView) findViewById(R.id.textViewFinishMessage);
		textViewFinishMessage.setText(getString(R.string.finish_exercise_text));
		mAdView = (AdView) findViewById(R.id.adViewad);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		db = new DBAdapter(this);
		Typeface tf = Typeface.createFromAsset(getAssets(),"JFlat.ttf" );
		textViewFinishMessage.setTypeface(tf);
		Button btn = (Button)findViewById(R.id.btnMenu);
		btn.setTypeface(tf);


		// Locale.US keeps the stored text in the "yyyy-MM-dd" pattern with ASCII digits whatever
		// the device language, for example a four-digit year, then two-digit month and day.
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
		Calendar calendar = Calendar.getInstance();
		String dateToInsert = simpleDateFormat.format(calendar.getTime());
		// Runs inside onCreate, so each time this activity is created it inserts one more date.
		insertDate(dateToInsert);

		intersitial = new InterstitialAd(this);
		intersitial.setAdUnitId(getString(R.string.admob_intertestial_id));
	    AdRequest adRequestInter = new AdRequest.Builder().build();
	    intersitial.loadAd(adRequestInter);
	    displayInterstitial();
	}

	/**
	 * Attaches the listener that shows the interstitial once it has loaded, unless the user has
	 * already pressed back.
	 */
	public void displayInterstitial()
	{
	 intersitial.setAdListener(new AdListener() {
		public void onAdLoaded() {
	            if (intersitial.isLoaded() && appNotClosed) {
	               intersitial.show();
	           }
	        }
	     });
	}
	@Override
    public void onBackPressed() {
        super.onBackPressed();
        appNotClosed = false;
    }
}
