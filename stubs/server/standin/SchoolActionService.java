/*
 * Stand-in for the safe-school campaign of the MAIN server (group 7, app.network.dashboard
 * SchoolSlowDownActionRequest): the user named in the header (its duration field, as app.gps.model.Header
 * writes it for group 7) joins the campaign (the state keeps its members); the answer (StatusMessage)
 * carries app.dashboard.profile.code.CodeStatus ASSIGNED.
 */
package standin;

import app.net.message.MessageType;
import app.proto.messages2.Messages3;
import com.google.protobuf.nano.MessageNano;

final class SchoolActionService {

    private static final int ASSIGNED = 1;

    private SchoolActionService() {
    }

    static void register(StandInServer server) {
        State state = server.state;

        server.handle(MessageType.SCHOOL_SLOW_DOWN_ACTION_REQUEST, body -> {
            Messages3.RefHolder request = MessageNano.mergeFrom(new Messages3.RefHolder(), body);
            state.joinSchoolAction(request.ref.duration);
            Messages3.KindMessage response = new Messages3.KindMessage();
            response.setKind(ASSIGNED);
            return StandInServer.Reply.of(MessageType.STATUS_MESSAGE, response);
        });
    }
}
