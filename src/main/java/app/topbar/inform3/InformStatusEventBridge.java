/*
 * Turns each PoiNotifierSnapshot event into a call to the listener's onInformStatusQueue with the
 * snapshot's statuses; the subscription exists only between initialize and uninitialize.
 */
package app.topbar.inform3;

import app.events2.EventReceiver;
import poi.notifier.PoiNotifierSnapshot;

public class InformStatusEventBridge implements InformStatusContract {

    private InformStatusContract.InformStatusListener informListener;

    private final EventReceiver eventBus = new EventReceiver(this);

    public InformStatusEventBridge(InformStatusContract.InformStatusListener newInformListener) {
        this.informListener = newInformListener;
    }

    /**
     * The listener comes from the constructor and is not checked here, so it must be non-null by
     * the time the first event arrives.
     */
    private void publishEvent(final PoiNotifierSnapshot event) {
        informListener.onInformStatusQueue(event.getStatuses());
    }

    @Override
    public void initialize() {
        eventBus.subscribeTo(PoiNotifierSnapshot.class, this::publishEvent);
    }

    @Override
    public void uninitialize() {
        eventBus.unsubscribeAll();
    }
}
