/*
 * Shows, hides or toggles the soft keyboard through InputMethodManager. Hiding needs a window
 * token, taken from the activity's focused view or from the given edit field; the methods that
 * start from an activity skip the manager call when no view has focus.
 */
package app.util4;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputEditText;

public class KeyboardUtils {

	public static void hideKeyboardSafely(final Activity activity) {
		try {
			// Besides hiding it now, this sets the window to keep the keyboard hidden when its
			// input next gains focus.
			activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
			if (activity.getCurrentFocus() != null && activity.getCurrentFocus().getWindowToken() != null) {
				((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
			}
		} catch (Exception e) {
			// Any failure is printed and swallowed; the caller gets no signal.
			e.printStackTrace();
		}
	}

	/**
	 * If the keyboard is hidden it is shown with SHOW_FORCED, otherwise it is hidden with
	 * HIDE_IMPLICIT_ONLY.
	 */
	public static void toggleKeyboard(final Activity activity) {
		((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
	}

	public static void hideKeyboardFromActivity(final Activity activity) {
		View view = activity.getCurrentFocus();
		if (view != null) {
			// The manager comes from the application context; only the focused view's window token
			// ties the call to this activity.
			InputMethodManager imm = (InputMethodManager) activity.getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	}

	public static void hideKeyboardFromEditText(final EditText editView) {
		InputMethodManager imm = (InputMethodManager) editView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		// Uses the field's own window token, so it works whether or not the field has focus; flag
		// 0 puts no condition on hiding.
		imm.hideSoftInputFromWindow(editView.getWindowToken(), 0);
	}

	public static void hideKeyboardFromTextInput(final TextInputEditText editView) {
		InputMethodManager imm = (InputMethodManager) editView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		// Same as hideKeyboardFromEditText, for a TextInputEditText.
		imm.hideSoftInputFromWindow(editView.getWindowToken(), 0);
	}

	public static void showKeyboard(final Activity activity) {
		View view = activity.getCurrentFocus();
		if (view != null) {
			InputMethodManager imm = (InputMethodManager) activity.getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
			// Flag 0 requests a plain show for the focused view; nothing happens when no view has
			// focus.
			imm.showSoftInput(view, 0);
		}
	}

}
