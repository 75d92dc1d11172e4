package pl.lorletix.pelnodex.mobi.android.common.services.location.events;

import pl.lorletix.pelnodex.mobi.android.common.services.location.GpsStatus;

/**
 * A change of the GPS status, posted by LocationService.
 */
public class GpsStatusEvent {
    private final GpsStatus status;

    public GpsStatusEvent(GpsStatus status) {
        this.status = status;
    }

    public GpsStatus getStatus() {
        return status;
    }
}
