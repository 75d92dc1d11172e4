/*
 * Base for speech recognition launched for a result: the start methods only record the request
 * code, and subclasses launch the recognizer and name the result extra. handleResult, fed from
 * onActivityResult, turns a matching result into one listener call.
 */
package speech;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public abstract class RecognitionHandler {
    private Listener listener;
    private int requestCode;


    public interface Listener {
        void onRecognized(List<String> alternatives);

        void onCancelled();
    }


    /**
     * Must be set before handleResult or notifyCancelled runs, since both call it without a null
     * check.
     */
    public void setListener(Listener listener) {
        this.listener = listener;
    }


    public void startFromActivity(Activity activity, int requestCode, String prompt) {
        this.requestCode = requestCode;
    }


    public void startFromFragment(Fragment fragment, int requestCode, String prompt) {
        this.requestCode = requestCode;
    }


    public void handleResult(int requestCode, int resultCode, Intent data) {
        // Results for other request codes are ignored; for example, after starting with 42, a
        // result with code 7 returns here without notifying.
        if (requestCode != this.requestCode)
            return;
        if (resultCode == Activity.RESULT_OK) {
            // With RESULT_OK, data must be non-null; a null or empty list counts as a cancel.
            ArrayList<String> result = data.getStringArrayListExtra(getResultExtraKey());
            if (result == null || result.size() <= 0)
                notifyCancelled();
            else // notify only if something is returned
                listener.onRecognized(result);
        } else
            notifyCancelled();
    }


    public void notifyCancelled() {
        listener.onCancelled();
    }


    public abstract String getResultExtraKey();
}
