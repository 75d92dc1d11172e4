/*
 * Lists the actions a start intent can carry for ServiceController to handle.
 */
package app.service.control.action;

public enum ServiceAction {

    SETINGS_ACTION, LOGOUT, RESTART_BLUETOOTH;

    public static final String EXTRA_ACTION = "me.ixnobex.sdk.service.control.action.ServiceAction";

}
