/*
 * Presenter for the Bluetooth step that owns an interactor built from the context and from itself,
 * and maps each view call onto an interactor call. Monitoring starts in initialize and disconnect
 * and stops in connect and onPause. onNextStepChosen settles the outcome: it moves on to step
 * three when Bluetooth is on, and otherwise shows the view's error.
 */
package obd.connect.steptwo;

import android.content.Context;

import app.connect.model.ConnectionState;

import connect.steps.BasePresenter;
import connect.steps.StepContract;
import connect.steps.StepListener;

import pl.lorletix.features.connectui.dashboard.steps.two.ObdStepTwoInteractorImpl;

public class ObdStepTwoPresenter extends BasePresenter {

    private ObdStepTwoInteractor interactor;
    private StepContract.StepFragmentView view;

    public ObdStepTwoPresenter(final Context context, final StepContract.StepFragmentView view, final StepListener listener) {
        super(listener);

        this.view = view;
        // Passing this gives the interactor a way to call back into the presenter.
        interactor = new ObdStepTwoInteractorImpl(context, this);
    }

    @Override
    public void connect() {
        interactor.stopBluetoothMonitoring();
    }

    @Override
    public void disconnect() {
        interactor.startBluetoothMonitoring();
    }

    @Override
    public void initialize() {
        super.initialize();
        interactor.startBluetoothMonitoring();
    }

    @Override
    public void onBack() {
        listener.onBack();
    }

    @Override
    public void onEvent(final ConnectionState event) {
    }

    @Override
    public void onNext() {
        interactor.enableBluetooth();
    }

    @Override
    public void onNextStepChosen(final boolean turnedOn) {
        // True navigates by the step-three fragment tag; false shows the turn-on prompt again.
        if (turnedOn)
            listener.navigateTo("STEP_THREE_FRAGMENT");
        else
            view.showError();
    }

    @Override
    public void onPause() {
        super.onPause();
        interactor.stopBluetoothMonitoring();
    }
}
