package pl.lorletix.pelnodex.mobi.android.common.ui.activities.dashboard.policy.result;

import android.app.Activity;
import android.content.Intent;
import android.util.SparseArray;

/**
 * Lets the policy screens' presenters, which hold no activity, open a screen for a result: the
 * handler starts it from its activity, the activity hands every result back here, and the
 * listener waiting on that request code gets it once.
 */
public class PolicyActivityResultHandler {

    public interface ResultListener {
        void onResult(int resultCode, Intent data);
    }

    private final Activity activity;
    private final SparseArray<ResultListener> waiting = new SparseArray<>();

    public PolicyActivityResultHandler(Activity activity) {
        this.activity = activity;
    }

    public void startForResult(Intent intent, int requestCode, ResultListener listener) {
        waiting.put(requestCode, listener);
        activity.startActivityForResult(intent, requestCode);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        ResultListener listener = waiting.get(requestCode);
        if (listener != null) {
            waiting.remove(requestCode);
            listener.onResult(resultCode, data);
        }
    }
}
