/*
 * Lifecycle contract implemented by ObdStateEventHandler to start and stop its event subscription.
 */
package obd.presenter;

public interface ObdStateHandler {
    void initialize();
    void uninitialize();
}
