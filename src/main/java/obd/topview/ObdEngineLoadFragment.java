/*
 * Shows OBD engine-load and temperature views in a top panel, alternating between them every five
 * seconds while its local connection status reads CONNECTED. A Handler created in onCreate runs
 * the toggle. onStart and onViewCreated both start it, and onStop drops every pending callback. As
 * a FragmentHost it puts child fragments into the small banner container, and refresh posts a
 * NavigationPing on the event bus from the UI thread.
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

public class ObdEngineLoadFragment extends Fragment implements FragmentHost, ObdRefreshable {

    private View engineView;
    private View tempView;

    private Handler handler;
    private ConnectionResult2 connectionStatus;
    /**
     * Starts false, so the first toggle, five seconds after scheduling, shows the engine view and
     * hides the temperature view.
     */
    private Boolean engineVisible = false;

    public static ObdEngineLoadFragment newInstance() {
        Bundle args = new Bundle();
        ObdEngineLoadFragment fragment = new ObdEngineLoadFragment();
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
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handler = new Handler();
        connectionStatus = new ConnectionResult2();
        // Marked connected here so the toggle chain runs; it stops rescheduling once this object
        // reports another state.
        connectionStatus.setState(ConnectionResult2.ConnectionState.CONNECTED);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_obd_topview_engine_load, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        scheduleEngineToggle();
    }

    @Override
    public void onStop() {
        super.onStop();
        // A null token removes all callbacks and messages on this handler, which ends the toggle
        // chain until the next onStart.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        engineView = view.findViewById(R.id.obd_container_engine);
        tempView = view.findViewById(R.id.obd_container_temp);
        scheduleEngineToggle();
    }

    @Override
    public void refresh() {
        // Needs the view from onViewCreated, since it posts through engineView.
        engineView.post(new Runnable() {
            @Override
            public void run() {
                EventBus.postTransient(new NavigationPing());
            }
        });
    }

    // switches between the engine and the temperature view every 5 s while connected
    public void scheduleEngineToggle() {
        if (handler != null) {
            // Clearing first keeps at most one toggle pending, so calls from both onStart and
            // onViewCreated do not double the rate.
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    engineVisible = !engineVisible;
                    // The flag flips even when not connected, but then the views are left as they
                    // are and no next toggle is scheduled.
                    if (connectionStatus.getState() == ConnectionResult2.ConnectionState.CONNECTED) {
                        if (engineVisible) {
                            engineView.setVisibility(View.VISIBLE);
                            tempView.setVisibility(View.GONE);
                        } else {
                            engineView.setVisibility(View.GONE);
                            tempView.setVisibility(View.VISIBLE);
                        }
                        scheduleEngineToggle();
                    }
                }
            }, 5000);
        }
    }
}
