/*
 * Decodes a list of sensor samples into Route objects, replacing any earlier result on each parse.
 */
package app.network.response;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import java.util.ArrayList;
import java.util.List;

import app.net.message.ProtobufMessage;
import app.route.model.Route;
import app.route.model.RouteFromProtoKt;

@Deprecated
public class PoiListResponse extends ProtobufMessage {
    private List<Route> pois = new ArrayList<Route>();

    @Override
    public void parseFrom4(byte[] data) throws InvalidProtocolBufferNanoException {
        app.proto.messages.Messages2.ItemList2 itemlist = app.proto.messages.Messages2.ItemList2.parseFrom(data);
        app.proto.messages.Messages2.SensorSample[] items = itemlist.nodes;
        // Clearing first means a second parse replaces the list instead of appending to it.
        pois.clear();
        for (app.proto.messages.Messages2.SensorSample item : items) {
            Route poi = RouteFromProtoKt.fromProto(item);
            pois.add(poi);
        }
    }

    /**
     * Returns the live list that parsing fills, not a copy.
     */
    public List<Route> getPois() {
        return pois;
    }

}
