/*
 * Stand-in for the account part of the MAIN server: registration, login, the start-app call, password
 * reminder and reset, and profile changes, answered from the accounts the stand-in holds; and the
 * e-mails the app has the server send (app.network.ack.SendEmailRequest), kept as delivered. Status codes are
 * those of app.account.ProfileEditStatus, app.account.LoginStatus, app.account.LoginCheckStatus,
 * TokenCheckResponse.TokenCheckResult, app.user.NetworkStatus and app.roadservice.model.ErrorCode.
 */
package standin;

import app.net.message.MessageType;
import app.proto.messages2.MessageTypes2;
import app.proto.messages2.Records;
import com.google.protobuf.nano.MessageNano;

final class MainService {

    private static final int OK = 0;
    private static final int NICK_BUSY = 2;
    private static final int NICK_WRONG = 3;
    private static final int EMAIL_BUSY = 4;
    private static final int EMAIL_WRONG = 5;
    private static final int PASSWORD_WRONG = 6;
    private static final int LOGIN_WRONG = 1;
    private static final int LOGIN_PASSWORD_WRONG = 2;
    private static final int ACCESS_TOKEN_ERROR = 3;
    private static final int TOKEN_NOT_FOUND = 1;
    private static final int TOKEN_OK = 4;
    private static final int WRONG_PASSWORD = 1;
    private static final int WRONG_EMAIL = 2;
    private static final int BUSY_EMAIL = 3;
    private static final int PROFILE_NICK_BUSY = 5;
    private static final int PROFILE_NICK_WRONG = 6;
    private static final int EMAIL_FREE = 0;
    private static final int EMAIL_OF_ACCOUNT = 1;
    private static final int EMAIL_NOT_AN_ADDRESS = 3;
    private static final String DEFAULT_NICK = "$DEFAULT";
    private static final int USER_NOT_FOUND = 1;

    private MainService() {
    }

    static void register(StandInServer server) {
        State state = server.state;

        server.handle(MessageType.REGISTRATION_REQUEST_MESSAGE, body -> {
            MessageTypes2.Article request = MessageNano.mergeFrom(new MessageTypes2.Article(), body);
            String nick = request.name.trim();
            String email = request.type.trim();
            // "$DEFAULT": the register screens asked no nick (LoginViewModel); the server picks a free one from the e-mail.
            if (nick.equals(DEFAULT_NICK)) {
                String base = email.replaceAll("@.*", "").replaceAll("[^\\p{L}0-9-]", "");
                nick = base;
                for (int i = 2; state.findAccount(nick) != null; i++) {
                    nick = base + i;
                }
            }
            MessageTypes2.Metrics response = new MessageTypes2.Metrics();
            if (nick.isEmpty() || nick.contains(" ")) {
                response.count = NICK_WRONG;
            } else if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                response.count = EMAIL_WRONG;
            } else if (request.description.isEmpty()) {
                response.count = PASSWORD_WRONG;
            } else if (state.findAccount(nick) != null) {
                response.count = NICK_BUSY;
            } else if (state.findAccount(email) != null) {
                response.count = EMAIL_BUSY;
            } else {
                State.Account account = state.addAccount(nick, email, request.description);
                response.count = OK;
                response.setStartTime(account.activationId);
                response.setEndTime(account.userId);
                response.setLabel(account.nick);
            }
            return StandInServer.Reply.of(MessageType.REGISTRATION_RESPONSE_MESSAGE, response);
        });

        // Whether an e-mail may still register; app.account.SignUpStatus in CountMessage2.count.
        server.handle(MessageType.CHECK_EMAIL_REQUEST, body -> {
            MessageTypes2.NamedMetadataMessage request = MessageNano.mergeFrom(new MessageTypes2.NamedMetadataMessage(), body);
            String email = request.name.trim();
            MessageTypes2.CountMessage2 response = new MessageTypes2.CountMessage2();
            response.count = !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+") ? EMAIL_NOT_AN_ADDRESS
                    : state.findAccount(email) != null ? EMAIL_OF_ACCOUNT : EMAIL_FREE;
            return StandInServer.Reply.of(MessageType.CHECK_EMAIL_RESPONSE_MESSAGE, response);
        });

        server.handle(MessageType.LOGIN_REQUEST_MESSAGE, body -> {
            MessageTypes2.Profile request = MessageNano.mergeFrom(new MessageTypes2.Profile(), body);
            State.Account account = state.findAccount(request.url);
            MessageTypes2.PageResponse response = new MessageTypes2.PageResponse();
            response.index = account == null ? LOGIN_WRONG
                    : account.password.equals(request.title) ? OK : LOGIN_PASSWORD_WRONG;
            if (response.index == OK) {
                response.page = signedIn(account);
            }
            return StandInServer.Reply.of(MessageType.LOGIN_RESPONSE_MESSAGE, response);
        });

        // The start-app call names its user in the header; a token, when sent, must be one the
        // auth stand-in issued to that user.
        server.handle(MessageType.START_APP_REQUEST, body -> {
            MessageTypes2.Record request = MessageNano.mergeFrom(new MessageTypes2.Record(), body);
            State.Account account = state.account(request.detail.limit);
            String token = request.detail.getAlias();
            if (account == null || !token.isEmpty() && AuthHttp.userIdOf(token) != account.userId) {
                MessageTypes2.Attribute error = new MessageTypes2.Attribute();
                error.setType(ACCESS_TOKEN_ERROR);
                return StandInServer.Reply.of(MessageType.GENERAL_EXCEPTION_RESPONSE_MESSAGE_SIGN_IN, error);
            }
            account.fcmToken = request.getLabel();
            account.advertisingId = request.getTag();
            MessageTypes2.Stats response = new MessageTypes2.Stats();
            response.setTimestamp(account.userId);
            response.setHost(account.fcmToken);
            response.setName(account.advertisingId);
            response.setTag(account.phone);
            return StandInServer.Reply.of(MessageType.PROFILE_RESPONSE, response);
        });

        // A known nick or e-mail gets a reset token (the mail's link); LoginCheckStatus in SizeMessage.size.
        server.handle(MessageType.PASSWORD_REMINDER_REQUEST_MESSAGE, body -> {
            MessageTypes2.NamedChildItem request = MessageNano.mergeFrom(new MessageTypes2.NamedChildItem(), body);
            State.Account account = state.findAccount(request.label.trim());
            MessageTypes2.SizeMessage response = new MessageTypes2.SizeMessage();
            response.size = account == null ? LOGIN_WRONG : OK;
            if (account != null) {
                state.newResetToken(account);
            }
            return StandInServer.Reply.of(MessageType.PASSWORD_REMAINDER_RESPONSE_MESSAGE, response);
        });

        // Deletes the account of the user named in the header; DeleteAccountStatus in IntValue.value.
        server.handle(MessageType.DELETE_USER_REQUEST_MESSAGE, body -> {
            MessageTypes2.Wrapper2 request = MessageNano.mergeFrom(new MessageTypes2.Wrapper2(), body);
            State.Account account = request.payload == null ? null : state.account(request.payload.limit);
            MessageTypes2.IntValue response = new MessageTypes2.IntValue();
            response.value = account == null ? USER_NOT_FOUND : OK;
            if (account != null) {
                state.removeAccount(account);
            }
            return StandInServer.Reply.of(MessageType.DELETE_ACCOUNT_RESPONSE_MESSAGE, response);
        });

        // Without a password the token is only checked; with one the password is replaced and the token used.
        server.handle(MessageType.RESET_PASSWORD_REQUEST, body -> {
            MessageTypes2.Label2 request = MessageNano.mergeFrom(new MessageTypes2.Label2(), body);
            State.Account account = state.accountByResetToken(request.title);
            MessageTypes2.Count response = new MessageTypes2.Count();
            if (account == null) {
                response.value = TOKEN_NOT_FOUND;
            } else if (!request.hasSuffix()) {
                response.value = TOKEN_OK;
            } else {
                account.password = request.getSuffix();
                state.useResetToken(request.title);
                response.value = OK;
            }
            return StandInServer.Reply.of(MessageType.TOKEN_CHECK_RESPONSE, response);
        });

        // Changes what the request carries for the user named in its header; the current password
        // must match when one is sent. NetworkStatus in Code.code.
        server.handle(MessageType.UPDATE_USER_PROFILE_REQUEST, body -> {
            MessageTypes2.Event request = MessageNano.mergeFrom(new MessageTypes2.Event(), body);
            State.Account account = request.meta == null ? null : state.account(request.meta.limit);
            MessageTypes2.Code response = new MessageTypes2.Code();
            State.Account other = null;
            if (account == null || request.hasId() && !account.password.equals(request.getId())) {
                response.code = WRONG_PASSWORD;
            } else if (request.hasName() && (request.getName().trim().isEmpty() || request.getName().contains(" "))) {
                response.code = PROFILE_NICK_WRONG;
            } else if (request.hasName() && (other = state.findAccount(request.getName())) != null && other != account) {
                response.code = PROFILE_NICK_BUSY;
            } else if (request.hasSource() && !request.getSource().matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                response.code = WRONG_EMAIL;
            } else if (request.hasSource() && (other = state.findAccount(request.getSource())) != null && other != account) {
                response.code = BUSY_EMAIL;
            } else {
                if (request.hasName()) account.nick = request.getName();
                if (request.hasSource()) account.email = request.getSource();
                if (request.hasTarget()) account.password = request.getTarget();
                if (request.hasTag()) account.phone = request.getTag();
                response.code = OK;
            }
            return StandInServer.Reply.of(MessageType.ACCOUNT_STATUS_RESPONSE_MESSAGE, response);
        });

        // A mail needs a recipient; it is kept as sent and confirmed.
        server.handle(MessageType.SEND_EMAIL_REQUEST, body -> {
            Records.Request2 request = MessageNano.mergeFrom(new Records.Request2(), body);
            if (request.host.trim().isEmpty()) {
                return StandInServer.Reply.of(MessageType.GENERAL_EXCEPTION_RESPONSE_MESSAGE_SIGN_IN,
                        new MessageTypes2.Attribute());
            }
            state.addMail(new State.Mail(request.host, request.getBody(), request.method, request.path,
                    request.headers.length));
            return StandInServer.Reply.of(MessageType.CONFIRM_RESPONSE, new Records.Heartbeat());
        });
    }

    /** The signed-in user as app.user.UserDb reads it, and the activation id. */
    static MessageTypes2.Envelope signedIn(State.Account account) {
        MessageTypes2.Envelope page = new MessageTypes2.Envelope();
        page.request = new MessageTypes2.DetailedMessage();
        page.request.setTimestamp(account.userId);
        page.request.setName(account.nick);
        page.request.setTitle(account.email);
        page.request.setAuthor(account.phone);
        page.request.setSource(account.fcmToken);
        page.request.setNote(account.advertisingId);
        page.request.setEnabled(true);
        page.response = new MessageTypes2.CounterMessage().setValue(account.activationId);
        return page;
    }
}
