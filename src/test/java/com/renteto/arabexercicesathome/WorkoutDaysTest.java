/*
 * Checks the workout-days path end to end. Creating FinishExerciseActivity stores today's date,
 * and its menu button returns to MainActivity with CLEAR_TOP. The calendar screen shows a dot on a
 * stored day, colours today's cell and rebuilds its cells when moved across a year boundary. Each
 * test first starts MainActivity so the database copy exists.
 */
package com.renteto.arabexercicesathome;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import com.example.database.DBAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class WorkoutDaysTest {
	private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

	@Test
	public void finishStoresTodayAndMenuGoesBackToMain() {
		// Started first and discarded; it is needed only for the database copy it makes on first
		// start.
		Robolectric.buildActivity(MainActivity.class).setup();
		FinishExerciseActivity finish = Robolectric.buildActivity(FinishExerciseActivity.class).setup().get();
		assertEquals(finish.getString(R.string.finish_exercise_text),
				((TextView) finish.findViewById(R.id.textViewFinishMessage)).getText().toString());

		DBAdapter db = new DBAdapter(finish).open();
		Cursor dates = db.getAllDate();
		// Exactly one row: the copied database starts empty here, and creating the finish screen
		// adds one row.
		assertEquals(1, dates.getCount());
		dates.moveToFirst();
		assertEquals(format.format(Calendar.getInstance().getTime()), dates.getString(1));
		db.close();

		finish.findViewById(R.id.btnMenu).performClick();
		Intent menu = shadowOf(finish).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), menu.getComponent().getClassName());
		// Masks the flags so only the CLEAR_TOP bit is compared, whatever other flags are set.
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, menu.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
	}

	/**
	 * Finds a day's cell and checks that it shows that number. The position is the blank count
	 * plus day-1, with blanks counted from Sunday, matching the adapter only when the week starts
	 * on Sunday. For a month starting on Wednesday (4), day 1 is at 4-1+0 = 3.
	 */
	private View cell(CalendarView calendar, int day) {
		GregorianCalendar first = (GregorianCalendar) calendar.month.clone();
		first.set(Calendar.DAY_OF_MONTH, 1);
		int position = first.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY + day - 1;
		// No parent and no recycled view, so each call inflates a new cell.
		View cell = calendar.adapter.getView(position, null, null);
		assertEquals(String.valueOf(day), ((TextView) cell.findViewById(R.id.date)).getText().toString());
		return cell;
	}

	@Test
	public void calendarMarksWorkoutDaysAndTodayAndMovesAcrossTheYear() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		Calendar today = Calendar.getInstance();
		// Never today: if today is the 3rd the 4th is used, otherwise the 3rd. This keeps the dot
		// check apart from the today check.
		int workoutDay = today.get(Calendar.DAY_OF_MONTH) == 3 ? 4 : 3;
		int otherDay = workoutDay == 3 ? 5 : 6;
		Calendar stored = (Calendar) today.clone();
		stored.set(Calendar.DAY_OF_MONTH, workoutDay);
		DBAdapter db = new DBAdapter(main).open();
		db.insertDate(format.format(stored.getTime()));
		db.close();

		CalendarView calendar = Robolectric.buildActivity(CalendarView.class).setup().get();
		assertEquals(View.VISIBLE, cell(calendar, workoutDay).findViewById(R.id.dot).getVisibility());
		assertNotEquals(View.VISIBLE, cell(calendar, otherDay).findViewById(R.id.dot).getVisibility());
		int green = main.getColor(R.color.today);
		assertEquals(green, ((ColorDrawable) cell(calendar, today.get(Calendar.DAY_OF_MONTH)).getBackground()).getColor());
		assertNotEquals(green, ((ColorDrawable) cell(calendar, otherDay).getBackground()).getColor());

		// Moves the activity's own month object directly, so the next click starts from December.
		calendar.month.set(2026, Calendar.DECEMBER, 1);
		TextView title = (TextView) calendar.findViewById(R.id.title);
		calendar.findViewById(R.id.next).performClick();
		assertEquals("January 2027", title.getText().toString());
		// Passing cell for the 1st shows that next rebuilt the cells as well as the title.
		cell(calendar, 1);
		calendar.findViewById(R.id.previous).performClick();
		assertEquals("December 2026", title.getText().toString());
		cell(calendar, 31);
	}
}
