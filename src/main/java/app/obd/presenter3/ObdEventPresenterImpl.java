/*
 * Links an ObdCommandListener view to a ConnectionEventHandler that holds this presenter for
 * callbacks. Lifecycle calls go to the handler. Each connection step goes to the view as a command
 * result, and an occupied-nick device is reported as a command error.
 */
package app.obd.presenter3;

import app.connect.model.ConnectionState;
import app.connect.model.PairedDevice;

import obd.listeners.ObdCommandListener;
import obd.presenter.ConnectionEventHandler;
import obd.presenter.ConnectionHandler;

public class ObdEventPresenterImpl implements ObdEventPresenter{

    private ObdCommandListener view;
    private ConnectionHandler controller;

    public ObdEventPresenterImpl(final ObdCommandListener view) {
        this.view = view;
        controller = new ConnectionEventHandler(this);
    }

    @Override
    public void showConnectionStep(final ConnectionState step) {
        view.onCommandResult(step);
    }

    @Override
    public void showOccupiedNick(final PairedDevice device) {
        // The occupied-nick case is mapped onto the view's error callback and carries the
        // PairedDevice unchanged.
        view.onCommandError(device);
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
