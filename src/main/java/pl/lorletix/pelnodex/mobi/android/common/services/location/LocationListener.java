package pl.lorletix.pelnodex.mobi.android.common.services.location;

import android.location.Location;

/**
 * Observer of LocationService: accepted GPS fixes, coarse (network) locations and changes of the
 * GPS status.
 */
public interface LocationListener {

    void onGpsLocationChanged(Location location);

    void onCoarseLocationChanged(Location location);

    void onGpsStatusChanged(GpsStatus gpsStatus);
}
