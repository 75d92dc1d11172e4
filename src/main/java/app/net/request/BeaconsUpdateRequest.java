package app.net.request;

import java.util.ArrayList;
import java.util.List;

import com.google.protobuf.nano.MessageNano;

import app.beacon.model.ExtendedBeacon;
import app.network.proto.Request2;
import app.proto.nano.Messages;

/**
 * Advert beacons seen by the scanner (SEND_ADVERT_BEACONS_SAMPLE_REQUEST), one Observation each.
 */
public class BeaconsUpdateRequest extends Request2 {

    private final List<ExtendedBeacon> beacons;

    public BeaconsUpdateRequest(List<ExtendedBeacon> beacons) {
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
