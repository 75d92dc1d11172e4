/*
 * Stand-in for the Kafka ingest (KAFKA server): the analytics events the app uploads
 * (app.network.messages.analytics.AnalyticsRequestMessage, group 24), kept with the user of their
 * header and answered with the Kafka status. An event needs its header and its payload. Also the cell-tower
 * readings (app.message.BtsMessage, group 2), kept in the order they came, and the users' answers to
 * statements (app.message.trip.ActionRequest, group 2), and the GPS track uploads (app.message.LocationUploadRequest,
 * group 25), kept with their user and distance, and the advert statistics (app.message.AdvertsRequest, group 2),
 * kept in the order they came.
 */
package standin;

import app.net.message.MessageType;
import app.proto.messages2.Messages;
import app.proto.messages2.Messages11;
import app.proto.messages2.Records;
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

        // Cell-tower readings (app.message.BtsMessage): kept when the batch has its header and a reading.
        server.handle(MessageType.BTS_MESSAGE, body -> {
            Messages11.Summary request = MessageNano.mergeFrom(new Messages11.Summary(), body);
            if (request.header == null || request.items.length == 0) {
                return StandInServer.Reply.status(false);
            }
            state.addBtsReadings(request.items);
            return StandInServer.Reply.status(true);
        });

        // The user's answers to statements (terms), app.message.trip.ActionRequest: kept per user of the header.
        server.handle(MessageType.ACTION_REQUEST, body -> {
            Messages11.Response2 request = MessageNano.mergeFrom(new Messages11.Response2(), body);
            if (request.meta == null || request.details.length == 0) {
                return StandInServer.Reply.status(false);
            }
            for (Messages11.Detail2 answer : request.details) {
                state.answerStatement(request.meta.getUserId(), answer.code, answer.enabled);
            }
            return StandInServer.Reply.status(true);
        });

        // A GPS track upload: kept when it has its header and its samples.
        server.handle(MessageType.LOCATION_UPLOAD_REQUEST, body -> {
            Records.Bundle2 request = MessageNano.mergeFrom(new Records.Bundle2(), body);
            if (request.common == null || request.data.length == 0) {
                return StandInServer.Reply.status(false);
            }
            state.addLocationUpload(new State.LocationUpload(DashboardService.userOf(request.common), request.version,
                    request.data));
            return StandInServer.Reply.status(true);
        });

        // Advert statistics (app.message.AdvertsRequest): kept when the report has its header and a POI advert or banner entry.
        server.handle(MessageType.PUSH_ADVERT_DATA_REQUEST, body -> {
            Messages11.Report request = MessageNano.mergeFrom(new Messages11.Report(), body);
            if (request.summary == null || request.intervals.length + request.tags.length == 0) {
                return StandInServer.Reply.status(false);
            }
            state.addAdvertStatistics(request);
            return StandInServer.Reply.status(true);
        });
    }
}
