/*
 * Android calls filter on every edit with the new characters and the current text. It builds the
 * text the edit would leave and either lets the edit through or cancels it.
 */
package com.example.data;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Keeps an edit only when the text it leaves is a number within min..max, or empty.
 */
public class InputFilterMinMax implements InputFilter {
	private int min, max;

	/**
	 * The bounds are parsed here, so text that is not a number throws NumberFormatException when
	 * the filter is built.
	 */
	public InputFilterMinMax(String min, String max) {
		this.min = Integer.parseInt(min);
		this.max = Integer.parseInt(max);
	}

	@Override
	public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
		// The text before the replaced range, then the new characters, then the text after it.
		// Typing 9 at the end of 99 gives 999, which is refused when max is 99.
		String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
				+ dest.subSequence(dend, dest.length());
		if (result.isEmpty())
			return null;
		try {
			// Text such as "-", or a number too large for an int, fails to parse and ends up
			// refused below.
			int input = Integer.parseInt(result);
			if (input >= min && input <= max)
				return null;
		} catch (NumberFormatException e) {
		}
		return dest.subSequence(dstart, dend); // refused: the replaced text stays
	}
}
