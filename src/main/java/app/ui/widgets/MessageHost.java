package app.ui.widgets;

import d.b.a1;

import app.messages.MessageDisplay;

/**
 * Hosts for messages and a progress overlay; BaseActivity and BaseFragment implement it.
 */
public interface MessageHost {
    void showMessage(@a1 int i, MessageDisplay.MessageType messageType, MessageDisplay.MessageLength messageLength);

    void showMessage(CharSequence charSequence, MessageDisplay.MessageType messageType, MessageDisplay.MessageLength messageLength);

    void showMessage(String str, MessageDisplay.MessageType messageType, MessageDisplay.MessageLength messageLength);

    void showProgress(boolean z);
}
