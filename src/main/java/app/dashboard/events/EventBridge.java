package app.dashboard.events;

import app.events2.EventReceiver;

/**
 * Forwards {@link Event}s received through an {@link EventReceiver} to an {@link EventHandler}. Call subscribe to
 * start forwarding and unsubscribe to stop.
 */
public class EventBridge
{
    /**
     * Receiver subscribed on behalf of this bridge.
     */
    private final EventReceiver eventReceiver = new EventReceiver(this);

    private EventHandler handler;

    public EventBridge(EventHandler handler)
    {
        this.handler = handler;
    }

    /**
     * This is called for each Event the receiver delivers. The handler is set once in the
     * constructor and must not be null, or forwarding throws.
     */
    private void forwardEvent(Event event)
    {
        handler.onNetworkEvent(event);
    }

    public void subscribe()
    {
        eventReceiver.subscribeTo(Event.class, event -> forwardEvent(event));
    }

    public void unsubscribe()
    {
        eventReceiver.unsubscribeAll();
    }
}
