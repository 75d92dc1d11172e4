/*
 * Immutable event carrying one screen state: ON, OFF or UNKNOWN.
 */
package screenstate;

public class ScreenStateEvent2 {
    private final ScreenState state;

    public ScreenStateEvent2(final ScreenState type) {
        state = type;
    }

    public ScreenState getState() {
        return state;
    }

    public enum ScreenState {
        ON, OFF, UNKNOWN
    }
}
