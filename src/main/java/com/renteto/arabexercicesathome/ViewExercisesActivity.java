/*
 * Shows exercise_names as a plain list. A tap sends the tapped name, and the drawable id at the
 * same index of exercise_images, to ChosenExerciseActivity. The two arrays are matched only by
 * position, so they must keep the same order and length.
 */
package com.renteto.arabexercicesathome;

import android.app.ListActivity;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * Lists the workout's exercises; picking one shows it in ChosenExerciseActivity.
 */
public class ViewExercisesActivity extends ListActivity {
	private String[] names;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		names = getResources().getStringArray(R.array.exercise_names);
		setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names));
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		// Obtained on each click and recycled right after the read, so the typed array is never
		// held between clicks.
		TypedArray images = getResources().obtainTypedArray(R.array.exercise_images);
		Intent intent = new Intent(this, ChosenExerciseActivity.class);
		intent.putExtra("keyExerciseName", names[position]);
		// Gives 0 if the entry at that index is not a resource.
		intent.putExtra("keyExerciseImage", images.getResourceId(position, 0));
		images.recycle();
		startActivity(intent);
	}
}
