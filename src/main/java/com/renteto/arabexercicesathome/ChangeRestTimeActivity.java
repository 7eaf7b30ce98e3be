/*
 * Edits the rest time as a whole number from timeStart to timeEnd (0 to 99) in a text field that
 * starts from SavingData.getRestTime. The plus and minus buttons read the current text, step it by
 * one within those bounds and write it back. An InputFilterMinMax built from the same bounds is
 * attached to the field for typed input. saveRestTime stores the parsed value through SavingData
 * and closes the screen; cancelRestTime closes the screen without saving.
 */
package com.renteto.arabexercicesathome;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.data.InputFilterMinMax;
import com.example.data.SavingData;

public class ChangeRestTimeActivity extends Activity implements View.OnClickListener {
	private ImageButton btnPlus, btnMinus;
	private EditText editTextNumber;
	/**
	 * Upper bound shared by the input filter and the plus button.
	 */
	private int timeEnd = 99;
	private int timeStart = 0;
	/**
	 * The starting 60 is replaced in onCreate by the saved value before it is shown.
	 */
	private int currentTime = 60;

	public void cancelRestTime(View view) {
		this.finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.rest_time);
		btnPlus = (ImageButton) findViewById(R.id.buttonPlus);
		btnMinus = (ImageButton) findViewById(R.id.buttonMinus);
		editTextNumber = (EditText) findViewById(R.id.editTextNumber);
		Typeface tf = Typeface.createFromAsset(getAssets(), "sardar.ttf");
		Typeface tf_time = Typeface.createFromAsset(getAssets(), "font.otf");	
		editTextNumber.setTypeface(tf_time);
		
		TextView title = (TextView) findViewById(R.id.title);
		title.setTypeface(tf);

		Button saveButton = (Button) findViewById(R.id.buttonSave);
		Button cancelButton = (Button) findViewById(R.id.buttonCancel);

		saveButton.setTypeface(tf);
		cancelButton.setTypeface(tf);

		// The bounds are passed to the filter as strings.
		editTextNumber.setFilters(new InputFilter[] { new InputFilterMinMax(String.valueOf(timeStart), String.valueOf(timeEnd))});
		currentTime = SavingData.getRestTime();
		editTextNumber.setText(String.valueOf(currentTime));
		btnPlus.setOnClickListener(this);
		btnMinus.setOnClickListener(this);
		
		
		ImageView click_back = (ImageView) findViewById(R.id.icon_menu);
		click_back.setOnClickListener(new View.OnClickListener() {
		        @Override
		        public void onClick(View v) {		          
		        	ChangeRestTimeActivity.this.onBackPressed();
		        }
			});	
		
	}

	@Override
	public void onClick(View v) {
		// The text is parsed on every click; an empty field counts as timeStart, as on save.
		String text = String.valueOf(editTextNumber.getText());
		int timeDefault = text.isEmpty() ? timeStart : Integer.parseInt(text);
		
		if (v == btnPlus) {
			// Stops at timeEnd: from 98 a press gives 99, and from 99 it does nothing.
			if (timeDefault < timeEnd) {
				timeDefault = timeDefault + 1;
				editTextNumber.setText(String.valueOf(timeDefault));
			}
		}

		if (v == btnMinus) {
			// Stops at timeStart: from 1 a press gives 0, and from 0 it does nothing.
			if (timeDefault > timeStart) {
				timeDefault = timeDefault - 1;
				editTextNumber.setText(String.valueOf(timeDefault));
			}
		}
	}

	/**
	 * An empty field is not saved. It is set to timeStart and the screen stays open, so the user
	 * must press save again to store 0.
	 */
	public void saveRestTime(View view) {
		String time = editTextNumber.getText().toString();
		if (time.equals("")) {
			editTextNumber.setText(String.valueOf(timeStart));
		} else {
			
			SavingData.setRestTime(Integer.parseInt(time));
		
			this.finish();
		}
	}
}
