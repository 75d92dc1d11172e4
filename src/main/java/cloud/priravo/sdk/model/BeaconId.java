package cloud.priravo.sdk.model;

import java.io.Serializable;

/**
 * Identifies what triggered an event: a proximity UUID (all zeros for pushes and reported events)
 * and the trigger's id.
 */
public class BeaconId implements Serializable {

    private final String proximityUuid;
    private final String id;

    public BeaconId(String proximityUuid, String id) {
        this.proximityUuid = proximityUuid;
        this.id = id;
    }
}
