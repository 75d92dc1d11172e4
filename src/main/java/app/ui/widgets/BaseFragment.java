/*
 * Base for framework (android.app) fragments that fulfils MessageHost: messages go to a snackbar
 * display built around the fragment's view in onActivityCreated, and progress is forwarded to the
 * host BaseActivity. It also offers helpers for hiding the keyboard and replacing fragments.
 */
package app.ui.widgets;

import android.app.Fragment;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.messages.MessageDisplay;
import app.messages.SnackbarMessageDisplay;

public abstract class BaseFragment extends Fragment implements MessageHost {
    private MessageDisplay messageDisplay;

    /**
     * Uses the window token of the given view; a view without a token, such as a detached one,
     * hides nothing.
     */
    public void hideKeyboard(View view) {
        ((InputMethodManager) getActivity().getSystemService("input_method")).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * With addToBackStack, back returns to the replaced fragment. commit runs later and throws once state
     * is saved.
     */
    public void replaceFragment(Fragment fragment, int containerViewId, boolean addToBackStack) {
        if (addToBackStack) {
            getFragmentManager().beginTransaction().replace(containerViewId, fragment, null).addToBackStack(null).commit();
        } else {
            getFragmentManager().beginTransaction().replace(containerViewId, fragment, null).commit();
        }
    }

    public void setMessageColor(int color) {
        MessageDisplay messageDisplay2 = this.messageDisplay;
        // Before onActivityCreated the display is null, so the instanceof test fails and the color
        // is ignored; displays of other kinds also ignore it.
        if (messageDisplay2 instanceof SnackbarMessageDisplay) {
            ((SnackbarMessageDisplay) messageDisplay2).setTextColor(color);
        }
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // Needs the view from onCreateView; the showMessage methods throw NullPointerException if
        // called before this runs.
        this.messageDisplay = new SnackbarMessageDisplay(getView());
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void showMessage(int messageResId, MessageDisplay.MessageType messageType, MessageDisplay.MessageLength messageLength) {
        this.messageDisplay.showMessage(messageResId, messageType, messageLength);
    }

    @Override
    public void showProgress(boolean show) {
        // Only a BaseActivity host can show progress; any other host, or none, gets
        // UnsupportedOperationException.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showProgress(show);
            return;
        }
        throw new UnsupportedOperationException("This method is not implemeneted yet");
    }

    @Override
    public void showMessage(String message, MessageDisplay.MessageType messageType, MessageDisplay.MessageLength messageLength) {
        this.messageDisplay.showMessage(message, messageType, messageLength);
    }

    @Override
    public void showMessage(CharSequence charSequence, MessageDisplay.MessageType messageType, MessageDisplay.MessageLength messageLength) {
        this.messageDisplay.showMessage(charSequence, messageType, messageLength);
    }
}
