/*
 * Declares message display and start/stop hooks that SysInfoPresenterImpl implements.
 */
package x.c.h.b.a.e.v.v.sysinfo;

public interface ViewLifecycle {

    void showNoConnectionView();

    void showMessage(String message);

	void initialize();

    void uninitialize();
}
