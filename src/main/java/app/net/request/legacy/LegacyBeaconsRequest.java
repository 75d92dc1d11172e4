package app.net.request.legacy;

import java.util.List;

import app.beacon.model.ExtendedBeacon;
import app.net.request.BeaconSamplesRequest;

/**
 * Beacon samples in the analytics form of the older SDK (ANALYTICS_REQUEST).
 */
public class LegacyBeaconsRequest extends BeaconSamplesRequest {

    public LegacyBeaconsRequest(List<ExtendedBeacon> beacons) {
        super(beacons);
    }
}
