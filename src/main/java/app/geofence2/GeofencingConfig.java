/*
 * Fixed build constants for the geofencing module: debug off, application id, release type.
 */
package app.geofence2;

public final class GeofencingConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.example.features.geofencing";
    public static final String BUILD_TYPE = "release";
}
