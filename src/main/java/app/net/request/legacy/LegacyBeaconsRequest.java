package app.net.request.legacy;

import java.util.ArrayList;
import java.util.List;

import com.google.protobuf.nano.MessageNano;

import app.beacon.model.ExtendedBeacon;
import app.network.proto.Request2;
import app.proto.nano.Messages;

/**
 * Beacon samples in the analytics form of the older SDK (ANALYTICS_REQUEST).
 */
public class LegacyBeaconsRequest extends Request2 {

    private final List<ExtendedBeacon> beacons;

    public LegacyBeaconsRequest(List<ExtendedBeacon> beacons) {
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
