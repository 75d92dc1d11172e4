/*
 * Links a ConnectionStateListener view to an ObdStateEventHandler built around this presenter.
 * Lifecycle calls go to the handler, and states coming back through onConnectionStateChanged reach
 * the view unchanged.
 */
package app.obd.presenter3;

import app.events.navigation.ConnectionResult2;

import obd.listeners.ConnectionStateListener;
import obd.presenter.ObdStateEventHandler;
import obd.presenter.ObdStateHandler;

public class ObdConnectionPresenterImpl implements ObdConnectionPresenter {
    private ConnectionStateListener view;
    private ObdStateHandler controller;

    public ObdConnectionPresenterImpl(final ConnectionStateListener view) {
        this.view = view;
        // The handler gets this presenter so it can call back. It is built once here and reused by
        // every initialize and uninitialize call.
        controller = new ObdStateEventHandler(this);
    }

    @Override
    public void onConnectionStateChanged(final ConnectionResult2.ConnectionState state) {
        view.onStateChange(state);
    }

    @Override
    public void initialize() {
        controller.initialize();
    }

    @Override
    public void uninitialize() {
        controller.uninitialize();
    }
}
