/*
 * Contract for showing messages by string resource, CharSequence or String, with a type and
 * length, and for toggling progress; BaseActivity and BaseFragment implement it.
 */
package app.ui.widgets;

import androidx.annotation.StringRes;

import app.messages.MessageDisplay;

public interface MessageHost {
    void showMessage(@StringRes int messageResId, MessageDisplay.MessageType messageType, MessageDisplay.MessageLength messageLength);

    void showMessage(CharSequence charSequence, MessageDisplay.MessageType messageType, MessageDisplay.MessageLength messageLength);

    void showMessage(String message, MessageDisplay.MessageType messageType, MessageDisplay.MessageLength messageLength);

    void showProgress(boolean show);
}
