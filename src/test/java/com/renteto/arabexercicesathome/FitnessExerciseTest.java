/*
 * Checks FitnessExercise on six distinct exercises. nextExercise returns them in array order and
 * wraps to the first, and randomize reorders the caller's array itself.
 */
package com.renteto.arabexercicesathome;

import static org.junit.Assert.*;

import com.example.data.Exercise;

import org.junit.Test;

import java.util.Arrays;
import java.util.HashSet;

public class FitnessExerciseTest {

	@Test
	public void nextExerciseWrapsAndRandomizeShufflesInPlace() {
		Exercise[] list = new Exercise[6];
		for (int i = 0; i < list.length; i++)
			list[i] = new Exercise("exercise" + i, "drawable" + i, 20);
		// A copy of the starting order, because randomize is expected to change list in place.
		Exercise[] before = list.clone();
		FitnessExercise plan = new FitnessExercise(list);
		for (Exercise exercise : before)
			assertSame(exercise, plan.nextExercise());
		assertSame(before[0], plan.nextExercise());

		boolean moved = false;
		// Up to 20 tries, because a shuffle may leave the order unchanged. For 6 elements that is
		// 1 chance in 720 on each try.
		for (int i = 0; i < 20 && !moved; i++) {
			plan.randomize();
			moved = !Arrays.equals(before, list);
		}
		assertTrue(moved);
		// Reordered but with the same six objects, none lost or repeated.
		assertEquals(new HashSet<>(Arrays.asList(before)), new HashSet<>(Arrays.asList(list)));
	}
}
