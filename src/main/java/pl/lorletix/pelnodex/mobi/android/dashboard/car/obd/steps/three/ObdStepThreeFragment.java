/*
 * Shows the third OBD connection step, where the label under the animated bar follows connection
 * progress and errors appear in the inherited message container. In onAttach it registers itself
 * with ObdStepsActivity as the step-three listener and keeps the host, and onCreate, which the
 * fragment lifecycle runs after onAttach, builds the ObdStepThreePresenter from that host. The
 * activity's onNext and the Next button both reach the presenter, which is initialized on every
 * start and released on every stop. View updates from presenter callbacks are wrapped in Runnables
 * passed to UiThread.run.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.car.obd.steps.three;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import app.events.navigation.ConnectionResult2.ConnectionState;
import app.connect.model.ConnectionState.ConnectionStep;
import pl.lorletix.pelnodex.mobi.android.common.services.analytics.event.AnalyticsEvent;
import pl.lorletix.pelnodex.mobi.android.common.ui.views.ObdConnectionAnimatedBar;
import pl.lorletix.pelnodex.mobi.android.common.utils.Logger;
import pl.lorletix.pelnodex.mobi.android.common.utils.UiThread;
import pl.lorletix.pelnodex.mobi.android.dashboard.R;
import pl.lorletix.pelnodex.mobi.android.dashboard.R2;
import pl.lorletix.pelnodex.mobi.android.dashboard.car.obd.steps.ObdStepContract.ObdStepPresenter;
import pl.lorletix.pelnodex.mobi.android.dashboard.car.obd.steps.ObdStepContract.ObdStepView;
import pl.lorletix.pelnodex.mobi.android.dashboard.car.obd.steps.ObdStepFragment;
import pl.lorletix.pelnodex.mobi.android.dashboard.car.obd.steps.ObdStepsActivity;
import pl.lorletix.pelnodex.mobi.android.dashboard.car.obd.steps.ObdStepsHost;

public class ObdStepThreeFragment extends ObdStepFragment implements ObdStepView, ObdStepThreeListener {

    public static final String TAG = "STEP_THREE_FRAGMENT";

    public static Fragment newInstance() {
        Fragment fragment = new ObdStepThreeFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @BindView(R2.id.animation_view)
    ObdConnectionAnimatedBar obdConnectionAnimatedBar;
    /**
     * Receives each connection step's label as plain text; it becomes null once the binding is
     * cleared, which onStateChanged checks for.
     */
    @BindView(R2.id.step_three_text)
    TextView stateText;

    private ObdStepPresenter presenter;
    private ObdStepsHost stepsHost;

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);

        final Activity owner = (Activity) context;
        if (owner instanceof ObdStepsActivity) {
            ((ObdStepsActivity) owner).setThreeStepListener(this);
            stepsHost = (ObdStepsHost) owner;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.initialize();
        // Sends an analytics event on every start, after the presenter has been initialized.
        AnalyticsEvent.of(4306).send();
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.release();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // stepsHost has already been set here because onAttach runs before onCreate.
        presenter = new ObdStepThreePresenter(this, stepsHost);
    }

    @Override
    protected View createStepView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.obd_connect_step_three, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        obdConnectionAnimatedBar.setState(ConnectionState.CONNECTING);
        // INVISIBLE hides the inherited Next button but keeps its space in the layout.
        btnNext.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onNextClicked() {
        presenter.onNextClicked();
    }

    @Override
    public void showError() {
        UiThread.run(new Runnable() {
            @Override
            public void run() {
                // Only a visible fragment shows the error, so a call that arrives after the
                // fragment is hidden or detached leaves the views untouched.
                if (ObdStepThreeFragment.this.isVisible()) {
                    rlMessageContainer.setVisibility(View.VISIBLE);
                    tvErrorTitle.setText(R.string.connect_step_three_error_title);
                    tvErrorDescription.setText(R.string.connect_step_three_error_subtitle);
                }
            }
        });
    }

    @Override
    public void onStateChanged(final ConnectionStep status) {
        Logger.debug("STEP_THREE_FRAGMENT " + status);
        UiThread.run(new Runnable() {
            @Override
            public void run() {
                // The null check covers the bound field being cleared by unbind before this
                // Runnable runs.
                if (stateText != null) {
                    stateText.setText(status.getLabelWithoutHtml(getContext()));
                }
            }
        });
    }

    @Override
    public void onConnectionLost() {

    }

    @Override
    public void onNext() {
        // Listener callback for the activity this fragment registered with in onAttach; it only
        // forwards to the presenter.
        presenter.onNext();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }
}
