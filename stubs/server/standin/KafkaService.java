/*
 * Stand-in for the Kafka ingest (KAFKA server): the analytics events the app uploads
 * (app.network.messages.analytics.AnalyticsRequestMessage, group 24), kept with the user of their
 * header and answered with the Kafka status. An event needs its header and its payload.
 */
package standin;

import app.net.message.MessageType;
import app.proto.messages2.Messages;
import com.google.protobuf.nano.MessageNano;

final class KafkaService {

    private KafkaService() {
    }

    static void register(StandInServer server) {
        State state = server.state;

        server.handle(MessageType.ANALYTICS_PROTO_REQUEST_MESSAGE, body -> {
            Messages.BlobRecord request = MessageNano.mergeFrom(new Messages.BlobRecord(), body);
            if (request.meta == null || !request.hasBlob()) {
                return StandInServer.Reply.status(false);
            }
            state.addAnalytics(new State.AnalyticsRecord(request.meta.duration, request.kind, request.version,
                    request.sequence, request.getBlob()));
            return StandInServer.Reply.status(true);
        });
    }
}
