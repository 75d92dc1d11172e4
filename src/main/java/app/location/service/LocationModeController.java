/*
 * Location callbacks plus start, stop and whether coarse mode is active.
 */
package app.location.service;

public interface LocationModeController extends LocationCallback2 {

    void initialize();

    void uninitialize();

    boolean isCoarseLocation();

}
