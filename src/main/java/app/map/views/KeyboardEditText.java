/*
 * Edit text that keeps its own flag for whether the soft keyboard counts as visible, using focus
 * as the signal. Gaining focus sets the flag, and losing focus or pressing Back clears it. Callers
 * can also set the flag directly.
 */
package app.map.views;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

public class KeyboardEditText extends AppCompatEditText {
	
	private boolean keyboardVisible = false;

	public KeyboardEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public KeyboardEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public KeyboardEditText(Context context) {
		super(context);
	}

	public boolean getKeyboardVisible() {
		return keyboardVisible;
	}

	@Override
	public void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
		super.onFocusChanged(focused, direction, previouslyFocusedRect);

		keyboardVisible = focused;
	}

	@Override
	public boolean onKeyPreIme(int keyCode, KeyEvent event) {
		// Back arrives here before the input method handles it. Clearing focus here also runs
		// onFocusChanged with false, so the flag ends up false either way.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			keyboardVisible = false;
			this.clearFocus();
		}
		return super.onKeyPreIme(keyCode, event);
	}

	/**
	 * Sets the value if keyboard should be visible or not
	 * @param visible true if it should be visible, false if not
	 */
	public void setKeyboardVisible(boolean visible) {
		keyboardVisible = visible;
	}
}
