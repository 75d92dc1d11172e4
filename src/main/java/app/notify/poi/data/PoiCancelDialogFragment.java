/*
 * Shows a countdown bar for a cancellable POI notification. newInstance stores the time in seconds
 * in the arguments, and onCreate reads it back. onViewCreated sizes the bar to time × 100 units
 * and animates it toward full over time seconds. A tap on the bar ends the animation, resets the
 * bar to zero and calls PoiNotification.cancel.
 */
package app.notify.poi.data;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import pl.lorletix.pelnodex.mobi.android.core.R;

import poi.notifier.PoiNotification;

public class PoiCancelDialogFragment extends Fragment {
    public static final String TAG = "PoiNotifierCancelDialogFragment";
    private static final String TIME_EXTRA_KEY = "time_extra";
    private int time;
    private ProgressBar progressBar;
    private RelativeLayout rootLayout;
    private ObjectAnimator animator;

    public static PoiCancelDialogFragment newInstance(final int time) {
        final Bundle bundle = new Bundle();
        bundle.putInt(TIME_EXTRA_KEY, time);

        final PoiCancelDialogFragment poiCancelDialogFragment = new PoiCancelDialogFragment();
        poiCancelDialogFragment.setArguments(bundle);

        return poiCancelDialogFragment;
    }

    private void animateProgress(ProgressBar pb, final int time) {
        // The animation runs from the current progress to time × 100 over time × 1000 ms. For time
        // 5 that is up to 500 over 5000 ms, slowing down near the end.
        animator = ObjectAnimator.ofInt(pb, "progress", pb.getProgress(), time * 100);
        animator.setDuration(this.time * 1000);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.start();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        time = getArguments().getInt(TIME_EXTRA_KEY);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.new_dialog_poi_cancel, container, false);

        return view;
    }

    @Override
    public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rootLayout = view.findViewById(R.id.poiCancel_rootLayout);
        progressBar = view.findViewById(R.id.cancelProgressBarButton);
        // The bar is scaled ×100 so the animation moves in 100 steps per second, not 1.
        progressBar.setMax(this.time * 100);

        progressBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Setting duration 0 and calling end jumps the animator straight to its final
                // value now. This runs first so the setProgress(0) below is the last write to the
                // bar and is not overwritten by a running animation.
                if (animator != null) {
                    animator.setDuration(0L);
                    animator.end();
                }
                progressBar.setProgress(0);
                PoiNotification.cancel();
            }
        });

        animateProgress(progressBar, time);
    }
}
