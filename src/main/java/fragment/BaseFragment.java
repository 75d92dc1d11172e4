/*
 * Base fragment that sends user messages to a snackbar-backed display and offers two UI helpers:
 * hiding the soft keyboard and swapping fragments in a container. The messenger is built in
 * onActivityCreated from the fragment's root view, so every showMessage overload relies on that
 * callback having run first. touchListener can be attached to any view so that touching it
 * dismisses the keyboard.
 */
package fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;

import app.messages.MessageDisplay;
import app.messages.SnackbarMessageDisplay;
import app.ui.widgets.MessageHost;

public class BaseFragment extends Fragment implements MessageHost {
    private MessageDisplay messenger;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        messenger = new SnackbarMessageDisplay(getView());
    }

    public View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            hideKeyboard(view);
            // Returning false leaves the touch unconsumed, so the view still handles its own
            // clicks and scrolling.
            return false;
        }
    };

    public void hideKeyboard(View view) {
        // getActivity() is null once the fragment is detached, so this must only be called while
        // attached.
        InputMethodManager imm = (InputMethodManager) getActivity()
                .getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public void replaceFragment(Fragment fragment, int containerId, boolean addToBackStack) {
        if (addToBackStack) {
            // commitAllowingStateLoss lets the replace run even after the host has saved its
            // state, and such a transaction can be lost if that state is later restored.
            getFragmentManager().beginTransaction().replace(containerId, fragment, null).addToBackStack(null).commitAllowingStateLoss();
        } else {
            getFragmentManager().beginTransaction().replace(containerId, fragment, null).commitAllowingStateLoss();
        }
    }

    @Override
    public void showMessage(int message, MessageDisplay.MessageType type, MessageDisplay.MessageLength len) {
        messenger.showMessage(message, type, len);
    }

    @Override
    public void showMessage(String message, MessageDisplay.MessageType type, MessageDisplay.MessageLength len) {
        messenger.showMessage(message, type, len);
    }

    @Override
    public void showMessage(CharSequence message, MessageDisplay.MessageType type, MessageDisplay.MessageLength len) {
        messenger.showMessage(message, type, len);
    }

    @Override
    public void showProgress(boolean isComplex) {
        throw new UnsupportedOperationException("This method is not implemeneted yet");
    }
}
