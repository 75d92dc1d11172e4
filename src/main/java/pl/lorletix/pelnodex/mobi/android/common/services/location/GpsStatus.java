package pl.lorletix.pelnodex.mobi.android.common.services.location;

/**
 * Whether LocationService currently gets GPS fixes.
 */
public enum GpsStatus {
    ACTIVE,
    INACTIVE
}
