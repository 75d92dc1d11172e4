/*
 * Stand-in for the GEOCODE server (group 16): the text search of app.message.QueryRequestMessage,
 * answered with the places the state holds whose name or town holds each word of the query (ignoring
 * case), as an address's street, number and town, at most the request's count of them, as town results (Entry2 type 1, size 0) the way
 * pl.lorletix.libraries.network.model.GeocodeDescription reads them. Each query is kept as received.
 */
package standin;

import app.net.message.MessageType;
import app.proto.messages.TelemetryProto;
import com.google.protobuf.nano.MessageNano;

import java.util.List;

final class GeocodeService {

    private static final int TOWN_RESULT = 1;

    private GeocodeService() {
    }

    static void register(StandInServer server) {
        State state = server.state;

        server.handle(MessageType.QUERY_REQUEST_MESSAGE, body -> {
            TelemetryProto.Reading request = MessageNano.mergeFrom(new TelemetryProto.Reading(), body);
            state.addGeocodeQuery(request.getName());
            List<State.Place> places = state.placesMatching(request.getName().trim(),
                    request.getCount() > 0 ? request.getCount() : Integer.MAX_VALUE);
            TelemetryProto.EntryArray response = new TelemetryProto.EntryArray();
            response.entries = new TelemetryProto.Entry2[places.size()];
            for (int i = 0; i < places.size(); i++) {
                response.entries[i] = entry(places.get(i));
            }
            return StandInServer.Reply.of(MessageType.GEOCODE_RESPONSE_MESSAGE2, response);
        });
    }

    private static TelemetryProto.Entry2 entry(State.Place place) {
        TelemetryProto.Entry2 entry = new TelemetryProto.Entry2();
        entry.setName(place.name);
        entry.setType(TOWN_RESULT);
        entry.setTimestamp(place.id);
        entry.setHost(place.name);
        entry.setRegion(place.town);
        entry.metrics = new TelemetryProto.Metrics();
        entry.metrics.setCpuLoad((float) place.latitude);
        entry.metrics.setMemoryLoad((float) place.longitude);
        entry.metrics.mode = new TelemetryProto.Mode();
        entry.metrics.label = new TelemetryProto.Label2();
        entry.metrics.label.setKey(place.name);
        entry.metrics.label.setValue(place.town);
        return entry;
    }
}
