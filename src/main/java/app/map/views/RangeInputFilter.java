package app.map.views;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Class to filter input from {x, y}.
 *
 */
public class RangeInputFilter implements InputFilter {
	
	/**
	 * Minimum range value.
	 */
	private int min;

	/**
	 * Maximum range value.
	 */
	private int max;

	/**
	 * Constructor
	 * @param min minimum filter value
	 * @param max maximum filter value
	 */
	public RangeInputFilter(int min, int max) {
		this.min = min;
		this.max = max;
	}
	
	/**
	 * Constructor
	 * @param min minimum filter value
	 * @param max maximum filter value
	 */
	public RangeInputFilter(CharSequence min, CharSequence max) {
		// Non-numeric bounds throw NumberFormatException.
		this.min = Integer.parseInt(min.toString());
		this.max = Integer.parseInt(max.toString());
	}

	@Override
	public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
		try {
			// Build the content as it would read after the edit
			String newVal = dest.subSequence(0, dstart).toString()
					+ source.subSequence(start, end)
					+ dest.subSequence(dend, dest.length());
			// This checks the existing text plus the new input. With range 1..100 and "10"
			// present, typing "1" gives 101, which is rejected.
			int input = Integer.parseInt(newVal);

			if (isInRange(min, max, input)) {
				// Returning null keeps the input as typed.
				return null;
			}
		} catch (NumberFormatException nfe) { }
        
		// return empty string to erase entered keys
		return "";
	}

	/**
	 * Checks if input value is within defined range.
	 * @param a Bound number
	 * @param b Bound number
	 * @param c Number to check
	 * @return True if number is within range, false otherwise.
	 */
	private boolean isInRange(int a, int b, int c) {
		// Bounds may come in either order, and both ends count as inside.
		return  b > a ? c >= a && c <= b : c >= b && c <= a;
	}
}
