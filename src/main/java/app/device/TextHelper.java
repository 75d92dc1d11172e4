/*
 * Static text helpers for Android views: number, date and phone formatting, span building, HTML
 * and raw-resource loading, and setText calls that skip unchanged values. The static block sets up
 * the shared numberFormat once, so that it groups digits with spaces. PhoneNumberWatcher records
 * each pending edit in beforeTextChanged. It then rewrites the Editable in afterTextChanged into a
 * "+48 ddd ddd ddd" layout and notifies a PhoneInputListener. PlnPrefixWatcher keeps a "PLN "
 * prefix on an amount field. SpanBuilder wraps a SpannableString and places each span by finding a
 * substring in the source text.
 */
package app.device;

import android.content.res.Resources;
import android.telephony.PhoneNumberUtils;
import android.text.Editable;
import android.text.Html;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ClickableSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.TypefaceSpan;
import android.text.style.UnderlineSpan;
import android.widget.EditText;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class TextHelper {

	public final static String arrowSeparator = " → ";

	/**
	 * getNumberFormat returns this same shared instance, so any change a caller makes to it
	 * applies everywhere.
	 */
	private static DecimalFormat numberFormat = (DecimalFormat) NumberFormat.getInstance();

	private static DecimalFormatSymbols formatSymbols = numberFormat.getDecimalFormatSymbols();

	static {
		// With a space as the separator, 1234567 prints as 1 234 567. The symbols must be set back
		// on the format because getDecimalFormatSymbols returns a copy.
		formatSymbols.setGroupingSeparator(' ');
		numberFormat.setDecimalFormatSymbols(formatSymbols);
	}

	private TextHelper() {
	}

	/**
	 * Appends numberOfSpaces spaces after every character, and trim then drops the trailing run.
	 * Example: "abc" with 1 gives "a b c"; with 0 the input comes back trimmed.
	 */
	public static String interleaveSpaces(String input, int numberOfSpaces) {

		String output = "";

		for (char ch : input.toCharArray()) {
			output = output + ch;
			int spaces = 0;
			while (spaces < numberOfSpaces) {
				output = output + " ";
				spaces++;
			}
		}

		return output.trim();
	}

	public static String capitalize(final String line) {
		// An empty string throws StringIndexOutOfBoundsException from charAt(0).
		return Character.toUpperCase(line.charAt(0)) + line.substring(1);
	}

	private static final String polishPrefix = "+48 ";

	public static SpanBuilder spanBuilder(String text) {
		return new SpanBuilder(text);
	}

	public static String formatDate(long timeStamp) {
		return new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(new Date(timeStamp));
	}

	public static String formatPhoneNumber(String nonFormatted) {
		// Converts the number to E.164 as a Polish number, strips it back to digits and a plus
		// with normalizeNumber, then formats it for the PL region.
		return PhoneNumberUtils.formatNumber(
				PhoneNumberUtils.normalizeNumber(
						PhoneNumberUtils.formatNumberToE164(nonFormatted, "PL")
				),
				"PL");
	}

	public static String shortenCount(int count) {
		if (count < 1000) {
			return count + "";
		}
		// Keeps one truncated decimal. For 1234 the whole part is 1 and (1.234 - 1) * 10 = 2.34
		// casts to 2, giving "1.2k"; 1999 gives "1.9k" and 1000000 gives "1000.0k". Counts under
		// 1000, negatives included, come back as plain digits.
		return count / 1000 + "." + (int) ((((double) count) / 1000 - count / 1000) * 10) + "k";
	}

	public static String formatClockTime(long timeStamp) {
		return new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date(timeStamp));
	}

	public static final Spannable strikethrough(String text) {
		StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
		Spannable spannable = TextHelper.spanBuilder(text).build();
		spannable.setSpan(strikethroughSpan, 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return spannable;
	}

	public static String readRawResource(Resources resources, int id) throws IOException {
		// Lines are joined without separators, so the resource's line breaks are lost. The stream
		// is read with the platform default charset.
		BufferedReader reader = new BufferedReader(new InputStreamReader(resources.openRawResource(id)));
		String mLine;
		StringBuilder sb = new StringBuilder();
		while ((mLine = reader.readLine()) != null) {
			sb.append(mLine);
		}
		reader.close();
		return sb.toString();
	}

	public static DecimalFormat getNumberFormat() {
		return numberFormat;
	}

	public static final Spannable underline(String phone) {
		Spannable spannable = TextHelper.spanBuilder(phone).build();
		spannable.setSpan(new UnderlineSpan(), 0, phone.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return spannable;
	}

	public static final void setHtmlFromResource(TextView textView, int resourceId, Resources resources) {
		setHtml(textView, resources.getString(resourceId));
	}

	public static final void setHtml(TextView textView, String str) {
		textView.setText(Html.fromHtml(str));
	}

	public static void setSpannedIfChanged(TextView tv, Spanned string) {
		// An equal value skips setText and so skips the TextWatcher callbacks that setText would
		// fire.
		if (!tv.getText().equals(string)) {
			tv.setText(string);
		}
	}

	public static void setTextIfChanged(TextView tv, String string) {
		if (tv != null && !tv.getText().equals(string)) {
			tv.setText(string);
		}
	}

	/**
	 * beforeTextChanged writes all the state and afterTextChanged of the same edit uses it. The
	 * updating flag stays set while afterTextChanged edits the Editable; those edits re-enter both
	 * callbacks, and the flag makes them return at once.
	 */
	public static class PhoneNumberWatcher implements TextWatcher {

		private int cursorPosition;

		private boolean updating;

		private boolean addingPrefix;

		private boolean deletingSpace;

		private boolean deletingBefore;

		private PhoneInputListener listener;

		public void setListener(PhoneInputListener listener) {
			this.listener = listener;
		}

		@Override
		public void beforeTextChanged(final CharSequence s, int start, int count, int after) {

			if (updating) {
				return;
			}

			int selectionStart = Selection.getSelectionStart(s);
			int selectionEnd = Selection.getSelectionEnd(s);

			// An empty field that receives one character is the first keystroke, and
			// afterTextChanged then puts the prefix ahead of it: typing 5 yields "+48 5".
			if (s.length() == 0 && after == 1) {
				addingPrefix = true;
			} else {
				addingPrefix = false;
			}

			// Matches a one-character deletion of a space with no selection and stores the space's
			// index. A cursor just after the space means backspace; any other position means
			// forward delete.
			if (s.length() > 1 && count == 1 && after == 0 && s.charAt(start) == ' ' && selectionStart == selectionEnd) {
				deletingSpace = true;
				cursorPosition = start;
				if (selectionStart == start + 1) {
					deletingBefore = true;
				} else {
					deletingBefore = false;
				}
			} else {
				deletingSpace = false;
			}

		}

		@Override
		public void onTextChanged(final CharSequence s, int start, int before, int count) {

		}

		@Override
		public void afterTextChanged(final Editable s) {

			if (updating) {
				return;
			}

			updating = true;

			// a deleted space also removes the digit next to it
			if (deletingSpace && cursorPosition > 0) {
				// Backspace trace: in "+48 123 4" with the cursor after the space at index 7, the
				// text becomes "+48 1234", and deleting index 6 removes the 3, giving "+48 124". A
				// forward delete at index 7 instead removes the 4 that moved into the space's
				// place.
				if (deletingBefore) {
					if (cursorPosition - 1 < s.length()) {
						s.delete(cursorPosition - 1, cursorPosition);
					}
				} else {
					if (cursorPosition < s.length()) {
						s.delete(cursorPosition, cursorPosition + 1);
					}
				}
			}

			if (addingPrefix) {
				s.insert(0, polishPrefix);
			}

			// Lengths 7 and 11 are reached when the third digit of the first or second group is
			// typed, so a separator follows at once. With the 4-character prefix, 15 characters is
			// a full nine-digit number.
			if (s.length() == 3
					|| s.length() == 7
					|| s.length() == 11) {
				s.append(' ');
			}

			if (listener != null) {
				listener.onNumberFormatted(s);

				// "+48 123 456 789"
				if (s.length() == 15) {
					listener.onNumberComplete();
				}
			}

			updating = false;
		}
	}

	public static class SpanBuilder {

		private Spannable spannable;

		private String text;

		public SpanBuilder(String text) {
			this.text = text;
			this.spannable = new SpannableString(text);
		}

		public SpanBuilder addClickable(ClickableSpan what, String whatText) {
			// indexOf finds only the first occurrence of whatText, so a repeated phrase gets the
			// span only there. whatText must occur in text, because a missing one gives a start of
			// -1.
			spannable.setSpan(what, text.indexOf(whatText), text.indexOf(whatText) + whatText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			return this;
		}

		public SpanBuilder addTypeface(TypefaceSpan what, String whatText) {
			spannable.setSpan(what, text.indexOf(whatText), text.indexOf(whatText) + whatText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			return this;
		}

		public Spannable build() {
			return spannable;
		}
	}

	public static class PlnPrefixWatcher implements TextWatcher {

		private EditText editText;

		public PlnPrefixWatcher(EditText editText) {
			this.editText = editText;
		}

		private final String prefix = "PLN ";

		private boolean pending = false;

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {

			// Catches text that ends in the bare word PLN, as when the prefix's space is deleted,
			// and resets the field to "PLN 0". setText re-enters this watcher, and "PLN 0" passes
			// both checks.
			if (s.length() > 0 && s.toString().endsWith("PLN")) {
				editText.setText("PLN 0");
				Selection.setSelection(editText.getText(), editText.getText().length());
			}

			// Prepends the prefix to any non-empty text that lacks it, so typing 5 into an empty
			// field gives "PLN 5". setSelection then moves the cursor to the end, since setText
			// resets it.
			if (s.length() > 0 && !s.toString().startsWith(prefix)) {
				editText.setText(prefix + s);
				Selection.setSelection(editText.getText(), editText.getText().length());
			}

		}

		@Override
		public synchronized void afterTextChanged(Editable s) {
		}

	}

	/**
	 * PhoneNumberWatcher.afterTextChanged calls onNumberFormatted after each user edit with the
	 * reformatted text, and also calls onNumberComplete once the text reaches 15 characters.
	 */
	public interface PhoneInputListener {

		public void onNumberFormatted(Editable text);

		public void onNumberComplete();

	}

}
