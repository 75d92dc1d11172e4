package app.dashboard.hud;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.SearchView;

import pl.lorletix.pelnodex.mobi.android.common.App;

import app.core.runtime.config.AppConfig;

/**
 * A SearchView that hides the soft keyboard when it loses focus or when its parents are touched.
 */
public class HidingKeyboardSearchView extends SearchView {

    public HidingKeyboardSearchView(Context context) {
        super(context);
    }

    public HidingKeyboardSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HidingKeyboardSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }




    /**
     * Overwrites whatever touch listener each ancestor had. Returning false keeps the event
     * flowing. Recursion ends at the first parent that is not a View.
     */
    private void setHidingKeyboardOnTouch(View views) {
        if (views == null) {
            return;
        }

        // Set up touch listener on the view to hide keyboard.
        views.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                hideKeyboardFor(HidingKeyboardSearchView.this);
                return false;
            }
        });

        // Walk up the parent chain.
        if (views.getParent() != null && View.class.isAssignableFrom(views.getParent().getClass())) {
            setHidingKeyboardOnTouch((View) views.getParent());
        }
    }

    /**
     * The argument must be non-null; it is dereferenced directly.
     */
    public static void hideKeyboardFor(HidingKeyboardSearchView hidingKeyboardSearchView) {
        hidingKeyboardSearchView.hideKeyboard();
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) App.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindowToken(), 0);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Runs on every attach, so re-attaching reinstalls the listeners. The parent chain is read
        // here because it exists only once attached. Non-pro builds keep default SearchView focus
        // and touch behaviour.
        configureFocus(AppConfig.isPro());
    }

    /**
     * Every listener set here replaces an earlier one rather than adding to it.
     */
    private void configureFocus(boolean isProVersion) {
        if (isProVersion) {
            //focus listener to hide the keyboard when search loses focus
            setOnFocusChangeListener(new View.OnFocusChangeListener() {
                public void onFocusChange(View v, boolean hasFocus) {
                    if (!hasFocus) {
                        hideKeyboardFor(HidingKeyboardSearchView.this);
                    }
                }
            });
            //no fullscreen extract UI for the keyboard
            setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
            //set keyboard hiding on touch outside the keyboard
            setHidingKeyboardOnTouch((View) getParent());
        }
    }
}
