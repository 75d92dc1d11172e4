/*
 * Immutable wrapper holding one Action2 value, and SEND_ID is its only constant.
 */
package app.autorun.action;

import app.marker.ActionMarker;

public class ActionHolder implements ActionMarker {
    private final Action2 action;

    public enum Action2 {
        SEND_ID
    }

    public ActionHolder(Action2 action) {
        this.action = action;
    }

    public Action2 getAction() {
        return this.action;
    }
}
