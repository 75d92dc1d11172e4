package app.util2;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputEditText;

public class KeyboardUtil {

    /**
     * Hide keyboard regardless of the situation
     */
    public static void forceHideKeyboard(final Activity activity) {
        // Every exception is caught and printed, so a missing window or focus never reaches the
        // caller.
        try {
            // The soft input mode keeps the keyboard hidden when the window regains focus, in
            // addition to the explicit hide below.
            activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            if (activity.getCurrentFocus() != null && activity.getCurrentFocus().getWindowToken() != null) {
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Will toggle the keyboard to visible or hidden
     */
    public static void toggleKeyboard(final Activity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED keeps the keyboard up until it is hidden explicitly. The flag 1 equals
        // InputMethodManager.HIDE_IMPLICIT_ONLY.
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 1);
    }

    /**
     * Hide the keyboard from the screen
     */
    public static void hideKeyboard(final Activity activity) {
        // Does nothing when no view in the activity has focus.
        View view = activity.getCurrentFocus();
        if (view != null) {
            final InputMethodManager imm = (InputMethodManager) activity.getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Hides keyboard for any given EditText. Useful if the specific EditText does not have focus
     */
    public static void hideEditTextKeyboard(final EditText editView) {
        InputMethodManager imm = (InputMethodManager) editView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the EditText's own window token, so focus is not needed. A view not attached to a
        // window has a null token.
        imm.hideSoftInputFromWindow(editView.getWindowToken(), 0);
    }

    /**
     * Hides keyboard for any given TextInputEditText. Useful if the specific TextInputEditText does not have focus
     */
    public static void hideTextInputKeyboard(final TextInputEditText editView) {
        InputMethodManager imm = (InputMethodManager) editView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editView.getWindowToken(), 0);
    }

    /**
     * Show the keyboard on the screen
     */
    public static void showKeyboard(final Activity activity) {
        // Works only when a view already has focus, so request focus on the target view first.
        View view = activity.getCurrentFocus();
        if (view != null) {
            final InputMethodManager imm = (InputMethodManager) activity.getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(view, 0);
        }
    }
}
