/*
 * Shows a summary screen for a fixed time and then closes it. onCreate reads a fragment class from
 * the launching intent, creates it by reflection and adds it to the summary frame. It then
 * schedules FinishRunnable on a handler to run after displayDuration. If the activity is paused
 * first, the pending finish is cancelled and the activity finishes at once, so the summary never
 * reappears after the user leaves.
 */
package pl.lorletix.pelnodex.mobi.android.common.ui.activities.summary;

import android.app.Fragment;
import android.os.Bundle;
import android.os.Handler;

import java.util.concurrent.TimeUnit;

import pl.lorletix.pelnodex.mobi.android.resources.R;
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.AbstractActivity;

public class SessionSummaryActivity extends AbstractActivity implements SummaryView {

    /**
     * Six seconds, converted to milliseconds because Handler.postDelayed takes milliseconds.
     */
    public static final long displayDuration = TimeUnit.SECONDS.toMillis(6);

    private Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The flag is assigned ahead of super.onCreate, so it is already set when the base class's
        // onCreate runs.
        lockOrientation = true;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_session_summary);

        //noinspection unchecked
        Class<? extends Fragment> fragmentClass = (Class<? extends Fragment>) getIntent()
                .getSerializableExtra("pl.lorletix.pelnodex.mobi.android.common.ui.activities.summary.SessionSummaryActivity.FragmentClass");
        // The class must have an accessible no-argument constructor for newInstance. If either
        // reflection exception is thrown, it is only printed and summaryFragment stays null.
        Fragment summaryFragment = null;
        try {
            summaryFragment = fragmentClass.newInstance();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        getFragmentManager()
                .beginTransaction()
                .add(R.id.session_summary_frame, summaryFragment)
                .commit();


        // A Handler created in onCreate uses the main thread's looper, so FinishRunnable calls
        // finish on the UI thread.
        handler = new Handler();
        handler.postDelayed(new FinishRunnable(), displayDuration);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Passing null removes every pending callback and message on this handler, including the
        // delayed FinishRunnable, before finish is called directly.
        handler.removeCallbacksAndMessages(null);

        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private class FinishRunnable implements Runnable {
        @Override
        public void run() {
            finish();
        }
    }


}
