/*
 * Contract for passing connection steps, and a device whose nick is occupied, from a connection
 * handler to a view between initialize and uninitialize.
 */
package app.obd.presenter3;

import app.connect.model.ConnectionState;
import app.connect.model.PairedDevice;

public interface ObdEventPresenter {
    public void initialize();
    public void uninitialize();

    void showConnectionStep(final ConnectionState step);

    void showOccupiedNick(final PairedDevice device);
}
