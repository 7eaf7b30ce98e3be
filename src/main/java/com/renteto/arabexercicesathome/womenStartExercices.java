package com.renteto.arabexercicesathome;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.data.Exercise;
import com.example.data.SavingData;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class womenStartExercices extends Activity {

	private ImageView imageview;
	private TextView txtExerciseName;
	private TextView txtExerciseDetails;
	private TextView txtRestTime;
	private AnimationDrawable walkingAnimation;
	private AdView mAdView;
	private SoundPool sp;
	/**
	 * Zero means no sound is loaded, and onFinish plays only a nonzero id.
	 */
	private int finishSound = 0; // id finished sound
	boolean appNotClosed = true;
	int width = 0;
	private ProgressBar mProgress;
	private Button btnSkip;
	private FitnessExercise myPlan;
	private Exercise currentExercise;
	private int exerciseNr, maxExercises;
	/**
	 * startingTimer overwrites this before every timer is created.
	 */
	private long startTime = 30000; // default time rest is 30 s
	/**
	 * Two ticks per second, so the label catches each second boundary even when a tick arrives
	 * late.
	 */
	private static final long interval = 500;
	/**
	 * Static, so one timer is shared by every instance of this activity. It must be cancelled
	 * before finishing, or its onFinish still calls nextExercise.
	 */
	private static CountDownTimer countDownTimer = null;
	private boolean activityState = false; // onPause = true, onResume = false
	InterstitialAd intersitial;
	private Button btnDone;
	private Button btnPause;
	ImageView progress;
	ProgressBar mprogressBar;
	RelativeLayout clock;
	Animation countDouwn;
	ObjectAnimator anim;
	RelativeLayout countLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.exercise_start_women);

		// get references widgets

		imageview = (ImageView) findViewById(R.id.imageView);
		txtRestTime = (TextView) findViewById(R.id.textViewCounter);
		txtExerciseName = (TextView) findViewById(R.id.txtExerciseName);
		Typeface tf = Typeface.createFromAsset(getAssets(), "font.otf"); // get
																			// application
																			// font

		// rest time skip button
		btnSkip = (Button) findViewById(R.id.btnSkip);
		btnPause = (Button) findViewById(R.id.btnPause);
		// Found before initExercise runs, since showing the first exercise makes this layout
		// visible. It stays hidden until a countdown starts.
		countLayout = (RelativeLayout) findViewById(R.id.count_layout);
		countLayout.setVisibility(View.GONE);


		txtRestTime.setTypeface(tf);
		txtExerciseName.setTypeface(tf);

		btnSkip.setTypeface(tf);

		// banner ad
		mAdView = (AdView) findViewById(R.id.adViewad);

		AdRequest adRequest = new AdRequest.Builder().build();
		// Load the adView with the ad request.
		mAdView.loadAd(adRequest);

		// sound of complete exercise

		loadSounds();

		// init exercise to display

		initExercise();

        /*========================== full screen ad ====================================*/

		// create the interstitial
		intersitial = new InterstitialAd(womenStartExercices.this);
		intersitial.setAdUnitId(getString(R.string.admob_intertestial_id));
		intersitial.loadAd(new AdRequest.Builder().build());
		// display as soon as it is loaded
		displayInterstitial();


        // back to the main activity
        ImageView click_back = (ImageView) findViewById(R.id.icon_menu);
        click_back.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View it)
            {
                // back to previous activity
                onBackPressed();
            } // END public void onClick(View it)
        });

	}

	public void displayInterstitial() {

		// loadAd runs asynchronously, so this listener, attached after loadAd was called in
		// onCreate, still receives onAdLoaded.
		intersitial.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {

				// Show only while the workout screen is still open.
				if (intersitial.isLoaded() && appNotClosed) {
					intersitial.show();
				}
			}
		});
	}

	// sound created

	protected void createSoundPoolWithConstructor() {

		// Up to five simultaneous streams on the notification stream. The last argument is the
		// source quality.
		sp = new SoundPool(5, AudioManager.STREAM_NOTIFICATION, 0);
	}

	// sound of exercise completed

	private void loadSounds() {

		createSoundPoolWithConstructor();
		// The returned id is nonzero on success. Loading is asynchronous, so a play call before it
		// completes makes no sound.
		finishSound = sp.load(this, // application context
				R.raw.finish, // sound file in raw folder
				1); // complete sound priority 1

	} // private void loadSounds()

	// clicked to pause the exercise

	public void Pause(View it) {
		// The button label holds the state: "Pause" means the countdown is running.
		if ("Pause".equals(btnPause.getText().toString())) {
		btnPause.setText("Start");
		countDownTimer.cancel();

	} else{
		btnPause.setText("Pause");
		countDownTimer.start();

	}
	}

	// button cliched to skip the session rest time

	public void skipRestTime(View view) {

        // re-display main exercise
        countLayout.setVisibility(View.GONE);
		// Cancelled first so the running countdown cannot reach onFinish and advance a second
		// time.
		countDownTimer.cancel();
		imageview.setVisibility(View.VISIBLE);
		

		nextExercise();
	} // public void skipRestTime(View view)

	// back pressed

	@Override
	public void onBackPressed() { // Alert Dialog to be displayed if u accidentally press the back button and stop the exercise

		// Not cancelable, so the dialog closes only through Yes or No. No just dismisses it.
		new AlertDialog.Builder(this)
				.setMessage(getString(R.string.are_you_sure))
				.setCancelable(false)
				.setPositiveButton(getString(R.string.yes),
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {

								// Cancel before finish so a pending countdown does not advance a
								// closed workout.
								if (countDownTimer != null)

									countDownTimer.cancel();

								// Cleared so an interstitial that finishes loading after the user
								// leaves is not shown.
								appNotClosed = false;

								finish();

							}
						}).setNegativeButton(getString(R.string.no), null)
				.show();
	} // END public void onBackPressed()


	private Exercise[] difficultyEasy() {

		Exercise[] ex = {
                 new Exercise(getString(R.string.exo17), getString(R.string.drawable17), 20),
                new Exercise(getString(R.string.exo18), getString(R.string.drawable18), 20),
                new Exercise(getString(R.string.exo29), getString(R.string.drawable29), 20),
                new Exercise(getString(R.string.exo19), getString(R.string.drawable19), 20),
                new Exercise(getString(R.string.exo20), getString(R.string.drawable30), 20),
                new Exercise(getString(R.string.exo21), getString(R.string.drawable31), 20),
                new Exercise(getString(R.string.exo29), getString(R.string.drawable29), 20),
                new Exercise(getString(R.string.exo22), getString(R.string.drawable20), 20),
                new Exercise(getString(R.string.exo23), getString(R.string.drawable32), 20),
                new Exercise(getString(R.string.exo29), getString(R.string.drawable29), 20),
                new Exercise(getString(R.string.exo24), getString(R.string.drawable21), 10),
                new Exercise(getString(R.string.exo25), getString(R.string.drawable23), 20),
                new Exercise(getString(R.string.exo26), getString(R.string.drawable24), 40),
                new Exercise(getString(R.string.exo29), getString(R.string.drawable29), 20),
                new Exercise(getString(R.string.exo27), getString(R.string.drawable25), 20),
                new Exercise(getString(R.string.exo28), getString(R.string.drawable26), 10),
                new Exercise(getString(R.string.exo29), getString(R.string.drawable29), 20),
                new Exercise(getString(R.string.exo30), getString(R.string.drawable22), 20),
                new Exercise(getString(R.string.exo31), getString(R.string.drawable28), 10),
                 };
		return ex;
	}

	private Exercise[] difficultyMedium() {

		Exercise[] ex = {
				new Exercise(getString(R.string.exo17), getString(R.string.drawable17), 20),
                new Exercise(getString(R.string.exo18), getString(R.string.drawable18), 20),
                new Exercise(getString(R.string.exo29), getString(R.string.drawable29), 20),
                new Exercise(getString(R.string.exo19), getString(R.string.drawable19), 20),
                new Exercise(getString(R.string.exo20), getString(R.string.drawable30), 20),
                new Exercise(getString(R.string.exo21), getString(R.string.drawable31), 20),
                new Exercise(getString(R.string.exo29), getString(R.string.drawable29), 20),
                new Exercise(getString(R.string.exo22), getString(R.string.drawable20), 20),
                new Exercise(getString(R.string.exo23), getString(R.string.drawable32), 20),
                new Exercise(getString(R.string.exo29), getString(R.string.drawable29), 20),
                new Exercise(getString(R.string.exo24), getString(R.string.drawable21), 10),
                new Exercise(getString(R.string.exo25), getString(R.string.drawable23), 20),
                new Exercise(getString(R.string.exo26), getString(R.string.drawable24), 40),
                new Exercise(getString(R.string.exo29), getString(R.string.drawable29), 20),
                new Exercise(getString(R.string.exo27), getString(R.string.drawable25), 20),
                new Exercise(getString(R.string.exo28), getString(R.string.drawable26), 10),
                new Exercise(getString(R.string.exo29), getString(R.string.drawable29), 20),
                new Exercise(getString(R.string.exo30), getString(R.string.drawable22), 20),
                new Exercise(getString(R.string.exo31), getString(R.string.drawable28), 10)
                };

		return ex;
	}

	private Exercise[] difficultyHard() {

		Exercise[] ex = {
                new Exercise(getString(R.string.exo17), getString(R.string.drawable17), 20),
                new Exercise(getString(R.string.exo18), getString(R.string.drawable18), 20),
                new Exercise(getString(R.string.exo29), getString(R.string.drawable29), 20),
                new Exercise(getString(R.string.exo19), getString(R.string.drawable19), 20),
                new Exercise(getString(R.string.exo20), getString(R.string.drawable30), 20),
                new Exercise(getString(R.string.exo21), getString(R.string.drawable31), 20),
                new Exercise(getString(R.string.exo29), getString(R.string.drawable29), 20),
                new Exercise(getString(R.string.exo22), getString(R.string.drawable20), 20),
                new Exercise(getString(R.string.exo23), getString(R.string.drawable32), 20),
                new Exercise(getString(R.string.exo29), getString(R.string.drawable29), 20),
                new Exercise(getString(R.string.exo24), getString(R.string.drawable21), 10),
                new Exercise(getString(R.string.exo25), getString(R.string.drawable23), 20),
                new Exercise(getString(R.string.exo26), getString(R.string.drawable24), 40),
                new Exercise(getString(R.string.exo29), getString(R.string.drawable29), 20),
                new Exercise(getString(R.string.exo27), getString(R.string.drawable25), 20),
                new Exercise(getString(R.string.exo28), getString(R.string.drawable26), 10),
                new Exercise(getString(R.string.exo29), getString(R.string.drawable29), 20),
                new Exercise(getString(R.string.exo30), getString(R.string.drawable22), 20),
                new Exercise(getString(R.string.exo31), getString(R.string.drawable28), 10) };
		return ex;
	}

	private Exercise[] loadExercises(int difficulty) // return the list of the
														// exercises of the
														// workout plan
	{

		Exercise[] list;
		// Difficulty is matched against the radio-button ids. Any other value, including one never
		// saved, falls back to the easy list.
		switch (difficulty) {
		case R.id.radio_easy:
			list = difficultyEasy();
			break;
		case R.id.radio_medium:
			list = difficultyMedium();
			break;
		case R.id.radio_hard:
			list = difficultyHard();
			break;
		default:
			list = difficultyEasy();
		}
		return list;
	} // private Exercise[] loadExercises(int difficulty)

	/** display the details of the current exercise **/
	private void displayExercise() {

		String exerciseName = currentExercise.getExerciseName();

		String exerciseLargeImagePath = currentExercise
				.getExerciseLargeImagePath();

		imageview.setVisibility(View.VISIBLE);
		txtRestTime.setVisibility(View.GONE);
		btnSkip.setVisibility(View.GONE);

		txtExerciseName.setText(exerciseName);

		imageview.setImageResource(getResources().getIdentifier(
				exerciseLargeImagePath, "drawable", getPackageName()));

		// The cast requires the named drawable to be an animation-list resource. getIdentifier
		// returns 0 for an unknown name, leaving no drawable to animate.
		walkingAnimation = (AnimationDrawable) imageview.getDrawable(); // run
																		// drawable
																		// animation
		walkingAnimation.start();
		// While exercises remain, the countdown starts as soon as the exercise appears. Once
		// exerciseNr reaches maxExercises, the finish screen opens instead.
		if (exerciseNr < (maxExercises))
			displayRestTime(); // not end of training

		else
			finishedExerciseActivity();
	}

	// display the rest countdown

	private void displayRestTime() {

		txtRestTime.setVisibility(View.VISIBLE);
        countLayout.setVisibility(View.VISIBLE);
		btnSkip.setVisibility(View.VISIBLE);

		startingTimer();

	}

	// display of the counter
	
	private void initTimer() {

		// Only startingTimer calls this, and it sets startTime first. Done starts a new countdown
		// while the exercise's own still runs, so that one is cancelled first.
		if (countDownTimer != null)
			countDownTimer.cancel();
		countDownTimer = new MyCountDownTimer(startTime, interval);
		// Initial label, e.g. 15000 ms gives "00:15". onTick then replaces it with bare seconds.
		if (txtRestTime != null)
			txtRestTime.setText("00:" + startTime / 1000);
		countDownTimer.start();
	} // private void initTimer()

	/** Timer Cout down **/

	public class MyCountDownTimer extends CountDownTimer {
		public MyCountDownTimer(long startTime, long interval) {
			super(startTime, interval);
		}

		@Override
		public void onFinish() {

			// The sound is skipped while paused (activityState true), but the plan still advances.
			if (txtRestTime != null) {

				// Play finish exercise sound
				if (finishSound != 0 && !activityState)
					sp.play(finishSound, 1, 1, 0, 0, 1);

				nextExercise();
			}
		}

		@Override
		public void onTick(long millisUntilFinished) {

			// Adding 1000 rounds the seconds up: 14600 ms left shows 15 and 400 ms left shows 1.
			if (txtRestTime != null)
				txtRestTime.setText("" + (millisUntilFinished + 1000) / 1000);

		}

	}// public class MyCountDownTimer extends CountDownTimer

	/** onPause state ****/

	@Override
	public void onPause() {
		super.onPause();

		activityState = true;

	}

	/** onResume state ***/

	@Override
	public void onResume() {
		super.onResume();

		activityState = false;

	}

	/** onDestroy: a screen closed any other way stops its countdown and frees its sound ***/

	@Override
	protected void onDestroy() {
		super.onDestroy();

		if (countDownTimer != null)
			countDownTimer.cancel();
		sp.release();
	}

	/**
	 * load the workout plan and display its first exercise
	 * **/

	private void initExercise() {

		// Start from the first entry. nextExercise below displays it and starts its timer.
		exerciseNr = 0;

		Exercise[] exercises = loadExercises(SavingData.getDifficulty()); // load
																			// plan
																			// from
																			// exercises

		if (exercises == null)
			exercises = difficultyEasy();

		myPlan = new FitnessExercise(exercises);

		// Bound for the end-of-plan checks in displayExercise and done.
		maxExercises = myPlan.nbrOfExercises();

		nextExercise();

	} // private void initExercise()

	private void finishedExerciseActivity() {

		// finish() only schedules closing, so startActivity still runs from here and the workout
		// is left out of the back stack. Done can end the plan with the countdown still running.
		if (countDownTimer != null)
			countDownTimer.cancel();
		finish();
		startActivity(new Intent(this, FinishExerciseActivity.class));
	}

	// starting timer for the session of rest

	private void startingTimer() {
		
		int restTimeTemp = SavingData.getRestTime();
 
		if (restTimeTemp != 0) {
			// When reached from displayExercise, exerciseNr still holds the index of the exercise
			// just shown, so 2, 6, 9, 13 and 16 are the positions of the exo29 entries in each
			// difficulty list. Those get a fixed 15 s instead of the saved time. From done() the
			// count is already one higher, and reordering the lists shifts which entries get 15 s.
			if (exerciseNr == 2 || exerciseNr == 6 || exerciseNr == 9
					|| exerciseNr == 13 || exerciseNr == 16) {

				startTime = 15000;

				initTimer();

			} else {

				// The saved rest time is in seconds, e.g. 30 gives 30000 ms.
				startTime = restTimeTemp * 1000; 

				initTimer();
			}

		}

		// A rest time of zero means no countdown: the next exercise is displayed at once, posted so
		// that this exercise is counted first and the plan reaches its end.
		if (restTimeTemp == 0) {

			startTime = 0;
			imageview.post(new Runnable() {
				@Override
				public void run() {
					nextExercise();
				}
			});
		}

	}

	/** Exercise List handling **/

	private void nextExercise() {

		currentExercise = myPlan.nextExercise(); // take the nest exercise from
													// the list)
		displayExercise();

		// Incremented only after displayExercise returns, so the rest checks it triggers see the
		// zero-based index of the exercise now on screen.
		exerciseNr++;
	} // private void nextExercise()

	// button clicked when the exercise is done

	public void done(View view) {
		// Same end test as displayExercise. Here the countdown replaces the exercise image.
		if (exerciseNr < maxExercises) {

			width = width + 18;
			displayRestTime();

			imageview.setVisibility(View.GONE);

		} else
			finishedExerciseActivity();

	}
}
