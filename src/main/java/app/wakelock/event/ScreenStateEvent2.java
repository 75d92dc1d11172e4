/*
 * Carries one flag telling subscribers whether the screen event is a wake.
 */
package app.wakelock.event;

public class ScreenStateEvent2 {

    private boolean wake;

    public ScreenStateEvent2(boolean wake) {
        this.wake = wake;
    }

    public boolean isWake() {
        return wake;
    }
}
