package app.net.request;

import java.util.List;

import app.beacon.model.ExtendedBeacon;

/**
 * Advert beacons seen by the scanner (SEND_ADVERT_BEACONS_SAMPLE_REQUEST), one Observation each.
 */
public class BeaconsUpdateRequest extends BeaconSamplesRequest {

    public BeaconsUpdateRequest(List<ExtendedBeacon> beacons) {
        super(beacons);
    }
}
