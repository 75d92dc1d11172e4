/*
 * Event carried over the bus to LoggerService, holding an action and up to two strings. For LOG,
 * result holds the calling method's name and log holds the text. For LOG_NETWORK_STATUS, result is
 * the status label.
 */
package app.log.service;

import app.events2.EventBus;
import app.marker.ActionMarker;

public class ServiceCommunication implements ActionMarker {
    private final Action2 action;
    private String result;
    private String log;

    public ServiceCommunication(Action2 action) {
        this.action = action;
    }

    /**
     * Posts a LOG event, which LoggerService writes as the two strings joined by a space.
     */
    public static void sendLog(String withinWhichMethod, String what) {
        EventBus.postTransient(new ServiceCommunication(Action2.LOG, withinWhichMethod, what));
    }

    public static void sendNetworkStatus(String statusLabel) {
        EventBus.postTransient(new ServiceCommunication(Action2.LOG_NETWORK_STATUS, statusLabel));
    }

    public Action2 getAction() {
        return action;
    }

    public String getLog() {
        return log;
    }

    public String getResult() {
        return result;
    }

    public ServiceCommunication(Action2 action, String result) {
        this(action);
        this.result = result;
    }

    public ServiceCommunication(Action2 action, String result, String log) {
        this(action, result);
        this.log = log;
    }

    public enum Action2 {
        LOG_USER_PREFERENCES, LOG_NETWORK_STATUS, LOG
    }
}
