/*
 * Lets the user choose a difficulty from three radio buttons styled with the same font. The stored
 * value is the view id of a radio button itself. onCreate can pass it straight to
 * radioGroupDifficulty.check, and saveDifficulty stores the checked button's id the same way. Both
 * the save and cancel handlers close the screen.
 */
package com.renteto.arabexercicesathome;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.example.data.SavingData;

public class DifficultyActivity extends Activity {
	private RadioGroup radioGroupDifficulty;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.difficulty);
		Typeface tf = Typeface.createFromAsset(getAssets(), "sardar.ttf");
		
		TextView title = (TextView) findViewById(R.id.title);
		title.setTypeface(tf);
		
		Button saveButton = (Button) findViewById(R.id.buttonSave);
		Button cancelButton = (Button) findViewById(R.id.buttonCancel);
		
	
		saveButton.setTypeface(tf);
		cancelButton.setTypeface(tf);
		
		RadioButton radioButtonEasy = (RadioButton) findViewById(R.id.radio_easy);
		RadioButton radioButtonMedium = (RadioButton) findViewById(R.id.radio_medium);
		RadioButton radioButtonHard = (RadioButton) findViewById(R.id.radio_hard);
		
		radioButtonEasy.setTypeface(tf);
		radioButtonMedium.setTypeface(tf);
		radioButtonHard.setTypeface(tf);
		
		radioGroupDifficulty = (RadioGroup) findViewById(R.id.radioGroupDifficulty);
		int difficulty = SavingData.getDifficulty();
		// Checks the button whose id was saved last; the stored value is used as a view id with no
		// mapping.
		radioGroupDifficulty.check(difficulty);
		
		
		ImageView click_back = (ImageView) findViewById(R.id.icon_menu);
		click_back.setOnClickListener(new View.OnClickListener() {
		        @Override
		        public void onClick(View v) {		          
		        	DifficultyActivity.this.onBackPressed();
		        }
			});	
		
		
	}
	
	public void cancelDifficulty(View view) {
		finish();
	}

	/**
	 * At most one of the three checks can match. If nothing is checked, getCheckedRadioButtonId
	 * returns -1, nothing is stored, and the screen still closes.
	 */
	public void saveDifficulty(View view) {
		int radioButtonId = radioGroupDifficulty.getCheckedRadioButtonId();

		if (radioButtonId == R.id.radio_easy) {
			SavingData.setDifficulty(R.id.radio_easy);
		}

		if (radioButtonId == R.id.radio_medium) {
			SavingData.setDifficulty(R.id.radio_medium);
		}

		if (radioButtonId == R.id.radio_hard	) {
			SavingData.setDifficulty(R.id.radio_hard);
		}
		finish();
	}
}
