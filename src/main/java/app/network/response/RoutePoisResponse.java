/*
 * Decodes a bundle of items, each holding a route and its points of interest, and offers them
 * either as routes or as POI groups. The two getters read the same stored list in the same order,
 * so index i in one matches index i in the other.
 */
package app.network.response;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import java.util.ArrayList;
import java.util.List;

import pl.lorletix.libraries.network.model.navi.PoiOnRoute;

import app.net.message.ProtobufMessage;
import app.route.model.Route;
import app.route.model.RouteWithPois;

public class RoutePoisResponse extends ProtobufMessage {
    private List<RouteWithPois> routePois = new ArrayList<>();

    @Override
    public void parseFrom4(byte[] data) throws InvalidProtocolBufferNanoException {
        app.proto.messages.Messages2.Bundle2 ximg = app.proto.messages.Messages2.Bundle2.parseFrom(data);
        app.proto.messages.Messages2.Item[] items = ximg.items;
        // Clearing first means a second parse replaces the earlier bundle instead of appending to
        // it.
        routePois.clear();
        for (app.proto.messages.Messages2.Item item : items) {
            RouteWithPois routePoi = RouteWithPois.fromProto(item);
            routePois.add(routePoi);
        }
    }

    /**
     * Builds a new outer list each call; with entries A and B it returns [pois of A, pois of B],
     * and each inner list is the one that entry returns.
     */
    public List<List<PoiOnRoute>> getPoiGroups() {
        List<List<PoiOnRoute>> groups = new ArrayList<>();
        for (int i = 0; i < routePois.size(); ++i) {
            groups.add(routePois.get(i).getPois());
        }
        return groups;
    }

    /**
     * Parallel to getPoiGroups: with entries A and B it returns [route of A, route of B].
     */
    public List<Route> getPoiList() {
        List<Route> routes = new ArrayList<>();
        for (int i = 0; i < routePois.size(); ++i) {
            routes.add(routePois.get(i).getRoute());
        }
        return routes;
    }
}
