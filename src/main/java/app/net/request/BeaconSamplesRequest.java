package app.net.request;

import java.util.ArrayList;
import java.util.List;

import com.google.protobuf.nano.MessageNano;

import app.beacon.model.ExtendedBeacon;
import app.network.proto.Request2;
import app.proto.nano.Messages;

/**
 * The body the beacon sample requests share: the beacons given, one Observation each, in list order.
 * Each message type keeps its own request class, since NetworkService tells them apart by class.
 */
public abstract class BeaconSamplesRequest extends Request2 {

    private final List<ExtendedBeacon> beacons;

    protected BeaconSamplesRequest(List<ExtendedBeacon> beacons) {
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
