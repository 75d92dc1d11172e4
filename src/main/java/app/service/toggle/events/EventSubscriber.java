/*
 * Passes GuidanceEvent events from an EventReceiver to the HudPresenterListener given at
 * construction. initialize adds the subscription and uninitialize removes all of the receiver's
 * subscriptions, so events are forwarded only after initialize and until uninitialize.
 */
package app.service.toggle.events;

import app.device.Initializable;
import app.events2.EventReceiver;
import app.navigation.progress.GuidanceEvent;

public class EventSubscriber implements Initializable {

    private final EventReceiver eventBus = new EventReceiver(this);

    private HudPresenterListener callback;

    public interface HudPresenterListener {
        void onEvent(GuidanceEvent guidanceEvent);
    }

    public EventSubscriber(HudPresenterListener callback) {
        this.callback = callback;
    }

    private void handleEvent(GuidanceEvent event) {
        callback.onEvent(event);
    }

    @Override
    public void initialize() {
        eventBus.subscribeTo(GuidanceEvent.class, event -> {
            handleEvent(event);
        });
    }

    @Override
    public void uninitialize() {
        eventBus.unsubscribeAll();
    }
}
