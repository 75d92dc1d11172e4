/*
 * Shows the OBD temperature and RPM container in a top panel. Five seconds after scheduleRefresh,
 * which onViewCreated calls, it posts its connection status to the event bus once; that status is
 * marked CONNECTED in onCreate. refresh posts a NavigationPing from the UI thread, and
 * showFragment puts child fragments into the small banner container.
 */
package obd.topview;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import androidx.annotation.Nullable;

import pl.lorletix.pelnodex.mobi.android.core.R;

import app.events2.EventBus;
import app.events.navigation.ConnectionResult2;
import app.events.navigation.NavigationPing;
import app.obd.presenter4.ObdContracts.FragmentHost;
import app.obd.presenter4.ObdRefreshable;

public class ObdTempRpmFragment extends Fragment implements FragmentHost, ObdRefreshable {

    private Handler handler;
    private ConnectionResult2 connectionStatus;

    private View tempRpmContainer;

    public static ObdTempRpmFragment newInstance() {
        Bundle args = new Bundle();
        ObdTempRpmFragment fragment = new ObdTempRpmFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showFragment(Fragment fragment) {
        getChildFragmentManager().beginTransaction()
                .replace(R.id.small_banner_container, fragment)
                .commitAllowingStateLoss();
    }

    @Override
    public void refresh() {
        // Needs onViewCreated to have run, since it posts through tempRpmContainer.
        tempRpmContainer.post(new Runnable() {
            @Override
            public void run() {
                EventBus.postTransient(new NavigationPing());
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handler = new Handler();
        connectionStatus = new ConnectionResult2();
        connectionStatus.setState(ConnectionResult2.ConnectionState.CONNECTED);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_obd_topview_temp_rpm, container, false);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scheduling before the container lookup is harmless, since the runnable does not touch
        // the view and runs five seconds later.
        scheduleRefresh();
        tempRpmContainer = view.findViewById(R.id.obd_container);
    }

    public void scheduleRefresh() {
        if (handler != null) {
            // Clearing first keeps only one post pending if this is called again before the delay
            // ends.
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Posted a single time per scheduling; nothing here reschedules it.
                    EventBus.postEvent(connectionStatus, true);
                }
            }, 5000);
        }
    }
}
