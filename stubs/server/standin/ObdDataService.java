/*
 * Stand-in for the Kafka ingest of the Connect service's car readings (app.gps.model.ObdData, group 2): each upload
 * (throttle, air flow, pressures, temperatures, fuel, voltage, VIN, trouble codes) is kept in the order it came, and
 * answered with the Kafka status. An upload needs its header.
 */
package standin;

import app.net.message.MessageType;
import app.proto.messages2.Messages11;
import com.google.protobuf.nano.MessageNano;

final class ObdDataService {

    private ObdDataService() {
    }

    static void register(StandInServer server) {
        State state = server.state;

        server.handle(MessageType.OBD_DATA, body -> {
            Messages11.Layout2 request = MessageNano.mergeFrom(new Messages11.Layout2(), body);
            if (request.metadata == null) {
                return StandInServer.Reply.status(false);
            }
            state.addObdData(request);
            return StandInServer.Reply.status(true);
        });
    }
}
