/*
 * Shows highway status details for a HighwayJamPoi and closes itself after a delay that depends on
 * the status state. newInstance stores the status in the arguments, onCreate reads it back,
 * onCreateView binds the views, and onViewCreated wires the close button and calls updateStatus.
 * updateStatus restarts the hide timer and refreshes the logos and texts, so it can also be called
 * later to show a newer status. The timer is cancelled on stop and when the close button is used.
 */
package app.ui.dialog;

import android.app.DialogFragment;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import java.util.Timer;
import java.util.TimerTask;

import pl.lorletix.pelnodex.mobi.android.core.R;

import pl.lorletix.pelnodex.mobi.android.common.utils.UiThread;
import app.highway.model.Helpline;
import app.poi.model.types.HighwayJamPoi;

public class HighwayInfoDialog extends DialogFragment {

    public static final String HIGHWAY_DIALOG_TAG = "HIGHWAY_DIALOG";

    /**
     * Arguments key; the status travels as a Serializable so that it survives fragment recreation.
     */
    private static final String INFORM_KEY = "HIGHWAY_INFORM_KEY";
    private static final long SHORT_DISPLAY_MS = 7000;
    private static final long LONG_DISPLAY_MS = 30000;
    private ImageView logoImage;
    private ImageView emergencyLogoImage;
    private ImageView signImage;
    private TextView headerText;
    private TextView infoText;
    private Button closeButton;

    /**
     * A java.util.Timer, replaced on every scheduling because a cancelled Timer cannot schedule
     * again.
     */
    private Timer hideTimer;
    private HighwayJamPoi status;

    private void scheduleHide(HighwayJamPoi status) {
        // state 3 stays on screen longer
        if (status.getState() == 3) {
            startHideTimer(LONG_DISPLAY_MS);
        } else {
            startHideTimer(SHORT_DISPLAY_MS);
        }
    }

    private void cancelHideTimer() {
        if (hideTimer != null) {
            hideTimer.cancel();
        }
    }

    private void showStatus(HighwayJamPoi status) {
        final Helpline highway = status.getHighway();
        logoImage.setImageResource(highway.getLogoReseource());
        emergencyLogoImage.setImageResource(highway.getLogoEmergencyResource());

        // state 1 shows the "in" texts, state 2 the "out" texts
        switch (status.getState()) {

            case 1:
                logoImage.setVisibility(View.VISIBLE);
                signImage.setVisibility(View.GONE);
                emergencyLogoImage.setVisibility(View.GONE);
                // Highway texts are parsed as HTML, so any markup in them is rendered.
                headerText.setText(Html.fromHtml(highway.getMessageIn()));
                infoText.setText(Html.fromHtml(highway.getInfoIn()));
                break;
            case 2:
                logoImage.setVisibility(View.VISIBLE);
                signImage.setVisibility(View.GONE);
                emergencyLogoImage.setVisibility(View.GONE);
                headerText.setText(Html.fromHtml(highway.getMessageOut()));
                infoText.setText(Html.fromHtml(highway.getInfoOut()));
                break;
        }

    }


    public static HighwayInfoDialog newInstance(HighwayJamPoi status) {
        Bundle args = new Bundle();
        args.putSerializable(INFORM_KEY, status);

        HighwayInfoDialog fragment = new HighwayInfoDialog();
        fragment.setArguments(args);
        return fragment;
    }

    private void startHideTimer(long delay) {
        // Whether the timer is new or replaced, only one hide is pending at a time; the old task
        // is dropped along with its cancelled Timer.
        if (hideTimer == null) {
            hideTimer = new Timer();
        } else {
            hideTimer.cancel();
            hideTimer = new Timer();
        }
        hideTimer.schedule(new TimerTask() {

            private void hideDialog() {
                // dismissAllowingStateLoss lets the dismiss go ahead even if the instance state
                // was already saved.
                HighwayInfoDialog.this.dismissAllowingStateLoss();
            }

            @Override
            public void run() {
                // the timer runs on a background thread, so dismiss on the UI thread
                UiThread.runOnUiThread(getView(), this::hideDialog);
            }
        }, delay);
    }

    public void updateStatus(HighwayJamPoi status) {
        // Timer first, then views; a later call restarts the delay from zero for the new status.
        scheduleHide(status);
        showStatus(status);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.Theme_AppCompat_Light_Dialog);

        Bundle args = getArguments();
        if (args != null) {
            status = (HighwayJamPoi) args.getSerializable(INFORM_KEY);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_highway_info, container, false);
        logoImage = (ImageView) view.findViewById(R.id.highway_logo);
        emergencyLogoImage = (ImageView) view.findViewById(R.id.highway_emergency_logo);
        signImage = (ImageView) view.findViewById(R.id.highway_sign);
        headerText = (TextView) view.findViewById(R.id.highway_header);
        infoText = (TextView) view.findViewById(R.id.highway_info);
        closeButton = (Button) view.findViewById(R.id.highway_button_close);
        return view;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops a pending hide once the fragment is no longer visible.
        cancelHideTimer();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelHideTimer();
                dismiss();
            }
        });

        // Shows the status from the arguments and starts the first hide timer.
        updateStatus(status);
    }
}
