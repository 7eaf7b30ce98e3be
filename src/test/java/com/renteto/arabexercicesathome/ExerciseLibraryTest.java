/*
 * Walks from the main menu to the exercise list by building each next activity from the intent the
 * previous one started. It checks that the list holds 15 names with none repeated. It then taps
 * one entry and checks both the intent and the screen it opens: name, drawable and running
 * animation.
 */
package com.renteto.arabexercicesathome;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class ExerciseLibraryTest {

	@Test
	public void listHoldsEachExerciseOnceAndPickingOneShowsIt() {
		// setup runs create, start and resume, so clicking the menu button behaves as it would on
		// a visible screen.
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.btnExercises).performClick();
		ViewExercisesActivity library = Robolectric.buildActivity(ViewExercisesActivity.class,
				shadowOf(main).getNextStartedActivity()).setup().get();
		ListAdapter list = library.getListAdapter();
		Set<Object> names = new HashSet<>();
		for (int i = 0; i < list.getCount(); i++)
			names.add(list.getItem(i));
		assertEquals(15, list.getCount());
		// The set has 15 members only if no name appears twice.
		assertEquals(15, names.size());

		// Push-ups: the workout pairs exo20 with drawable30.
		int position = 4;
		assertEquals(main.getString(R.string.exo20), list.getItem(position));
		// Passes no row view; only the position and id reach onListItemClick.
		library.getListView().performItemClick(null, position, position);
		Intent picked = shadowOf(library).getNextStartedActivity();
		assertEquals(R.drawable.exercise30, picked.getIntExtra("keyExerciseImage", 0));

		ChosenExerciseActivity chosen = Robolectric.buildActivity(ChosenExerciseActivity.class, picked).setup().get();
		assertEquals(main.getString(R.string.exo20),
				((TextView) chosen.findViewById(R.id.textViewExerciseName)).getText().toString());
		ImageView image = (ImageView) chosen.findViewById(R.id.imageViewExercise);
		// The animation must already be running once setup finishes, without any further call.
		assertTrue(((AnimationDrawable) image.getDrawable()).isRunning());
		// getCreatedFromResId shows that the drawable was inflated from exercise30.
		assertEquals(R.drawable.exercise30, shadowOf(image.getDrawable()).getCreatedFromResId());
	}
}
