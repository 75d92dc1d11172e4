/*
 * Shows the first step of the OBD connection flow: it inflates its own layout, starts the animated
 * bar in the connecting state, and hands Next clicks to an ObdStepOnePresenter built from the host
 * activity. The presenter is created in onAttach only when the host is an ObdStepsActivity, and
 * onStart, onStop and onNextClicked all call it, so this fragment has to be hosted by that
 * activity. Each start initializes the presenter and sends an analytics event, and each stop
 * releases it.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.car.obd.steps.one;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import app.events.navigation.ConnectionResult2.ConnectionState;
import app.connect.model.ConnectionState.ConnectionStep;
import pl.lorletix.pelnodex.mobi.android.common.services.analytics.event.AnalyticsEvent;
import pl.lorletix.pelnodex.mobi.android.common.ui.views.ObdConnectionAnimatedBar;
import pl.lorletix.pelnodex.mobi.android.dashboard.R;
import pl.lorletix.pelnodex.mobi.android.dashboard.R2;
import pl.lorletix.pelnodex.mobi.android.dashboard.car.obd.steps.ObdStepContract.ObdStepPresenter;
import pl.lorletix.pelnodex.mobi.android.dashboard.car.obd.steps.ObdStepContract.ObdStepView;
import pl.lorletix.pelnodex.mobi.android.dashboard.car.obd.steps.ObdStepFragment;
import pl.lorletix.pelnodex.mobi.android.dashboard.car.obd.steps.ObdStepsActivity;
import pl.lorletix.pelnodex.mobi.android.dashboard.car.obd.steps.ObdStepsHost;

public class ObdStepOneFragment extends ObdStepFragment implements ObdStepView {


    public static final String TAG = "STEP_ONE_FRAGMENT";

    /**
     * Arguments are set to an empty Bundle so the fragment has a non-null arguments object from
     * the start.
     */
    public static Fragment newInstance() {
        Fragment fragment = new ObdStepOneFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    /**
     * Assigned by ObdStepOneFragment_ViewBinding from the view with id animation_view, and set
     * back to null when that binding is unbound.
     */
    @BindView(R2.id.animation_view)
    ObdConnectionAnimatedBar obdConnectionAnimatedBar;

    private ObdStepPresenter presenter;
    private ObdStepsHost stepsHost;

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);

        // The cast assumes the context is an Activity; the same host is then kept as ObdStepsHost
        // and passed to the presenter.
        final Activity owner = (Activity) context;
        if (owner instanceof ObdStepsActivity) {
            stepsHost = (ObdStepsHost) owner;
            presenter = new ObdStepOnePresenter(this, stepsHost);
            presenter.initialize();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.initialize();
        AnalyticsEvent.of(4304).send();
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.release();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected View createStepView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.obd_connect_step_one, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Every new view starts the bar in the connecting state, and nothing else in this class
        // changes that state.
        obdConnectionAnimatedBar.setState(ConnectionState.CONNECTING);
    }

    @Override
    public void onNextClicked() {
        presenter.onNextClicked();
    }

    @Override
    public void showError() {

    }

    @Override
    public void onConnectionLost() {

    }

    @Override
    public void onStateChanged(ConnectionStep status) {

    }
}
