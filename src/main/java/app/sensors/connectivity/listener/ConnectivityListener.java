/*
 * Callbacks a listener receives when something is activated, deactivated or reset.
 */
package app.sensors.connectivity.listener;

public interface ConnectivityListener {

    void onActivate();

    void onDeactivate();

    void onReset();
}
