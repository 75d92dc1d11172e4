/*
 * Dashboard handler contract: lifecycle methods plus sendDashboardRequest, which
 * DashboardEventHandler implements by posting an EmptyBase event.
 */
package obd.presenter;

public interface DashboardHandler {
    void sendDashboardRequest();
    void initialize();
    void uninitialize();
}
