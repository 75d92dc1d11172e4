/*
 * Stand-in for the MAIN server's account without registration (app.network.login.WithoutRegistrationRequestMessage:
 * Reference2 with the chosen nick in title). A free nick gets an account of its own, answered NickChangeStatus OK with
 * its activation id (size) and user id (timestamp); a nick with a space, or none, is NICK_WRONG; a nick that an account
 * already has is NICK_BUSY with free nicks built from it to choose from (tags).
 */
package standin;

import app.net.message.MessageType;
import app.proto.messages2.MessageTypes2;
import com.google.protobuf.nano.MessageNano;

import java.util.ArrayList;
import java.util.List;

final class UnregisteredService {

    private static final int OK = 0;
    private static final int NICK_BUSY = 2;
    private static final int NICK_WRONG = 3;

    private UnregisteredService() {
    }

    static void register(StandInServer server) {
        State state = server.state;

        server.handle(MessageType.WITHOUT_REGISTRATION_REQUEST_MESSAGE, body -> {
            MessageTypes2.Reference2 request = MessageNano.mergeFrom(new MessageTypes2.Reference2(), body);
            String nick = request.title.trim();
            MessageTypes2.CacheStats response = new MessageTypes2.CacheStats();
            if (nick.isEmpty() || nick.contains(" ")) {
                response.kind = NICK_WRONG;
            } else if (state.findAccount(nick) != null) {
                response.kind = NICK_BUSY;
                List<String> free = new ArrayList<>();
                for (int n = 1; free.size() < 3; n++) {
                    if (state.findAccount(nick + n) == null) {
                        free.add(nick + n);
                    }
                }
                response.tags = free.toArray(new String[0]);
            } else {
                State.Account account = state.addAccount(nick, "", "");
                response.kind = OK;
                response.setSize(account.activationId);
                response.setTimestamp(account.userId);
            }
            return StandInServer.Reply.of(MessageType.WITHOUT_REGISTRATION_RESPONSE_MESSAGE, response);
        });
    }
}
