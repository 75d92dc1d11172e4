/*
 * Wizard step that asks the user to turn Bluetooth on before moving to the next step. The
 * presenter is built in onCreate with the listener captured in onAttach, so attaching must come
 * before creation. onStart initializes the presenter and onStop pauses it. A tap on next goes
 * through performNext to startBluetoothIntent, which tells the presenter to connect and then
 * launches the system enable-Bluetooth request on the host activity. The error panel and button
 * label are set as soon as the view exists.
 */
package obd.connect.steptwo;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.addcar.AnalyticsEvent;
import app.connect.model.ConnectionState;

import connect.steps.BaseStepFragment;
import connect.steps.StepContract;
import connect.steps.StepListener;
import connect.steps.StepView;

import pl.lorletix.features.connectui.R;
import pl.lorletix.features.connectui.dashboard.steps.ObdStepsActivity;

public class ObdStepTwoFragment extends BaseStepFragment implements StepContract.StepFragmentView, StepView {

    public static final String TAG = "STEP_TWO_FRAGMENT";
    /**
     * Request code sent with the enable-Bluetooth intent; because the host activity starts it, the
     * result reaches that activity's onActivityResult with this code.
     */
    public static final int REQUEST_ENABLE_BLUETOOTH = 0;
    private StepContract.StepPresenter presenter;
    /**
     * Stays null when the host is not ObdStepsActivity, and the presenter is then built with a
     * null listener.
     */
    private StepListener listener;

    public static Fragment newInstance() {
        final Fragment fragment = new ObdStepTwoFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void showProgress() {
        // Goes to presenter.onNext, which in ObdStepTwoPresenter asks the interactor to enable
        // Bluetooth.
        presenter.onNext();
    }

    @Override
    public void hideProgress() {
        // In ObdStepTwoPresenter, disconnect starts Bluetooth monitoring again.
        presenter.disconnect();
    }

    @Override
    public void showError() {
        // Shows the message container from the base class with the turn-on prompt; it runs from
        // onViewCreated and again when the presenter reports Bluetooth still off.
        messageContainer.setVisibility(View.VISIBLE);
        errorTitle.setText(getString(R.string.trun_bluetooth_on));
        errorDescription.setText(getString(R.string.turn_bluetooth_on_to_continue));
    }

    @Override
    public void startBluetoothIntent() {
        // Connect comes first, which in the presenter stops Bluetooth monitoring, and then the
        // system request is launched.
        presenter.connect();
        final Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
        // getActivity() is null once the fragment is detached, so this call needs an attached
        // fragment.
        getActivity().startActivityForResult(enableBtIntent, REQUEST_ENABLE_BLUETOOTH);
    }

    @Override
    public void showStatus(final ConnectionState.ConnectionStep event) {
    }

    @Override
    public void performNext() {
        startBluetoothIntent();
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        // The cast runs before the instanceof check, so the context must be an Activity.
        final Activity activity = (Activity) context;
        if (activity instanceof ObdStepsActivity) {
            ((ObdStepsActivity) activity).setResultListener(this);
            listener = (StepListener) activity;
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Relies on listener having been set in onAttach, which runs earlier in the fragment
        // lifecycle.
        presenter = new ObdStepTwoPresenter(getContext(), this, listener);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Starts Bluetooth monitoring each time the fragment starts; onStop stops it again.
        presenter.initialize();
        AnalyticsEvent.newBuilder(4305)
                .send();
    }

    @Override
    public void onStop() {
        super.onStop();
        // The presenter's onPause stops monitoring while the fragment is not visible.
        presenter.onPause();
    }

    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The turn-on prompt shows from the start, before any Bluetooth state is known.
        showError();
        nextButton.setText(getResources().getString(R.string.turn_on_bluetooth));
    }

    @Override
    public int provideLayout() {
        return R.layout.obd_connect_step_two;
    }
}
