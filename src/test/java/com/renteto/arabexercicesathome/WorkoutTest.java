/*
 * Runs the workout screen under Robolectric's paused main looper, advancing time by hand. The
 * tests check that each step lasts the rest time, with the exo29 steps taking 15 s, and that the
 * last step opens FinishExerciseActivity exactly once. They also check that Skip, Done and Pause
 * each move the plan once, that Back or destroying the screen stops the countdown, and that a rest
 * time of 0 runs straight to the end.
 */
package com.renteto.arabexercicesathome;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.data.SavingData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class WorkoutTest {
	private ActivityController<womenStartExercices> controller;
	private womenStartExercices workout;

	/**
	 * Saves the rest time before the workout is built, then reaches it through the menu and the
	 * ready screen as a user would. The controller is kept so a test can drive the lifecycle
	 * later.
	 */
	private void startWorkout(int restTime) {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		SavingData.setRestTime(restTime);
		main.findViewById(R.id.btnStart).performClick();
		areyouready ready = Robolectric.buildActivity(areyouready.class, shadowOf(main).getNextStartedActivity()).setup().get();
		ready.findViewById(R.id.btnGo).performClick();
		controller = Robolectric.buildActivity(womenStartExercices.class, shadowOf(ready).getNextStartedActivity()).setup();
		workout = controller.get();
	}

	private String shown() {
		return ((TextView) workout.findViewById(R.id.txtExerciseName)).getText().toString();
	}

	/**
	 * Advances the looper's clock by millis and runs every task due within that span.
	 */
	private static void elapse(long millis) {
		ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
	}

	private void assertStartedFinish() {
		assertTrue(workout.isFinishing());
		assertEquals(FinishExerciseActivity.class.getName(),
				shadowOf(workout).getNextStartedActivity().getComponent().getClassName());
		// A second read giving null shows the finish screen was started only once.
		assertNull(shadowOf(workout).getNextStartedActivity());
	}

	@Test
	public void easyPlanCountsDownEachExerciseThenOpensFinish() {
		startWorkout(30);
		ImageView image = (ImageView) workout.findViewById(R.id.imageView);
		assertEquals(workout.getString(R.string.exo17), shown());
		assertTrue(((AnimationDrawable) image.getDrawable()).isRunning());
		assertEquals(R.drawable.exercise17, shadowOf(image.getDrawable()).getCreatedFromResId());

		for (int i = 0; i < 19; i++) {
			String name = shown();
			// Steps 2, 6, 9, 13 and 16 are the exo29 steps, which last 15 s. Every other step
			// lasts the 30 s rest time.
			long rest = (i == 2 || i == 6 || i == 9 || i == 13 || i == 16) ? 15000 : 30000;
			assertEquals(rest == 15000, name.equals(workout.getString(R.string.exo29)));
			// The name must hold until 500 ms before the step's end and change by its end, which
			// fixes the step's length to within half a second.
			elapse(rest - 500);
			assertEquals(name, shown());
			elapse(500);
			assertNotEquals(name, shown());
		}
		assertStartedFinish();
	}

	@Test
	public void skipDoneAndPauseEachMoveThePlanOnceAndBackStopsIt() {
		startWorkout(30);
		workout.findViewById(R.id.btnSkip).performClick();
		assertEquals(workout.getString(R.string.exo18), shown());

		// Done shows the countdown in place of the exercise; one exercise follows it, not two.
		workout.findViewById(R.id.btnDone).performClick();
		// The exercise image is hidden while the countdown shows.
		assertFalse(workout.findViewById(R.id.imageView).isShown());
		elapse(15000);
		assertEquals(workout.getString(R.string.exo29), shown());
		elapse(15000);
		assertEquals(workout.getString(R.string.exo19), shown());

		TextView pause = (TextView) workout.findViewById(R.id.btnPause);
		pause.performClick();
		assertEquals("Start", pause.getText().toString());
		// A minute passes while paused without the step moving on.
		elapse(60000);
		assertEquals(workout.getString(R.string.exo19), shown());
		pause.performClick();
		assertEquals("Pause", pause.getText().toString());
		// After resuming, the step ends within 30 s.
		elapse(30000);
		assertEquals(workout.getString(R.string.exo20), shown());

		workout.onBackPressed();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Ten minutes later nothing has been started, so Yes stops the countdown as well as
		// closing the screen.
		elapse(600000);
		assertTrue(workout.isFinishing());
		assertNull(shadowOf(workout).getNextStartedActivity());
	}

	@Test
	public void destroyedWorkoutStopsItsCountdown() {
		startWorkout(30);
		// Runs the screen through pause, stop and destroy, as when it is closed, before time is
		// advanced.
		controller.pause().stop().destroy();
		elapse(600000);
		assertNull(shadowOf(workout).getNextStartedActivity());
	}

	@Test
	public void doneOnTheLastExerciseOpensFinishOnce() {
		startWorkout(30);
		// 18 skips move from exo17, the first of the 19 steps, to exo31, the last.
		for (int i = 0; i < 18; i++)
			workout.findViewById(R.id.btnSkip).performClick();
		assertEquals(workout.getString(R.string.exo31), shown());
		workout.findViewById(R.id.btnDone).performClick();
		elapse(60000);
		assertStartedFinish();
	}

	@Test
	public void zeroRestTimeRunsStraightToFinish() {
		startWorkout(0);
		// Every step lasts 0 ms, so 100 ms is enough for the whole plan to run.
		elapse(100);
		assertStartedFinish();
	}
}
