/*
 * Two-call lifecycle contract; ObdDashboardPresenter subscribes and unsubscribes events through
 * it.
 */
package app.obd.presenter;

public interface DashboardPresenter {

    void initialize();

    void uninitialize();
}
