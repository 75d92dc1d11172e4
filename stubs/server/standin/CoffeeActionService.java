/*
 * Stand-in for the "coffee for winners" action of the MAIN server (group 7, app.network.dashboard
 * EvlanorTiredActionRequest): a driver the app finds has driven long enough asks for a coffee; the campaign
 * gives each user at most one of the codes it holds (StandInServer.addCoffeeCodes). The answer (StatusMessage)
 * carries app.dashboard.profile.code.CodeStatus: ASSIGNED for a winner, OUT_OF_CODES when none is left. The
 * user id is the header's duration field, as app.gps.model.Header writes it for group 7.
 */
package standin;

import app.net.message.MessageType;
import app.proto.messages2.Messages3;
import com.google.protobuf.nano.MessageNano;

final class CoffeeActionService {

    private static final int ASSIGNED = 1;
    private static final int OUT_OF_CODES = 3;

    private CoffeeActionService() {
    }

    static void register(StandInServer server) {
        State state = server.state;

        server.handle(MessageType.EVLANOR_TIRED_ACTION_REQUEST, body -> {
            Messages3.PayloadHolder request = MessageNano.mergeFrom(new Messages3.PayloadHolder(), body);
            Messages3.KindMessage response = new Messages3.KindMessage();
            response.setKind(state.giveCoffee(request.payload.duration) ? ASSIGNED : OUT_OF_CODES);
            return StandInServer.Reply.of(MessageType.STATUS_MESSAGE, response);
        });
    }
}
