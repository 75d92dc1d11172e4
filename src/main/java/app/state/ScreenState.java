/*
 * Screen status tied to integer codes. fromValue maps a code back to its constant, so 0 gives
 * SCREEN_OFF and any unmatched code, such as 5, gives UNKNOWN.
 */
package app.state;

public enum ScreenState {

    SCREEN_ON(1),
    SCREEN_OFF(0),
    UNKNOWN(2);

    public int value;

    ScreenState(int value) {
        this.value=value;
    }


    public int getValue() {
        return value;
    }

    public static ScreenState fromValue(int value) {
        for(ScreenState state : ScreenState.values()) {
            if(state.getValue() == value) {
                return state;
            }
        }
        return UNKNOWN;
    }
}
