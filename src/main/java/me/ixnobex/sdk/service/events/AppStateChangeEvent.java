/*
 * Wraps a single flag telling whether the app is in the background.
 */
package me.ixnobex.sdk.service.events;

public class AppStateChangeEvent {

    public boolean isBackground;

    public AppStateChangeEvent(boolean isBackground) {
        this.isBackground = isBackground;
    }

    public boolean isBackground() {
        return isBackground;
    }
}
