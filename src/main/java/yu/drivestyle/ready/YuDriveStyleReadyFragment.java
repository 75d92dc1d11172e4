/*
 * Shows a finished drive-style state: a full, locked progress bar and a routes label fixed at 10
 * of 10. onCreate stores the model from the arguments. onCreateView binds the three views, writes
 * the label and attaches listeners. The seek and touch listeners keep the bar from moving.
 */
package yu.drivestyle.ready;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

import app.coupon.base.SelectableFragment;
import app.dashboard.profile.DashboardData;

public class YuDriveStyleReadyFragment extends SelectableFragment {

    public static final String TAG = "YuDriveStyleReadyFragment";
    public static final int PLACEHOLDER_CODE = 8241;

    private DashboardData model;
    private SeekBar progressBar;
    private TextView tracksText;
    private Button checkButton;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null && getArguments().containsKey("YU_MODEL")) {
            model = (DashboardData) getArguments().getSerializable("YU_MODEL");
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_yu_drive_style_ready, container, false);
        bindViews(root);
        // The label always reads 10 of 10, whatever the model holds.
        showRoutesCompleted();
        setupListeners();
        return root;
    }

    private void bindViews(View root) {
        tracksText = root.findViewById(R.id.yu_drive_style_ready_tracks);
        progressBar = root.findViewById(R.id.yu_drive_style_ready_progress);
        checkButton = root.findViewById(R.id.yu_drive_style_ready_check);
    }

    private void setupListeners () {

        checkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // The progress bar is display-only and always stays full
        progressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Any change snaps the bar back to 10, which matches the fixed label.
                seekBar.setProgress(10);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // Consume all touches so the user cannot drag the thumb
        progressBar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }

    private void showRoutesCompleted () {
        String text = getString(R.string.yu_routes_completed, 10, 10);
        tracksText.setText(text);
    }

    /**
     * Arguments use the same "YU_MODEL" key that onCreate checks. Without it, the model stays
     * null.
     */
    public static YuDriveStyleReadyFragment newInstance(DashboardData model) {
        Bundle args = new Bundle();
        args.putSerializable("YU_MODEL", model);
        YuDriveStyleReadyFragment fragment = new YuDriveStyleReadyFragment();
        fragment.setArguments(args);
        return fragment;
    };

    @Override
    public int provideAnalyticsId() {
        return 21004;
    }
}
