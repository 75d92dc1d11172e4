package app.dashboard.events;

/**
 * Event type forwarded by {@link EventBridge} to its {@link EventHandler}.
 */
public class Event
{
}
