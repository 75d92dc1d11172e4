/*
 * An autocomplete text field that can hide the soft keyboard on demand through hideKeyboard. It
 * can also hide it when the field loses focus and when any ancestor view is touched. That setup
 * runs from onAttachedToWindow, where the parent needed for the touch walk is already set. It is
 * passed false there, so this class installs no focus listener, IME option or touch listeners, and
 * only a direct hideKeyboard call has any effect.
 */
package app.dashboard.hud;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;

import pl.lorletix.pelnodex.mobi.android.common.App;

public class HidingKeyboardEditText extends androidx.appcompat.widget.AppCompatAutoCompleteTextView {
    public HidingKeyboardEditText(Context context) {
        super(context);
    }

    public HidingKeyboardEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HidingKeyboardEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void configureFocus(boolean isProVersion) {
        if (isProVersion) {
            //focus listener to hide the keyboard when the view loses focus
            setOnFocusChangeListener(new OnFocusChangeListener() {
                public void onFocusChange(View v, boolean hasFocus) {
                    if (!hasFocus) {
                        hideKeyboard();
                    }
                }
            });
            //no fullscreen extract UI for the keyboard
            setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
            //set keyboard hiding on touch outside the keyboard
            setHidingKeyboardOnTouch((View) getParent());
        }
    }

    /**
     * Recurses from the given view up through every View ancestor and gives each one a touch
     * listener, which replaces any touch listener that ancestor had before. The walk stops at the
     * first parent that is not a View.
     */
    private void setHidingKeyboardOnTouch(View views) {
        if (views == null) {
            return;
        }

        // Set up touch listener on the view to hide keyboard.
        views.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                hideKeyboard();
                // Returning false leaves the touch unconsumed, so the touched view still handles
                // it as usual.
                return false;
            }
        });

        // Walk up the parent chain.
        if (views.getParent() != null && View.class.isAssignableFrom(views.getParent().getClass())) {
            setHidingKeyboardOnTouch((View) views.getParent());
        }
    }

    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) App.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindowToken(), 0);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        configureFocus(false);
    }
}
