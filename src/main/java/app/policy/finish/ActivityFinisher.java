/*
 * Implements FinishCallback by closing the given Activity with RESULT_OK, so the caller that
 * started it for a result receives success.
 */
package app.policy.finish;

import android.app.Activity;

public class ActivityFinisher implements FinishCallback {
    private Activity activity;

    public ActivityFinisher(Activity activity){
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
