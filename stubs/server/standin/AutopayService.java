/*
 * Stand-in for the Autopay account part of the MAIN server (group 13, app.autopay.messages): a user logged in to
 * Autopay holds a session token (StandInServer.openAutopaySession opens one, as the Autopay login would); the
 * logout request (AutopayLogoutRequestMessage, the token in the Attachment's value) ends that session and answers
 * SUCCESS, and a token the server does not hold FAILURE. Status codes are those of app.autopay.model.ResponseStatus.
 */
package standin;

import app.net.message.MessageType;
import app.proto.messages2.Messages8;
import com.google.protobuf.nano.MessageNano;

final class AutopayService {

    private static final int SUCCESS = 1;
    private static final int FAILURE = 2;

    private AutopayService() {
    }

    static void register(StandInServer server) {
        State state = server.state;

        server.handle(MessageType.AUTOPAY_LOGOUT_REQUEST_MESSAGE, body -> {
            Messages8.Attachment request = MessageNano.mergeFrom(new Messages8.Attachment(), body);
            Messages8.Label2 response = new Messages8.Label2();
            if (state.endAutopaySession(request.value)) {
                response.kind = SUCCESS;
            } else {
                response.kind = FAILURE;
                response.setText("Unknown session");
            }
            return StandInServer.Reply.of(MessageType.AUTOPAY_LOGOUT_RESPONSE, response);
        });
    }
}
