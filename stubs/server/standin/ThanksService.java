/*
 * Stand-in for the thanks of the POI server (group 11, app.network.messages.poi ThanksMessageRequestMessage):
 * a driver who confirms another driver's report (PoiService) thanks its author; the author's app fetches the
 * thanks waiting for it (the user in the header's uptime field, as PoiService reads it), each once, as
 * app.network.messages.poi.ThanksMapper reads them: the thanking driver's nick and the report's POI kind
 * (app.poi.model.PoiType: an undercover report is UNDERCOVER_POI, any other DYNAMIC_POI).
 */
package standin;

import app.net.message.MessageType;
import app.proto.messages2.Messages6;
import com.google.protobuf.nano.MessageNano;

import java.util.List;

final class ThanksService {

    private ThanksService() {
    }

    static void register(StandInServer server) {
        State state = server.state;

        server.handle(MessageType.THANKS_MESSAGE_REQUEST_MESSAGE, body -> {
            Messages6.PayloadWrapper request = MessageNano.mergeFrom(new Messages6.PayloadWrapper(), body);
            List<State.Thanks> waiting = state.takeThanks(request.payload.uptime);
            Messages6.RouteList response = new Messages6.RouteList();
            response.routes = new Messages6.Label5[waiting.size()];
            for (int i = 0; i < waiting.size(); i++) {
                Messages6.Label5 thanks = new Messages6.Label5();
                thanks.key = waiting.get(i).nick;
                thanks.setKind(waiting.get(i).poiKind);
                response.routes[i] = thanks;
            }
            return StandInServer.Reply.of(MessageType.THANKS_MESSAGE_RESPONSE_MESSAGE, response);
        });
    }
}
