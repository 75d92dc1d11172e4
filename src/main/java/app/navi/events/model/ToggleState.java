/*
 * Wraps one boolean flag, which the constructor sets and which can be read through the field or
 * the getter.
 */
package app.navi.events.model;

public class ToggleState {

    public boolean enabled = false;

    public ToggleState(boolean enable) {
        this.enabled = enable;
    }

    public boolean getEnabled() {
        return enabled;
    }
}
