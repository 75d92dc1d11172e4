/*
 * Stand-in for the Y-KEY part of the MAIN server (group 6): a one-time authorization code handed to
 * the user (network.ykey.v2.YkeyGenerateCodeRequest), which a partner's service may then ask to have
 * confirmed; the app polls the code's state (YkeyCheckForValidationRequest), the user confirms or
 * denies (YkeyValidateRequest) and a code the app drops is forgotten (YkeyRemoveCodeRequest). States
 * are those of app.ykey.convert.ValidationState; a partner's request comes from the test
 * (StandInServer.askYkeyValidation), as no partner service stands here.
 */
package standin;

import app.net.message.MessageType;
import app.proto.messages2.MessageTypes2;
import com.google.protobuf.nano.MessageNano;

final class YkeyService {

    static final int UNKNOWN = 0;
    static final int NEW = 1;
    static final int DURING_VALIDATION = 2;
    static final int ACCEPTED = 3;
    static final int DENIED = 4;

    /** How long a new code may be used, in seconds (the app counts it down). */
    private static final int CODE_VALIDITY = 300;

    private YkeyService() {
    }

    static void register(StandInServer server) {
        State state = server.state;

        server.handle(MessageType.YKEY_GENERATE_CODE_REQUEST, body -> {
            State.Ykey ykey = state.newYkey(CODE_VALIDITY);
            MessageTypes2.Group response = new MessageTypes2.Group();
            response.name = ykey.code;
            response.count = ykey.validity;
            return StandInServer.Reply.of(MessageType.YKEY_GENERATE_CODE_RESPONSE, response);
        });

        server.handle(MessageType.YKEY_CHECK_FOR_VALIDATION_REQUEST, body -> {
            MessageTypes2.Reference request = MessageNano.mergeFrom(new MessageTypes2.Reference(), body);
            State.Ykey ykey = state.ykey(request.title);
            MessageTypes2.Rating response = new MessageTypes2.Rating();
            if (ykey == null) {
                response.first = UNKNOWN;
            } else {
                response.first = ykey.state;
                response.second = ykey.validity;
                response.setNote(ykey.source);
            }
            return StandInServer.Reply.of(MessageType.YKEY_CHECK_FOR_VALIDATION_RESPONSE, response);
        });

        // Only a code a partner asked about can be confirmed or denied.
        server.handle(MessageType.YKEY_VALIDATE_REQUEST, body -> {
            MessageTypes2.Flagged request = MessageNano.mergeFrom(new MessageTypes2.Flagged(), body);
            state.answerYkey(request.title, request.enabled ? ACCEPTED : DENIED);
            return StandInServer.Reply.of(MessageType.YKEY_VALIDATE_RESPONSE, new MessageTypes2.Wrapper());
        });

        server.handle(MessageType.YKEY_REMOVE_CODE_REQUEST, body -> {
            MessageTypes2.Link request = MessageNano.mergeFrom(new MessageTypes2.Link(), body);
            state.removeYkey(request.title);
            return StandInServer.Reply.of(MessageType.YKEY_REMOVE_CODE_RESPONSE, new MessageTypes2.Wrapper());
        });
    }
}
