/*
 * Ready screen whose button method opens womenStartExercices and finishes this screen, so Back
 * from the workout does not return here.
 */
package com.renteto.arabexercicesathome;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * Asks whether the user is ready, then starts the workout.
 */
public class areyouready extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.areyouready);
	}

	public void startExercises(View view) {
		startActivity(new Intent(this, womenStartExercices.class));
		finish();
	}
}
