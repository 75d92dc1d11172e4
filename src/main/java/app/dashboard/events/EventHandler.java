package app.dashboard.events;

/**
 * Receives the events forwarded by {@link EventBridge}.
 */
public interface EventHandler
{
    /**
     * Receives an event.
     *
     * @param event Event to process
     */
    void onNetworkEvent(Event event);
}
