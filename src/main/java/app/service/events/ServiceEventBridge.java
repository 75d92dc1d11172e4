/*
 * Forwards ServiceLaunchRequest events from an EventReceiver to the listener given at
 * construction. Nothing is forwarded until start subscribes, and stop removes every subscription
 * this receiver holds.
 */
package app.service.events;

import app.events2.EventReceiver;
import app.service2.ServiceLaunchRequest;

public class ServiceEventBridge {
    private EventReceiver lifecycle = new EventReceiver(this);
    private ServiceEventListener listener;

    public ServiceEventBridge(ServiceEventListener callback) {
        listener = callback;
    }

    public void start() {
        lifecycle.subscribeTo(ServiceLaunchRequest.class, serviceLifecycleEvent -> {
            onEvent(serviceLifecycleEvent);
        });
    }

    public void onEvent(final ServiceLaunchRequest serviceLifecycleEvent) {
        listener.onServiceEvent(serviceLifecycleEvent);
    }

    public void stop() {
        lifecycle.unsubscribeAll();
    }
}
