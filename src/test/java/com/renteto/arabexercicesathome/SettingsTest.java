/*
 * Checks the two settings screens reached through the menu. For difficulty: nothing is checked
 * before a save, Save stores the checked button and finishes, and Cancel leaves the saved value.
 * For rest time: the text starts at the saved 30, the plus and minus buttons and typed edits stay
 * within 0 to 99, an empty field is refused on Save, and Cancel keeps the last saved value.
 */
package com.renteto.arabexercicesathome;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.example.data.SavingData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	/**
	 * Opens a settings screen as a user would, from the main menu to Settings to the entry,
	 * building each activity from the intent the one before it started.
	 */
	private <T extends Activity> T openFromSettings(int entry, Class<T> screen) {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.btnSettings).performClick();
		SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class,
				shadowOf(main).getNextStartedActivity()).setup().get();
		settings.findViewById(entry).performClick();
		return Robolectric.buildActivity(screen, shadowOf(settings).getNextStartedActivity()).setup().get();
	}

	@Test
	public void difficultyIsSavedAndCancelKeepsIt() {
		DifficultyActivity difficulty = openFromSettings(R.id.btnDifficulty, DifficultyActivity.class);
		RadioGroup group = (RadioGroup) difficulty.findViewById(R.id.radioGroupDifficulty);
		// -1 is SavingData's default, so no radio button is checked until one is saved.
		assertEquals(-1, group.getCheckedRadioButtonId());
		group.check(R.id.radio_hard);
		difficulty.findViewById(R.id.buttonSave).performClick();
		assertTrue(difficulty.isFinishing());

		// A fresh instance built without an intent, so it can only show what was saved.
		difficulty = Robolectric.buildActivity(DifficultyActivity.class).setup().get();
		group = (RadioGroup) difficulty.findViewById(R.id.radioGroupDifficulty);
		assertEquals(R.id.radio_hard, group.getCheckedRadioButtonId());
		group.check(R.id.radio_medium);
		difficulty.findViewById(R.id.buttonCancel).performClick();
		assertTrue(difficulty.isFinishing());
		assertEquals(R.id.radio_hard, SavingData.getDifficulty());
	}

	@Test
	public void restTimeStaysWithin0To99AndSaves() {
		ChangeRestTimeActivity restTime = openFromSettings(R.id.btnRestTime, ChangeRestTimeActivity.class);
		EditText number = (EditText) restTime.findViewById(R.id.editTextNumber);
		assertEquals("30", number.getText().toString());

		number.setText("98");
		restTime.findViewById(R.id.buttonPlus).performClick();
		restTime.findViewById(R.id.buttonPlus).performClick();
		// Two presses from 98 stop at 99 instead of reaching 100.
		assertEquals("99", number.getText().toString());
		number.getText().append("9");
		// Appending 9 would leave 999, which the filter refuses, so the text stays 99.
		assertEquals("99", number.getText().toString());
		number.setText("1");
		restTime.findViewById(R.id.buttonMinus).performClick();
		restTime.findViewById(R.id.buttonMinus).performClick();
		assertEquals("0", number.getText().toString());
		number.getText().replace(0, 1, "-");
		// Replacing the 0 with "-" does not parse as a number, so the filter keeps the 0.
		assertEquals("0", number.getText().toString());

		number.setText("");
		restTime.findViewById(R.id.buttonPlus).performClick();
		// An empty field counts as 0, so plus gives 1.
		assertEquals("1", number.getText().toString());
		number.setText("");
		restTime.findViewById(R.id.buttonSave).performClick();
		// Saving an empty field puts 0 back in the field but neither saves nor closes the screen,
		// so the stored rest time stays the default 30.
		assertEquals("0", number.getText().toString());
		assertFalse(restTime.isFinishing());
		assertEquals(30, SavingData.getRestTime());

		number.setText("45");
		restTime.findViewById(R.id.buttonSave).performClick();
		assertTrue(restTime.isFinishing());
		assertEquals(45, SavingData.getRestTime());

		restTime = Robolectric.buildActivity(ChangeRestTimeActivity.class).setup().get();
		((EditText) restTime.findViewById(R.id.editTextNumber)).setText("10");
		restTime.findViewById(R.id.buttonCancel).performClick();
		assertTrue(restTime.isFinishing());
		// Cancel closes without saving the typed 10.
		assertEquals(45, SavingData.getRestTime());
	}
}
