/*
 * Holds one exercise's name, the name of its animation drawable and its length, all fixed at
 * construction.
 */
package com.example.data;

public class Exercise {
	private String exerciseName;
	private String exerciseLargeImagePath; // name of the animation drawable
	private int exerciseLength;

	public Exercise(String exerciseName, String exerciseLargeImagePath, int exerciseLength) {
		this.exerciseName = exerciseName;
		this.exerciseLargeImagePath = exerciseLargeImagePath;
		this.exerciseLength = exerciseLength;
	}

	public String getExerciseName() {
		return exerciseName;
	}

	public String getExerciseLargeImagePath() {
		return exerciseLargeImagePath;
	}
}
