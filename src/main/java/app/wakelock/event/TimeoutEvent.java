/*
 * Carries a fixed millisecond timeout that NetworkWakelockController uses to acquire its lock.
 */
package app.wakelock.event;

public class TimeoutEvent {

    private final int timeout;

    public TimeoutEvent(int timeout){
        this.timeout = timeout;
    }

    public int getTimeout() {
        return timeout;
    }
}
