/*
 * Stand-in for the nearby lists of the POI server (group 11): app.network.messages.poi.PoiInAreaRequest
 * (the corners of the map area, the POI kind) answered with the petrol stations the state holds
 * inside those corners, each with its price of one fuel, as app.poi.model.ProtoPetrolStationPoi2
 * reads them. Other kinds (restaurants, workshops...) get empty lists: the stand-in keeps none.
 */
package standin;

import app.net.message.MessageType;
import app.proto.messages2.Messages6;
import com.google.protobuf.nano.MessageNano;

import java.util.List;

final class NearbyService {

    /** The typeId of app.poi.PoiType.FuelType: the kind the petrol station list asks for. */
    private static final int PETROL_STATIONS = 12;

    private NearbyService() {
    }

    static void register(StandInServer server) {
        State state = server.state;

        server.handle(MessageType.POI_IN_AREA_REQUEST, body -> {
            Messages6.Config request = MessageNano.mergeFrom(new Messages6.Config(), body);
            Messages6.Snapshot response = new Messages6.Snapshot();
            if (request.kind == PETROL_STATIONS && request.items.length > 0) {
                double south = 90, north = -90, west = 180, east = -180;
                for (Messages6.Header3 corner : request.items) {
                    south = Math.min(south, corner.latitude);
                    north = Math.max(north, corner.latitude);
                    west = Math.min(west, corner.longitude);
                    east = Math.max(east, corner.longitude);
                }
                List<State.PetrolStation> stations = state.petrolStationsWithin(south, west, north, east);
                response.third = new Messages6.Document2[stations.size()];
                for (int i = 0; i < stations.size(); i++) {
                    response.third[i] = document(stations.get(i));
                }
            }
            return StandInServer.Reply.of(MessageType.POI_LISTS_RESPONSE_MESSAGE, response);
        });
    }

    private static Messages6.Document2 document(State.PetrolStation station) {
        Messages6.Document2 document = new Messages6.Document2();
        document.timestamp = station.id;
        document.header = new Messages6.Header3();
        document.header.latitude = (float) station.latitude;
        document.header.longitude = (float) station.longitude;
        document.title = station.name;
        Messages6.Attachment2 price = new Messages6.Attachment2();
        price.mode = station.fuel;
        price.count = station.price;
        price.level = station.source;
        document.entries = new Messages6.Attachment2[] {price};
        return document;
    }
}
