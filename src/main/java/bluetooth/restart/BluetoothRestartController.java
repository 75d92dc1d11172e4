/*
 * Adds the init, uninit and onLowMemory hooks to the restart-scheduling contract.
 */
package bluetooth.restart;

public interface BluetoothRestartController extends RestartScheduler{


    void init();

    void uninit();

    void onLowMemory();
}
