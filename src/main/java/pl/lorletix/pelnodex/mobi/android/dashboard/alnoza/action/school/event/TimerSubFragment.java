/*
 * Shows the time left until a fixed epoch-millisecond target, measured against Clock2's server
 * time and formatted by CountdownFormatter. onViewCreated writes the first value. Each onStart
 * builds and starts a CountDownTimer that rewrites the text every minute, and onStop cancels it.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.alnoza.action.school.event;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import app.device.Clock2;
import pl.lorletix.pelnodex.mobi.android.common.ui.fragment.BaseFragment;
import pl.lorletix.pelnodex.mobi.android.dashboard.R;
import pl.lorletix.pelnodex.mobi.android.dashboard.R2;
import app.dashboard.power.CountdownFormatter;

public class TimerSubFragment extends BaseFragment {

    public static final String TAG = "SchoolTimerFragment";

    @BindView(R2.id.evlanor_school_timer_start_date)
    TextView timer;
    private CountDownTimer countDownTimer;

    /**
     * Tick period of one minute, so the label changes at most once per 60000 ms.
     */
    private static final long INTERVAL_MS = 60000;


    public static TimerSubFragment newInstance() {
        Bundle args = new Bundle();
        TimerSubFragment fragment = new TimerSubFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View createView(LayoutInflater inflater, @Nullable ViewGroup parent, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.evlanor_school_timer_module, parent, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Countdown target given as epoch milliseconds.
        long timeToEnd = 1535932800000L - Clock2.getServerTime();

        timer.setText(CountdownFormatter.formatDuration(getContext(), timeToEnd));
    }

    @Override
    public void onStart() {
        super.onStart();
        startCountdown();
    }

    @Override
    public void onStop() {
        super.onStop();
        // countDownTimer is assigned by startCountdown from onStart, so this call relies on
        // onStart having run.
        countDownTimer.cancel();
    }




    public void startCountdown() {
        long timeToEnd = 1535932800000L - Clock2.getServerTime();

        // A fresh timer is built on every start from the current remaining time; onFinish leaves
        // the last shown text unchanged.
        countDownTimer = new CountDownTimer(timeToEnd, INTERVAL_MS) {
            @Override
            public void onTick(long millisUntilFinished) {
                timer.setText(CountdownFormatter.formatDuration(getContext(), millisUntilFinished));
            }

            @Override
            public void onFinish() {

            }
        };

        countDownTimer.start();
    }


}
