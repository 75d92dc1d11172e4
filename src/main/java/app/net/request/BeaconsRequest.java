package app.net.request;

import java.util.List;

import app.beacon.model.ExtendedBeacon;

/**
 * Beacon samples seen by the scanner (BEACON_SAMPLE_REQUEST), one Observation each, in list order.
 */
public class BeaconsRequest extends BeaconSamplesRequest {

    public BeaconsRequest(List<ExtendedBeacon> beacons) {
        super(beacons);
    }
}
