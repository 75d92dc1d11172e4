/*
 * A single no-argument callback that signals data is ready.
 */
package app.fenriza;

public interface ResultListener {
    void onDataReady();
}
