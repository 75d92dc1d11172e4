/*
 * Forwards event-bus events to an ObdEventPresenter. After initialize, ConnectionState events go
 * to showConnectionStep and PairedDevice events go to showOccupiedNick, until uninitialize drops
 * every subscription.
 */
package obd.presenter;

import app.events2.EventReceiver;
import app.log2.AppLogger;
import app.obd.presenter3.ObdEventPresenter;
import app.connect.model.ConnectionState;
import app.connect.model.PairedDevice;

public class ConnectionEventHandler implements ConnectionHandler {

    private final EventReceiver subscriber = new EventReceiver(this);

    private ObdEventPresenter presenter;

    public ConnectionEventHandler(final ObdEventPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Marked unused because it is reached only through the method reference registered in
     * initialize.
     */
    @SuppressWarnings("unused")
    private void onConnectionStep(final ConnectionState connectionStep) {
        presenter.showConnectionStep(connectionStep);
    }

    @SuppressWarnings("unused")
    private void onOccupiedNick(final PairedDevice occupiedNick) {
       presenter.showOccupiedNick(occupiedNick);
    }

    @Override
    public void initialize() {
        // Failures are logged, not rethrown; if the first subscribeTo throws, the PairedDevice
        // subscription is never made.
        try {
            subscriber.subscribeTo(ConnectionState.class, this::onConnectionStep)
                    .subscribeTo(PairedDevice.class, this::onOccupiedNick);

        } catch (Exception ex) {
            AppLogger.logException(ex);
        }
    }

    @Override
    public void uninitialize() {
        try {
            subscriber.unsubscribeAll();

        } catch (Exception ex) {
            AppLogger.logException(ex);
        }
    }
}
