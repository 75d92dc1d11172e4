/*
 * Receives the fixes a mode controller lets through, plus GPS status, on top of the raw location
 * callbacks.
 */
package app.location.service;

import app.location.status.StatusHolder;
import pl.lorletix.libraries.events.model.ILocation;

public interface GpsLocationListener extends LocationCallback2 {
    void onLocation(ILocation loc);
    void onGpsStatus(StatusHolder.Status2 gpsStatus);
}
