/*
 * Holds an array of exercises, returns them one at a time in a repeating cycle, and can shuffle
 * them in place. The array passed in is stored without a copy, so randomize also reorders the
 * caller's array.
 */
package com.renteto.arabexercicesathome;

import com.example.data.Exercise;

import java.util.Random;

public class FitnessExercise {
	private Exercise[] exercises;
	/**
	 * Starts at -1 so the first nextExercise call returns element 0.
	 */
	private int index = -1;
	private Random random;

	public FitnessExercise(Exercise[] exercises) {
		this.exercises = exercises;
		this.random = new Random();
	}

	public int nbrOfExercises() { //number of exercises
		return exercises.length;
	}

	public Exercise nextExercise() {

		index++;
		// Wraps around: with 3 exercises the calls return indexes 0, 1, 2, 0, and so on.
		if (index == exercises.length) {
			index = 0;
		}

		return exercises[index];
	}

	// Fisher–Yates shuffle algorithm
	public void randomize() {
		// nextInt(i + 1) lets an element swap with itself, which gives every order an equal
		// chance. The position in `index` is not reset by a shuffle.
		for (int i = exercises.length - 1; i > 0; i--) {
			int index = random.nextInt(i + 1);

			// Simple swap
			Exercise a = exercises[index];
			exercises[index] = exercises[i];
			exercises[i] = a;
		}
	}
}
