/*
 * Stand-in for the Autopay account part of the MAIN server (group 13, app.autopay.messages): a user logged in to
 * Autopay holds a session token; the login (AutopayLoginRequestMessage) opens one for a signed-in user (a user id in
 * the header) and answers it with what the server holds of the user's account and the Autopay registration page
 * (the provider's, which can't be had here); a device with no user is refused (FAILURE). StandInServer.openAutopaySession
 * opens one as the login would. The logout request (AutopayLogoutRequestMessage, the token in the Attachment's value) ends that session and answers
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

        server.handle(MessageType.AUTOPAY_LOGIN_REQUEST_MESSAGE, body -> {
            Messages8.Reference request = MessageNano.mergeFrom(new Messages8.Reference(), body);
            long user = DashboardService.userOf(request.content);
            State.Account account = state.account(user);
            Messages8.LoginResult response = new Messages8.LoginResult();
            if (user == 0) {
                response.kind = FAILURE;
                response.errorMessage = "No user";
            } else {
                String token = state.openAutopaySession();
                Messages8.ContactInfo data = new Messages8.ContactInfo();
                data.id = "https://cards.example/autopay/register?session=" + token;
                data.setFirstName(token).setLastName("NEW").setPhone("PERSON").setEmail(account == null ? "" : account.email)
                        .setStreet(account == null ? "" : account.phone).setCity(account == null ? "" : account.nick).setRegion("").setCountry("")
                        .setPostalCode("pl").setWebsite("").setOptedIn(false);
                response.kind = SUCCESS;
                response.data = data;
            }
            return StandInServer.Reply.of(MessageType.AUTOPAY_LOGIN_RESPONSE, response);
        });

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
