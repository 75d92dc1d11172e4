/*
 * Holds one visibility flag, fixed at construction and with no setter.
 */
package ui.state;

public class VisibilityState {

    private boolean visible;

    public VisibilityState(boolean visible) {
        this.visible = visible;
    }

    public boolean getVisible() {
        return visible;
    }
}
