package app.net.request;

import java.util.ArrayList;
import java.util.List;

import com.google.protobuf.nano.MessageNano;

import app.beacon.model.ExtendedBeacon;
import app.network.proto.Request2;
import app.proto.nano.Messages;

/**
 * Beacon samples seen by the scanner (BEACON_SAMPLE_REQUEST), one Observation each, in list order.
 */
public class BeaconsRequest extends Request2 {

    private final List<ExtendedBeacon> beacons;

    public BeaconsRequest(List<ExtendedBeacon> beacons) {
        this.beacons = new ArrayList<>(beacons);
    }

    public List<ExtendedBeacon> getBeacons() {
        return beacons;
    }

    @Override
    public MessageNano toProto() {
        Messages.ObservationList list = new Messages.ObservationList();
        list.items = new Messages.Observation[beacons.size()];
        for (int i = 0; i < beacons.size(); i++) {
            list.items[i] = beacons.get(i).toProto();
        }
        return list;
    }
}
