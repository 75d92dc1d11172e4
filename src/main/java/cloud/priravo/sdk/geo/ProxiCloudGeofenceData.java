package cloud.priravo.sdk.geo;

import ch.hsr.geohash.GeoHash;
import ch.hsr.geohash.WGS84Point;

/**
 * A geofence as its id names it: an 8-character geohash (the centre), then the radius in metres as
 * 6 digits, then an optional dwell time in seconds (0 when absent). An id of another form throws
 * IllegalArgumentException.
 */
public class ProxiCloudGeofenceData {

    private static final int GEOHASH_LENGTH = 8;
    private static final int RADIUS_LENGTH = 6;

    private final String geofenceId;
    private final String geohash;
    private final double latitude;
    private final double longitude;
    private final int radius;
    private final int dwellTime;

    public ProxiCloudGeofenceData(String geofenceId) {
        if (geofenceId == null || geofenceId.length() < GEOHASH_LENGTH + RADIUS_LENGTH) {
            throw new IllegalArgumentException("Invalid geofence id " + geofenceId);
        }
        try {
            this.geofenceId = geofenceId;
            this.geohash = geofenceId.substring(0, GEOHASH_LENGTH);
            WGS84Point centre = GeoHash.fromGeohashString(geohash).getBoundingBoxCenter();
            this.latitude = centre.getLatitude();
            this.longitude = centre.getLongitude();
            this.radius = Integer.parseInt(geofenceId.substring(GEOHASH_LENGTH, GEOHASH_LENGTH + RADIUS_LENGTH));
            String dwell = geofenceId.substring(GEOHASH_LENGTH + RADIUS_LENGTH);
            this.dwellTime = dwell.isEmpty() ? 0 : Integer.parseInt(dwell);
        } catch (RuntimeException e) {
            throw new IllegalArgumentException("Invalid geofence id " + geofenceId, e);
        }
    }

    public String getGeofenceId() {
        return geofenceId;
    }

    public String getGeohash() {
        return geohash;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public int getRadius() {
        return radius;
    }

    public int getDwellTime() {
        return dwellTime;
    }
}
