/*
 * Stand-in for the YU insurance server (group 12) and the YU kilometres server (group 20): the buy
 * applications and the call-back requests. An application (app.insurance.messages.
 * InsuranceApplicationRequestMessage: the offer with the driver's choices) is kept under its kiosk
 * offer id and answered as the server's application (InsuranceApplicationResponseMessage; the
 * helpline takes calls), with what the server had set on it. A phone number left for a call-back
 * (PhoneRequestMessage on YU; app.network.messages.fentador.SendContactNumberRequest, or
 * RemindLaterContactRequest when it is too early to buy, on the kilometres server) is kept for the
 * insurer's helpline and answered with the empty status (EmptyStatusMessage) or the accepted flag
 * (SendContactNumberResponse, RemindLaterContactResponse). A request without a header, an offer or
 * a number gets no answer.
 */
package standin;

import app.net.message.MessageType;
import app.proto.messages.Messages4;
import app.proto.messages2.Messages13;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

final class InsuranceService {

    private InsuranceService() {
    }

    static void register(StandInServer server) {
        State state = server.state;

        server.handle(MessageType.INSURANCE_APPLICATION_REQUEST_MESSAGE, body -> {
            Messages13.Pair2 request = MessageNano.mergeFrom(new Messages13.Pair2(), body);
            if (request.primary == null || request.secondary == null) {
                throw new IOException("application without a header or an offer");
            }
            Messages13.Config application = request.secondary;
            Messages13.Config kept = state.yuApplication(application.endTime);
            if (kept == null) {
                kept = newApplication();
            }
            // What the server sets and the app does not send back: the agent's note, the monthly
            // payment terms, the documents, the statements, the summary price and the monthly minimum.
            application.setLabel(kept.getTag());
            application.config = kept.config;
            application.extras = kept.extras;
            application.entries = kept.entries;
            application.meta = kept.meta;
            application.setLimit(kept.getVersion());
            state.keepYuApplication(application.endTime, application);
            return reply(application);
        });

        server.handle(MessageType.PHONE_REQUEST_MESSAGE, body -> {
            Messages13.LabeledBlob request = MessageNano.mergeFrom(new Messages13.LabeledBlob(), body);
            if (request.value == null || request.label == null || request.label.trim().isEmpty()) {
                throw new IOException("call-back request without a header or a number");
            }
            state.addCallBack(request.label.trim());
            return StandInServer.Reply.of(MessageType.EMPTY_STATUS_MESSAGE, new Messages13.LabeledBlob());
        });

        server.handle(MessageType.SEND_CONTACT_NUMBER_REQUEST_FENTADOR, body -> {
            Messages4.Record request = MessageNano.mergeFrom(new Messages4.Record(), body);
            if (request.payload == null || request.getName().trim().isEmpty()) {
                throw new IOException("call-back request without a header or a number");
            }
            state.addCallBack(request.getName().trim());
            return StandInServer.Reply.of(MessageType.SEND_CONTACT_NUMBER_RESPONSE, new Messages4.Flag().setEnabled(true));
        });

        server.handle(MessageType.REMIND_LATER_CONTACT_REQUEST, body -> {
            Messages4.Entry2 request = MessageNano.mergeFrom(new Messages4.Entry2(), body);
            if (request.header == null || request.getType().trim().isEmpty()) {
                throw new IOException("remind-later request without a header or a number");
            }
            state.addCallBack(request.getType().trim());
            return StandInServer.Reply.of(MessageType.REMIND_LATER_CONTACT_RESPONSE, new Messages4.Toggle2().setValue(true));
        });
    }

    /** An application the server has set nothing on yet: no note, terms, documents, statements or price. */
    private static Messages13.Config newApplication() {
        Messages13.Config application = new Messages13.Config();
        application.config = new Messages13.KeyValue();
        application.meta = new Messages13.ChunkInfo();
        return application;
    }

    private static StandInServer.Reply reply(Messages13.Config application) {
        Messages13.Flag response = new Messages13.Flag();
        response.detail = application;
        response.setEnabled(true);
        return StandInServer.Reply.of(MessageType.INSURANCE_APPLICATION_RESPONSE_MESSAGE, response);
    }
}
