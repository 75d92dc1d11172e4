/*
 * Wraps one int expand state, meant to be one of the two constants, fixed at construction and read
 * back through getState; the constructor does not check the value.
 */
package ui.expand.state;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ExpandState {

    public static final int STATE_COLLAPSED = 0;
    public static final int STATE_EXPANDED = 1;

    @Retention(RetentionPolicy.SOURCE)
    public @interface StateDef {
    }

    private int state;

    public ExpandState(int state) {
        this.state = state;
    }

    /**
     * {@link #STATE_COLLAPSED} or
     * {@link #STATE_EXPANDED}
     *
     * @return The current expanded state.
     */
    public int getState() {
        return state;
    }
}
