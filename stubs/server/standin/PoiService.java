/*
 * Stand-in for the traffic-report part of the POI server: reports sent by drivers, their
 * confirmations and cancellations (answered with a Kafka status), and the POI download around a
 * position, which returns the reports held within RADIUS metres. Report types are the values of
 * app.poi.alerts.RoadAlertType.
 */
package standin;

import app.net.message.MessageType;
import app.proto.messages2.Messages6;
import com.google.protobuf.nano.MessageNano;

import java.util.List;

final class PoiService {

    /** The download radius sent back as the statistics' distance (PoiDownloadState's default). */
    static final int RADIUS = 7000;

    private static final int POLICE = 1;
    private static final int SPEED_CAMERA = 2;
    private static final int INSPECTION = 3;
    private static final int DANGER = 4;
    private static final int UNDERCOVER = 8;

    private PoiService() {
    }

    static void register(StandInServer server) {
        State state = server.state;

        // A report with no dynamic type is kept under its POI type.
        server.handle(MessageType.MOBILE_NOTIFY_POI_REQUEST_MESSAGE, body -> {
            Messages6.Reading request = MessageNano.mergeFrom(new Messages6.Reading(), body);
            int type = request.getKind() != 0 ? request.getKind() : request.depth;
            state.addReport(type, request.target.latitude, request.target.longitude, request.timestamp,
                    request.origin.uptime);
            return StandInServer.Reply.status(true);
        });

        server.handle(MessageType.MOBILE_CONFIRM_POI_REQUEST_MESSAGE, body -> {
            Messages6.EventBatchV2 request = MessageNano.mergeFrom(new Messages6.EventBatchV2(), body);
            // The confirming driver thanks the report's author (ThanksService).
            state.thank(request.timestamp, request.payload == null ? "" : request.payload.getNickname());
            return StandInServer.Reply.status(state.confirm(request.timestamp));
        });

        server.handle(MessageType.MOBILE_CANCEL_POI_REQUEST_MESSAGE, body -> {
            Messages6.EventBatch request = MessageNano.mergeFrom(new Messages6.EventBatch(), body);
            return StandInServer.Reply.status(state.cancel(request.timestamp));
        });

        server.handle(MessageType.MOBILE_POI_ALERTS_REQUEST_MESSAGE, body -> {
            Messages6.Navigation request = MessageNano.mergeFrom(new Messages6.Navigation(), body);
            List<State.Report> reports = state.reportsAround(request.destination.latitude,
                    request.destination.longitude, RADIUS);
            Messages6.CacheSnapshot response = new Messages6.CacheSnapshot();
            response.header = statistics(reports);
            response.sections = new Messages6.Event3[reports.size()];
            for (int i = 0; i < reports.size(); i++) {
                response.sections[i] = dynamicPoi(reports.get(i));
            }
            return StandInServer.Reply.of(MessageType.POI_RESPONSE_MESSAGE, response);
        });
    }

    private static Messages6.Event3 dynamicPoi(State.Report report) {
        Messages6.Event3 poi = new Messages6.Event3();
        poi.timestamp = report.id;
        poi.setKind(report.type);
        poi.location = new Messages6.Header3();
        poi.location.latitude = (float) report.latitude;
        poi.location.longitude = (float) report.longitude;
        poi.flagged = report.confirmations > 0;
        poi.setLabel(report.nick);
        poi.setCount(report.confirmations);
        return poi;
    }

    private static Messages6.Stats statistics(List<State.Report> reports) {
        Messages6.Stats stats = new Messages6.Stats();
        for (State.Report report : reports) {
            switch (report.type) {
                case SPEED_CAMERA: stats.first++; break;
                case POLICE: stats.second++; break;
                case UNDERCOVER: stats.third++; break;
                case DANGER: stats.fourth++; break;
                case INSPECTION: stats.fifth++; break;
                default: break;
            }
        }
        stats.setExtra(RADIUS);
        return stats;
    }
}
