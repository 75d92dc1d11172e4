package cloud.priravo.sdk.settings;

import cloud.priravo.sdk.internal.interfaces.FileManager;
import cloud.priravo.sdk.internal.transport.interfaces.Transport;

import java.util.concurrent.TimeUnit;

/**
 * The SDK's working settings: how old and how coarse a location may be for a geohash, the geofence
 * loitering delay, and whether beacon states are restored on start.
 */
public class SettingsManager {

    private final Transport transport;
    private final FileManager fileManager;

    private long geohashMaxAge = TimeUnit.MINUTES.toMillis(30);
    private float geohashMinAccuracyRadius = 1000f;
    private int geofenceNotificationResponsiveness = (int) TimeUnit.MINUTES.toMillis(5);
    private boolean shouldRestoreBeaconStates = true;

    public SettingsManager(Transport transport, FileManager fileManager) {
        this.transport = transport;
        this.fileManager = fileManager;
    }

    public long getGeohashMaxAge() {
        return geohashMaxAge;
    }

    public float getGeohashMinAccuracyRadius() {
        return geohashMinAccuracyRadius;
    }

    public int getGeofenceNotificationResponsiveness() {
        return geofenceNotificationResponsiveness;
    }

    public boolean isShouldRestoreBeaconStates() {
        return shouldRestoreBeaconStates;
    }
}
