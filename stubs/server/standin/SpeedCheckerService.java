/*
 * Stand-in for the speed checkers of the POI server (group 11, app.network.messages.poi
 * MobileSpeedCheckerPoiRequestMessage): the checkpoints the state holds (StandInServer.addSpeedChecker)
 * within RADIUS metres of the position sent, nearest first, each with its id, place and speed limit as
 * app.poi.speedchecker.SpeedCheckerPoi reads them.
 */
package standin;

import app.net.message.MessageType;
import app.proto.messages2.Messages6;
import com.google.protobuf.nano.MessageNano;

import java.util.List;

final class SpeedCheckerService {

    private SpeedCheckerService() {
    }

    static void register(StandInServer server) {
        State state = server.state;

        server.handle(MessageType.MOBILE_SPEED_CHECKER_POI_REQUEST_MESSAGE, body -> {
            Messages6.Pairing request = MessageNano.mergeFrom(new Messages6.Pairing(), body);
            List<State.SpeedChecker> checkers = state.speedCheckersAround(request.details.latitude,
                    request.details.longitude, PoiService.RADIUS);
            Messages6.Group response = new Messages6.Group();
            response.entries = new Messages6.Sample3[checkers.size()];
            for (int i = 0; i < checkers.size(); i++) {
                State.SpeedChecker checker = checkers.get(i);
                Messages6.Sample3 entry = new Messages6.Sample3();
                entry.timestamp = checker.id;
                entry.priority = checker.speedLimit;
                entry.payload = new Messages6.Header3();
                entry.payload.latitude = (float) checker.latitude;
                entry.payload.longitude = (float) checker.longitude;
                response.entries[i] = entry;
            }
            return StandInServer.Reply.of(MessageType.MOBILE_SPEED_CHECKER_POI_RESPONSE_MESSAGE, response);
        });
    }
}
