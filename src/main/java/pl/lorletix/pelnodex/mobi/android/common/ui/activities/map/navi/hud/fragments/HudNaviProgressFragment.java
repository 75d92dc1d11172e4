/*
 * HUD panel for route progress with three exclusive states: a progress view, a reloading-route
 * notice and a no-GPS notice. The view starts GONE; updateProgress and updateGpsState make it
 * visible, but only showProgress and updateGpsState switch between the containers, so
 * updateProgress refreshes the values without changing which container shows.
 */
package pl.lorletix.pelnodex.mobi.android.common.ui.activities.map.navi.hud.fragments;

import app.hud.navi.HudBaseFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import java.util.Calendar;

import pl.lorletix.pelnodex.mobi.android.resources.R;
import app.navigation.progress.NavigationInstruction;
import pl.lorletix.pelnodex.mobi.android.common.services.location.GpsStatus;
import pl.lorletix.pelnodex.mobi.android.common.services.location.LocationProvider;
import pl.lorletix.pelnodex.mobi.android.common.utils.NumberFormatter;

public class HudNaviProgressFragment extends HudBaseFragment {

    public static final String TAG = "HUD_PROGRESS_FRAGMENT";

    /**
     * Filled by HudNaviProgressFragment_ViewBinding and nulled again by its unbind.
     */
    @BindView(R.id.tv_kilometers_left) TextView tvKilometersLeft;
    @BindView(R.id.tv_time_left) TextView tvTimeLeft;
    @BindView(R.id.tv_time_of_arrival) TextView tvTimeOfArrival;
    @BindView(R.id.sb_progress) SeekBar sbProgress;
    @BindView(R.id.progress_container) RelativeLayout progressContainer;
    @BindView(R.id.reload_new_route_container) RelativeLayout reloadNewRoadContainer;
    @BindView(R.id.no_gps_signal_container) RelativeLayout noGpsSignalContainer;

    public static HudNaviProgressFragment newInstance() {
        return new HudNaviProgressFragment();
    }

    @Override
    protected View createView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_hud_navi_progress, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The seek bar is display-only: disabled so touches cannot move it.
        sbProgress.setEnabled(false);
        getView().setVisibility(View.GONE);
    }

    @Override
    public String getFragmentTag() {
        return TAG;
    }

    public void updateProgress(NavigationInstruction naviInfo) {
        getView().setVisibility(View.VISIBLE);

        updateProgressBar(naviInfo.getDistanceLeft(), (int) naviInfo.getTotalDistance());
        updateTimeLeft(naviInfo.getDistanceLeft(), naviInfo.getTotalTimeLeft());
    }

    public void showProgress() {
        showProgressContainer();
    }

    public void updateGpsState() {
        getView().setVisibility(View.VISIBLE);

        // Reads the shared static GPS status: ACTIVE picks the reloading-route container, any
        // other status the no-GPS one.
        if (LocationProvider.gpsStatus == GpsStatus.ACTIVE) {
            showReloadingRoute();
        } else {
            showNoGpsSignal();
        }

    }


    /**
     * Progress is the share already driven, scaled to the bar's max: with max 100, 2500 m left of
     * 10000 m gives 100 - 25 = 75. A total of 0 or less leaves the bar unchanged and avoids
     * dividing by zero.
     */
    private void updateProgressBar(int metersLeft, int totalMeters) {
        if (totalMeters > 0) {
            int p = sbProgress.getMax() - (int) ((metersLeft / (float) totalMeters) * sbProgress.getMax());
            sbProgress.setProgress(p);
        }
    }

    /**
     * metersLeft receives getDistanceLeft and is divided by 1000
     * below. For example, 5430 s becomes 90 minutes, which is 1 h 30 min.
     */
    private void updateTimeLeft(int metersLeft, int timeLeftInSeconds) {
        int timeLeftInMinutes = timeLeftInSeconds / 60;
        int timeLeftInHours = timeLeftInMinutes / 60;
        timeLeftInMinutes -= timeLeftInHours * 60;

        // Arrival time is now plus whole hours and minutes; leftover seconds are dropped, so 5459
        // s still adds 1 h 30 min.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.HOUR_OF_DAY, timeLeftInHours);
        calendar.add(Calendar.MINUTE, timeLeftInMinutes);

        // hh and mm come from the shifted calendar, so an arrival after midnight wraps to an early
        // clock time.
        int hh = calendar.get(Calendar.HOUR_OF_DAY);
        int mm = calendar.get(Calendar.MINUTE);

        // Kilometres are floored: 12999 m shows as 12.
        int km = (int) Math.floor(metersLeft / 1000.0);

        String distance = getResources().getString(R.string.navi_km_hud_format, km);
        NumberFormatter.setText(tvKilometersLeft, distance);

        distance = getResources().getString(R.string.navi_time_on_place_format, hh, mm);
        NumberFormatter.setText(tvTimeOfArrival, distance);

        // Under an hour a minutes-only format is used; otherwise hours and minutes.
        if (timeLeftInHours == 0) {
            distance = getResources().getString(R.string.navi_time_to_go_hud_min_format, timeLeftInMinutes);
        } else {
            distance = getResources().getString(R.string.navi_time_to_go_hud_format, timeLeftInHours, timeLeftInMinutes);
        }
        NumberFormatter.setText(tvTimeLeft, distance);
    }


    /**
     * Each show method makes exactly one of the three containers visible and hides the other two
     * with GONE.
     */
    private void showNoGpsSignal() {
        progressContainer.setVisibility(View.GONE);
        reloadNewRoadContainer.setVisibility(View.GONE);
        noGpsSignalContainer.setVisibility(View.VISIBLE);
    }

    private void showReloadingRoute() {
        progressContainer.setVisibility(View.GONE);
        reloadNewRoadContainer.setVisibility(View.VISIBLE);
        noGpsSignalContainer.setVisibility(View.GONE);
    }

    private void showProgressContainer() {
        progressContainer.setVisibility(View.VISIBLE);
        reloadNewRoadContainer.setVisibility(View.GONE);
        noGpsSignalContainer.setVisibility(View.GONE);
    }


}
