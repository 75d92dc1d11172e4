/*
 * Contract for restarting Bluetooth now, when enough time has passed, or later.
 */
package bluetooth.restart;

public interface RestartScheduler {

    void restartIfDue();

    void scheduleRestart();
    long getLastRestartTime();
    void restartBluetooth();
}
