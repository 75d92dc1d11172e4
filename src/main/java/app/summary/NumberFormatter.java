/*
 * Formats a number from its absolute value, optionally with space-grouped thousands. It adds '+'
 * or '-' only when sign is set, and zero gets no sign.
 */
package app.summary;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

public class NumberFormatter {

	public static String formatDouble(double number, boolean sign, boolean thousandSeparators) {

		String numberStr = "";
		if (thousandSeparators) {
			DecimalFormatSymbols dfs = new DecimalFormatSymbols();
			dfs.setGroupingSeparator(' ');
			// Example: 1234567.89 gives "1 234 567.9", with one decimal and half-even rounding.
			// The decimal mark follows the default locale.
			DecimalFormat decimalFormat = new DecimalFormat("###,###,##0.0", dfs);
			decimalFormat.setGroupingSize(3);
			numberStr = numberStr + decimalFormat.format(Math.abs(number));
		} else {
			// Without grouping, the plain double text is used, so 2.0 stays "2.0".
			numberStr = numberStr + String.valueOf(Math.abs(number));
		}

		// With sign false, a negative number loses its minus, because only the magnitude was
		// formatted.
		if (sign) {
			if (number < 0) {
				numberStr = "-" + numberStr;
			}
			if (number > 0) {
				numberStr = "+" + numberStr;
			}
		}
		return numberStr;
	}


	public static String formatInt(int number, boolean sign, boolean thousandSeparators) {

		String numberStr = "";
		if (thousandSeparators) {
			DecimalFormatSymbols dfs = new DecimalFormatSymbols();
			dfs.setGroupingSeparator(' ');
			DecimalFormat decimalFormat = new DecimalFormat("###,###,##0", dfs);
			decimalFormat.setGroupingSize(3);
			numberStr = numberStr + decimalFormat.format(Math.abs(number));
		} else {
			numberStr = numberStr + String.valueOf(Math.abs(number));
		}

		if (sign) {
			if (number < 0) {
				numberStr = "-" + numberStr;
			}
			if (number > 0) {
				numberStr = "+" + numberStr;
			}
		}
		return numberStr;
	}

}
