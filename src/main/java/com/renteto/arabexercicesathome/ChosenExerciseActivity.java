/*
 * Shows one exercise's name and animated image, read from the intent extras "keyExerciseName" and
 * "keyExerciseImage". The screen also loads a banner ad and an interstitial ad. The interstitial
 * is requested in onCreate, and displayInterstitial attaches a listener that shows it when it
 * finishes loading. The listener skips the ad if appNotClosed has been cleared by a back press.
 */
package com.renteto.arabexercicesathome;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class ChosenExerciseActivity extends Activity {
	InterstitialAd intersitial;
	/**
	 * Cleared in onBackPressed, so an interstitial that finishes loading after the user has left
	 * is not shown.
	 */
	boolean appNotClosed = true;
	private AnimationDrawable exerciseAnimation;
	private AdView mAdView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.chosen_exercise);
		mAdView = (AdView) findViewById(R.id.adViewad);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		changeUI();
		intersitial = new InterstitialAd(this);
	    intersitial.setAdUnitId(getString(R.string.admob_intertestial_id));
	    AdRequest adRequestInter = new AdRequest.Builder()
	    .build();
	    intersitial.loadAd(adRequestInter);
	    // The listener is attached right after the load request. The load finishes later, so
	    // onAdLoaded still reaches this listener.
	    displayInterstitial();
	    
	    ImageView click_back = (ImageView) findViewById(R.id.icon_menu);
		click_back.setOnClickListener(new View.OnClickListener() {
		        @Override
		        public void onClick(View v) {		          
		        	ChosenExerciseActivity.this.onBackPressed();
		        }
			});	
	    
	    
	    
	}
	
	public void displayInterstitial()
 	{
      intersitial.setAdListener(new AdListener() {
         public void onAdLoaded() {
            if (intersitial.isLoaded()&& appNotClosed) {
               intersitial.show();
            }
         }
      });
 	}
	private void changeUI() {
		// Requires the intent to carry extras. getInt yields 0 when the image key is missing.
		String exerciseName = getIntent().getExtras().getString("keyExerciseName");
		int exerciseImage = getIntent().getExtras().getInt("keyExerciseImage");
		TextView textViewExerciseName = (TextView) findViewById(R.id.textViewExerciseName);
		textViewExerciseName.setText(exerciseName);
		ImageView imageViewExercise = (ImageView) findViewById(R.id.imageViewExercise);
		imageViewExercise.setImageResource(exerciseImage);
		// The cast needs the image resource to be an AnimationDrawable; any other drawable throws
		// ClassCastException here.
		exerciseAnimation = (AnimationDrawable) imageViewExercise.getDrawable();
		exerciseAnimation.start(); 
	}
	/**
	 * Clears the flag when the user backs out, so a late onAdLoaded does not show the
	 * interstitial.
	 */
	@Override
    public void onBackPressed() {
        super.onBackPressed();
        appNotClosed = false;
    }
}
