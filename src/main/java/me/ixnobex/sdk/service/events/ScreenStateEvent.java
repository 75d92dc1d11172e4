/*
 * Immutable message carrying one ScreenState value, fixed at construction and read back through
 * its getter.
 */
package me.ixnobex.sdk.service.events;

import app.state.ScreenState;

public class ScreenStateEvent {

    private final ScreenState screenState;

    public ScreenStateEvent(ScreenState screenState) {
        this.screenState = screenState;
    }

    public ScreenState getScreenState() {
        return screenState;
    }

}
