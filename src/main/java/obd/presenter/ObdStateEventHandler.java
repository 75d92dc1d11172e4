/*
 * Passes connection-result states from the event bus to an ObdConnectionPresenter between
 * initialize and uninitialize, skipping null events.
 */
package obd.presenter;

import app.events2.EventReceiver;
import app.events.navigation.ConnectionResult2;
import app.log2.AppLogger;
import app.obd.presenter3.ObdConnectionPresenter;

public class ObdStateEventHandler implements ObdStateHandler {

    private final EventReceiver subscriber = new EventReceiver(this);

    private ObdConnectionPresenter presenter;

    public ObdStateEventHandler(final ObdConnectionPresenter presenter) {
        this.presenter = presenter;
    }

    @SuppressWarnings("unused")
    private void onObdConnectionStateEvent(final ConnectionResult2 event) {
        if (event != null) {
            presenter.onConnectionStateChanged(event.getState());
        }
    }

    @Override
    public void initialize() {
        // Here and in uninitialize, any exception is logged rather than rethrown. A failed
        // initialize therefore leaves the presenter without updates, and the caller is not told.
        try {
            subscriber.subscribeTo(ConnectionResult2.class, this::onObdConnectionStateEvent);

        } catch (Exception e) {
            AppLogger.logException(e);
        }
    }

    @Override
    public void uninitialize() {
        try {
            subscriber.unsubscribeAll();

        } catch (Exception e) {
            AppLogger.logException(e);
        }
    }
}
