package app.geofence;

/**
 * Always returns null, meaning no key is available.
 */
public final class NullProvider implements GeohashSource {

    @Override
    public String getApiKey() {
        return null;
    }

}
