package app.geofence;

import androidx.annotation.Nullable;

/**
 * Source of the device's current geohash, attached to reported events; null when none is known.
 */
public interface GeohashSource {

    @Nullable
    String getGeohash();
}
