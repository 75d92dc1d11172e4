/*
 * Shows the current speed and an optional speed-limit bubble on the HUD. Values set before the
 * view exists are kept in the arguments bundle and applied in onViewCreated, which is also where
 * ready becomes true. The EventSubscriber created in onCreate and released in onDestroy delivers
 * GuidanceEvent updates. The mode of the last event chooses between a smaller and a larger pair of
 * text sizes, and the speed turns red once it exceeds the shown limit.
 */
package pl.lorletix.pelnodex.mobi.android.common.ui.activities.map.navi.hud.fragments;

import app.hud.navi.HudBaseFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import pl.lorletix.pelnodex.mobi.android.app.R;
import app.navigation.progress.GuidanceEvent;
import app.service.toggle.events.EventSubscriber;
import pl.lorletix.pelnodex.mobi.android.common.ui.views.SpeedLimitView;
import app.device.SpeedUnits;

/**
 * Element HUD wyświetlający prędkość.
 */

public class HudSpeedFragment extends HudBaseFragment implements EventSubscriber.HudPresenterListener {
    public static final String TAG = "HUD_SPEED_FRAGMENT";

    public static final String SPEED_KEY = "HUD_SPEED_KEY";
    public static final String SPEED_LIMIT_KEY = "HUD_SPEEDLIMIT_KEY";
    public static final String NAVI_KEY = "HUD_NAVI_KEY";

    /**
     * Created, initialized and released by this fragment's own lifecycle, so it lives from
     * onCreate to onDestroy.
     */
    private EventSubscriber naviHelper;

    @BindView(R.id.tv_hud_speed)
    TextView tvSpeed;
    @BindView(R.id.tv_hud_speed_km)
    TextView tvSpeedKm;
    @BindView(R.id.view_speed_limit_bubble)
    SpeedLimitView speedLimitCircle;

    /**
     * False until onViewCreated; setSpeed and setSpeedLimit use it to decide between drawing now
     * and storing the value in the arguments.
     */
    private boolean ready;
    /**
     * Integer.MAX_VALUE stands for no limit: no int speed is greater, so the speed text stays
     * white.
     */
    private int speedLimit = Integer.MAX_VALUE;

    /**
     * These four sizes are in dp, not pixels, because setTextSize(float) reads its value as sp.
     */
    private int textSizeSmallest;
    private int textSizeSmall;
    private int textSizeNormal;
    private int textSizeLarge;

    private GuidanceEvent naviState;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        naviHelper = new EventSubscriber(this);
        // Mode 0 is assumed until the first event arrives, so the large text sizes are used at
        // first.
        naviState = new GuidanceEvent(0);
        naviHelper.initialize();
    }

    @Override
    protected View inflateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_hud_speed, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // getDimension returns pixels, and dividing by density turns the value back into dp, e.g.
        // 48 px at density 2.0 gives 24; the int cast drops any fraction.
        textSizeSmallest = (int) (getResources().getDimension(R.dimen.hud_speed_text_size_smallest)/getResources().getDisplayMetrics().density);
        textSizeSmall = (int) (getResources().getDimension(R.dimen.hud_speed_text_size_small)/getResources().getDisplayMetrics().density);
        textSizeNormal = (int) (getResources().getDimension(R.dimen.hud_speed_text_size_normal)/getResources().getDisplayMetrics().density);
        textSizeLarge = (int) (getResources().getDimension(R.dimen.hud_speed_text_size_large)/getResources().getDisplayMetrics().density);

        ready = true;
        speedLimitCircle.setFontSize(getResources().getDimension(R.dimen.speed_limit_normal_text_size_hud));
        Bundle args = getArguments();
        if (args != null) {
            // getInt yields 0 for a missing key, so a bundle without a limit hides the bubble.
            setSpeed(args.getInt(SPEED_KEY));
            setSpeedLimit(args.getInt(SPEED_LIMIT_KEY));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        naviHelper.uninitialize();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public void setSpeed(int speed) {
        if (ready) {
            // A non-zero mode uses the smaller pair. Within each pair, three-digit speeds get the
            // smaller size, e.g. 120 in mode 0 uses textSizeNormal and 80 uses textSizeLarge.
            if (naviState.getMode() != 0) {
                tvSpeed.setTextSize(speed > 99 ? textSizeSmallest : textSizeSmall);
            } else {
                tvSpeed.setTextSize(speed > 99 ? textSizeNormal : textSizeLarge);
            }
            // The comparison is strict: with a limit of 50, a speed of 50 stays white and 51 turns
            // red.
            tvSpeed.setTextColor(speed > speedLimit ? getResources().getColor(R.color.hud_lipstick_red) : getResources().getColor(R.color.white));
            tvSpeed.setText(String.valueOf(speed));
            tvSpeedKm.setText(SpeedUnits.INSTANCE.getSpeedUnitResource());
        } else {
            // The existing bundle is reused so that a speed limit stored earlier is kept alongside
            // the new speed.
            Bundle newArgs;
            if (getArguments() != null) {
                newArgs = getArguments();
            } else {
                newArgs = new Bundle();
            }
            newArgs.putInt(SPEED_KEY, speed);
            setArguments(newArgs);
        }
    }

    public void setSpeedLimit(int speedLimit) {
        if (ready) {
            // Zero or a negative value means no limit: the bubble is hidden and the threshold is
            // reset so nothing turns red.
            if (speedLimit <= 0) {
                this.speedLimit = Integer.MAX_VALUE;
                speedLimitCircle.hide();
            } else {
                this.speedLimit = speedLimit;
                speedLimitCircle.setSpeedLimit(speedLimit);
                speedLimitCircle.show();
            }
        } else {
            Bundle newArgs;
            if (getArguments() != null) {
                newArgs = getArguments();
            } else {
                newArgs = new Bundle();
            }
            newArgs.putInt(SPEED_LIMIT_KEY, speedLimit);
            setArguments(newArgs);
        }
    }

    @Override
    public void onEvent(GuidanceEvent naviState) {
        // The event is only stored; the new mode takes effect on the next setSpeed call and is not
        // redrawn here.
        this.naviState = naviState;
    }

    @Override
    public String getFragmentTag() {
        return TAG;
    }
}
