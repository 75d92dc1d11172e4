package pl.lorletix.pelnodex.mobi.android.common.services.navigation;

/**
 * State of the navigation (NaviManager), sent as the int extra "nav_s_ex" of NavigationBroadcasts.STATUS_ACTION.
 */
public enum NavigationState {
    INACTIVE(0),
    NAVIGATING(1);

    private final int value;

    NavigationState(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * INACTIVE for a value no state has.
     */
    public static NavigationState fromValue(int value) {
        for (NavigationState state : values()) {
            if (state.value == value) {
                return state;
            }
        }
        return INACTIVE;
    }
}
