/*
 * Stand-in for the account part of the MAIN server that the registration steps and the sign-in services use:
 * accounts made from a sign-in service's token (RegistrationSocialMediaRequestMessage) and logging in with one
 * (LoginSocialMediaRequestMessage), the nick check, the phone number saved after registration, and the user's
 * avatar. A sign-in service's token stands here for its account: no service checks it. Status codes are those of
 * app.account.SocialRegistrationStatus, SocialLoginStatus, NickStatus and app.roadservice.model.UploadStatus.
 */
package standin;

import app.net.message.MessageType;
import app.proto.messages2.MessageTypes2;
import app.proto.messages2.Messages9;
import com.google.protobuf.nano.MessageNano;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

final class SocialAccountService {

    private static final int OK = 0;
    private static final int REGISTER_NICK_BUSY = 2;
    private static final int REGISTER_NICK_WRONG = 3;
    private static final int SOCIAL_MEDIA_ID_BUSY = 5;
    private static final int REGISTER_TOKEN_ERROR = 6;
    private static final int SOCIAL_USER_WRONG = 1;
    private static final int LOGIN_TOKEN_ERROR = 2;
    private static final int NICK_BUSY = 1;
    private static final int NICK_WRONG = 2;
    private static final int USER_NOT_FOUND = 1;
    private static final int UPLOAD_INVALID_FILE_FORMAT = 1;
    private static final int UPLOAD_SIZE_TOO_BIG = 2;
    private static final int AVATAR_MAX_BYTES = 2 * 1024 * 1024;
    private static final String DEFAULT_NICK = "$DEFAULT";

    private SocialAccountService() {
    }

    /** app.login2.AuthType ordinals that share one sign-in service (both Google kinds share one). */
    static List<Integer> sameService(int authType) {
        return authType == 3 || authType == 4 ? Arrays.asList(3, 4) : Collections.singletonList(authType);
    }

    private static String serviceName(int authType) {
        return authType == 2 ? "facebook" : authType == 5 ? "huawei" : "google";
    }

    static void register(StandInServer server) {
        State state = server.state;

        server.handle(MessageType.REGISTRATION_SOCIAL_MEDIA_REQUEST_MESSAGE, body -> {
            MessageTypes2.RequestRecord request = MessageNano.mergeFrom(new MessageTypes2.RequestRecord(), body);
            String nick = request.agent.trim();
            // "$DEFAULT": the registration asked no nick; the server picks a free one after the sign-in service.
            if (nick.equals(DEFAULT_NICK)) {
                String base = serviceName(request.getStatus());
                nick = base;
                for (int i = 2; state.findAccount(nick) != null; i++) {
                    nick = base + i;
                }
            }
            MessageTypes2.TimeWindow response = new MessageTypes2.TimeWindow();
            if (request.name.isEmpty()) {
                response.count = REGISTER_TOKEN_ERROR;
            } else if (state.findSocialAccount(sameService(request.getStatus()), request.name) != null) {
                response.count = SOCIAL_MEDIA_ID_BUSY;
            } else if (nick.isEmpty() || nick.contains(" ")) {
                response.count = REGISTER_NICK_WRONG;
            } else if (state.findAccount(nick) != null) {
                response.count = REGISTER_NICK_BUSY;
            } else {
                State.Account account = state.addAccount(nick, "", "");
                account.socialType = request.getStatus();
                account.socialToken = request.name;
                for (MessageTypes2.ListItem statement : request.events) {
                    state.answerStatement(account.userId, statement.timestamp, true);
                }
                response.count = OK;
                response.setStartNanos(account.activationId);
                response.setEndNanos(account.userId);
            }
            return StandInServer.Reply.of(MessageType.REGISTRATION_SOCIAL_MEDIA_RESPONSE_MESSAGE, response);
        });

        server.handle(MessageType.LOGIN_SOCIAL_MEDIA_REQUEST_MESSAGE, body -> {
            MessageTypes2.DetailedRecordMessage request = MessageNano.mergeFrom(new MessageTypes2.DetailedRecordMessage(), body);
            MessageTypes2.CountDetailMessage response = new MessageTypes2.CountDetailMessage();
            State.Account account = state.findSocialAccount(sameService(request.getStatus()), request.title);
            if (request.title.isEmpty()) {
                response.count = LOGIN_TOKEN_ERROR;
            } else if (account == null) {
                response.count = SOCIAL_USER_WRONG;
            } else {
                response.count = OK;
                response.detail = MainService.signedIn(account);
            }
            return StandInServer.Reply.of(MessageType.LOGIN_SOCIAL_MEDIA_RESPONSE_MESSAGE, response);
        });

        // A nick held by another account is busy; the answer then proposes free ones made from it.
        server.handle(MessageType.CHECK_NICK_REQUEST_MESSAGE, body -> {
            MessageTypes2.NamedInfoMessage request = MessageNano.mergeFrom(new MessageTypes2.NamedInfoMessage(), body);
            String nick = request.name.trim();
            MessageTypes2.StringListMessage response = new MessageTypes2.StringListMessage();
            if (nick.isEmpty() || nick.contains(" ")) {
                response.code = NICK_WRONG;
            } else if (state.findAccount(nick) != null) {
                response.code = NICK_BUSY;
                String[] proposals = new String[3];
                for (int i = 2, found = 0; found < proposals.length; i++) {
                    if (state.findAccount(nick + i) == null) {
                        proposals[found++] = nick + i;
                    }
                }
                response.values = proposals;
            } else {
                response.code = OK;
            }
            return StandInServer.Reply.of(MessageType.CHECK_NICK_RESPONSE_MESSAGE, response);
        });

        // The phone number for the user named in the header.
        server.handle(MessageType.SAVE_PHONE_REQUEST_MESSAGE, body -> {
            MessageTypes2.ItemWithChild request = MessageNano.mergeFrom(new MessageTypes2.ItemWithChild(), body);
            State.Account account = request.child == null ? null : state.account(request.child.limit);
            MessageTypes2.Priority response = new MessageTypes2.Priority();
            response.value = account == null ? USER_NOT_FOUND : OK;
            if (account != null) {
                account.phone = request.label;
            }
            return StandInServer.Reply.of(MessageType.SAVE_PHONE_RESPONSE_MESSAGE, response);
        });

        // An avatar is a JPEG or PNG picture of at most 2 MB; it replaces the one the user had.
        server.handle(MessageType.SEND_AVATAR_REQUEST, body -> {
            Messages9.Blob request = MessageNano.mergeFrom(new Messages9.Blob(), body);
            State.Account account = request.info == null ? null : state.account(request.info.getUpdated());
            byte[] data = request.data;
            boolean jpeg = data.length > 2 && (data[0] & 0xff) == 0xff && (data[1] & 0xff) == 0xd8;
            boolean png = data.length > 4 && (data[0] & 0xff) == 0x89 && data[1] == 'P' && data[2] == 'N' && data[3] == 'G';
            Messages9.Version response = new Messages9.Version();
            if (account == null || !jpeg && !png) {
                response.value = UPLOAD_INVALID_FILE_FORMAT;
            } else if (data.length > AVATAR_MAX_BYTES) {
                response.value = UPLOAD_SIZE_TOO_BIG;
            } else {
                account.avatar = data;
                response.value = OK;
            }
            return StandInServer.Reply.of(MessageType.SEND_AVATAR_RESPONSE, response);
        });

        server.handle(MessageType.REMOVE_AVATAR_REQUEST_MESSAGE, body -> {
            Messages9.Body request = MessageNano.mergeFrom(new Messages9.Body(), body);
            State.Account account = request.info == null ? null : state.account(request.info.getUpdated());
            Messages9.Level response = new Messages9.Level();
            response.value = account == null || account.avatar == null ? USER_NOT_FOUND : OK;
            if (account != null) {
                account.avatar = null;
            }
            return StandInServer.Reply.of(MessageType.REMOVE_AVATAR_RESPONSE_MESSAGE, response);
        });
    }
}
