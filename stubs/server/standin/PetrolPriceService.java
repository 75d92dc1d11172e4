/*
 * Stand-in for the fuel prices of the POI server (group 11): app.network.messages.poi
 * ObtainNearbyPetrolStationWithPricesRequestMessage (a position and a radius in metres) answered with the
 * petrol stations the state holds within that radius, nearest first, each with its prices as
 * app.poi.model.ProtoPetrolStationPoi2 reads them; PetrolStationAddPricesRequestMessage (a station id and
 * one price per fuel) keeps the drivers' prices, which then stand for that fuel with the USER source
 * (app.charging.model.DataSource), and is answered with the empty NoOpResponseMessage. Prices for a
 * station the server does not hold are refused with the POI server's general exception.
 */
package standin;

import app.net.message.MessageType;
import app.proto.messages2.Messages6;
import com.google.protobuf.nano.MessageNano;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class PetrolPriceService {

    /** app.roadservice.model.ErrorCode value the POI server gives for a station it does not know. */
    private static final int UNKNOWN_ERROR = 0;

    private PetrolPriceService() {
    }

    static void register(StandInServer server) {
        State state = server.state;

        server.handle(MessageType.OBTAIN_NEARBY_PETROL_STATION_WITH_PRICES_REQUEST_MESSAGE, body -> {
            Messages6.Reply request = MessageNano.mergeFrom(new Messages6.Reply(), body);
            double latitude = request.second.latitude;
            double longitude = request.second.longitude;
            List<State.PetrolStation> stations = state.petrolStationsAround(latitude, longitude, request.count);
            Messages6.RequestBatch response = new Messages6.RequestBatch();
            response.entries = new Messages6.Document2[stations.size()];
            for (int i = 0; i < stations.size(); i++) {
                response.entries[i] = document(stations.get(i), state.pricesOf(stations.get(i)));
            }
            return StandInServer.Reply.of(MessageType.OBTAIN_NEARBY_PETROL_STATIONS_RESPONSE_MESSAGE, response);
        });

        server.handle(MessageType.PETROL_STATION_ADD_PRICES_REQUEST_MESSAGE, body -> {
            Messages6.GroupedRecord request = MessageNano.mergeFrom(new Messages6.GroupedRecord(), body);
            Map<Integer, Integer> prices = new LinkedHashMap<>();
            for (Messages6.Flags price : request.entries) {
                prices.put(price.mode, price.count);
            }
            if (!state.addDriverPrices(request.counter, prices)) {
                Messages6.Label2 error = new Messages6.Label2();
                error.setType(UNKNOWN_ERROR);
                return StandInServer.Reply.of(MessageType.GENERAL_EXCEPTION_RESPONSE_MESSAGE_POIS, error);
            }
            return StandInServer.Reply.of(MessageType.NO_OP_RESPONSE_MESSAGE, new Messages6.Flags());
        });
    }

    /** The station with its prices now (State.pricesOf). */
    private static Messages6.Document2 document(State.PetrolStation station, Map<Integer, int[]> prices) {
        Messages6.Document2 document = new Messages6.Document2();
        document.timestamp = station.id;
        document.header = new Messages6.Header3();
        document.header.latitude = (float) station.latitude;
        document.header.longitude = (float) station.longitude;
        document.title = station.name;
        List<Messages6.Attachment2> entries = new ArrayList<>();
        prices.forEach((fuel, price) -> entries.add(price(fuel, price[0], price[1])));
        document.entries = entries.toArray(new Messages6.Attachment2[0]);
        return document;
    }

    private static Messages6.Attachment2 price(int fuel, int price, int source) {
        Messages6.Attachment2 attachment = new Messages6.Attachment2();
        attachment.mode = fuel;
        attachment.count = price;
        attachment.level = source;
        return attachment;
    }
}
