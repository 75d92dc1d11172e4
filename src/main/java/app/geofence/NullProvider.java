package app.geofence;

/**
 * Always returns null, meaning no geohash is available.
 */
public final class NullProvider implements GeohashSource {

    @Override
    public String getGeohash() {
        return null;
    }

}
