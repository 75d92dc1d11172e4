/*
 * Forwards each PoiNotifierCancelDialogEvent from the event bus to the one listener given to the
 * constructor. register subscribes the receiver, which is created with this bridge as its owner,
 * and unregister removes every subscription it holds, so events reach the listener only between
 * those two calls.
 */
package app.notify.poi.data;

import app.events2.EventReceiver;
import poi.notifier.PoiNotifierCancelDialogEvent;

public class CancelEventBridge {
    private final EventReceiver eventBus;

    private CancelListener listener;

    public interface CancelListener {
        void onCancelEvent(PoiNotifierCancelDialogEvent cancelDialogEvent);
    }

    public CancelEventBridge(CancelListener listener) {
        this.eventBus = new EventReceiver(this);
        this.listener = listener;
    }

    private void forwardCancelEvent(PoiNotifierCancelDialogEvent cancelDialogEvent) {
        listener.onCancelEvent(cancelDialogEvent);
    }

    public void register() {

        eventBus.subscribeTo(PoiNotifierCancelDialogEvent.class, event -> forwardCancelEvent(event));

    }

    public void unregister() {
        eventBus.unsubscribeAll();
    }
}
