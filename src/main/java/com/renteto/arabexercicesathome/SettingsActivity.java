/*
 * Settings menu whose two public methods, which take a View, are bound to its buttons by the
 * layout and open the difficulty and rest-time screens.
 */
package com.renteto.arabexercicesathome;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

public class SettingsActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.settings);
	}

	public void difficultyActivity(View view) {
		startActivity(new Intent(this, DifficultyActivity.class));
	}

	public void restTimeActivity(View view) {
		startActivity(new Intent(this, ChangeRestTimeActivity.class));
	}
}
