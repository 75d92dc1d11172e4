/*
 * Subscribes to connection-state and ads events on the app event bus and forwards them to a
 * ConnectionListener. Each ConnectionResult2 yields its state, and each AdsEvent is passed on
 * unchanged. Nothing arrives before initialize, and uninitialize removes every subscription.
 */
package app.obd.presenter4;

import app.ads.campaign.AdsEvent;
import app.events.navigation.ConnectionResult2;
import app.events2.EventReceiver;

public class ConnectionPresenter implements ObdContracts.ConnectionContract {
    private final EventReceiver eventBus = new EventReceiver(this);

    private ConnectionListener listener;

    public ConnectionPresenter(ConnectionListener listener) {
        this.listener = listener;
    }

    private void onConnectionStateEvent(final ConnectionResult2 event) {
        listener.onNewConnectionState(event.getState());
    }

    private void onEvent(final AdsEvent event) {
        listener.onEvent(event);
    }

    @Override
    public void initialize() {
        eventBus.subscribeTo(ConnectionResult2.class, this::onConnectionStateEvent)
                .subscribeTo(AdsEvent.class, this::onEvent);
    }

    @Override
    public void uninitialize() {
        eventBus.unsubscribeAll();
    }

}
