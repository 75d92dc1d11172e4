/*
 * Stand-in for the traffic-report part of the POI server: reports sent by drivers, their
 * confirmations and cancellations (answered with a Kafka status), and the POI download around a
 * position, which returns the reports held within RADIUS metres. While the driver drives, the traffic events ahead:
 * the ids of the traffic events held (TrafficInfoService's kinds) within AHEAD metres of the positions sent, then
 * those events by their ids (their kind, place, reporter and delay). Report types are the values of
 * app.poi.alerts.RoadAlertType.
 */
package standin;

import app.net.message.MessageType;
import app.proto.messages2.Messages6;
import com.google.protobuf.nano.MessageNano;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class PoiService {

    /** The download radius sent back as the statistics' distance (PoiDownloadState's default). */
    static final int RADIUS = 7000;
    /** How far (metres) from a position the driver sent a traffic event counts as ahead. */
    static final int AHEAD = 2000;

    /** RoadAlertType value of a traffic event to rallevik.type.TrafficInformType value. */
    private static final Map<Integer, Integer> INFORM_TYPES = Map.of(4, 8, 5, 9, 6, 1, 7, 2);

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

        // The ids of the traffic events near the positions sent; no areas.
        server.handle(MessageType.TRAFFIC_POIS_INFORM_REQUEST_MESSAGE, body -> {
            Messages6.Record7 request = MessageNano.mergeFrom(new Messages6.Record7(), body);
            Set<Long> ids = new LinkedHashSet<>();
            for (Messages6.Detail position : request.details) {
                for (State.Report report : state.reportsAround(position.location.latitude, position.location.longitude, AHEAD)) {
                    if (INFORM_TYPES.containsKey(report.type)) {
                        ids.add(report.id);
                    }
                }
            }
            Messages6.Stamps response = new Messages6.Stamps();
            response.ids = ids.stream().mapToLong(Long::longValue).toArray();
            return StandInServer.Reply.of(MessageType.RALLE_VIK_IDS_RESPONSE_PARSER, response);
        });

        // The traffic events of the ids asked for: kind, place, who reported it and its delay (minutes); unknown ids
        // and areas have none.
        server.handle(MessageType.RALLE_VIK_DETAILS_REQUEST_MESSAGE, body -> {
            Messages6.Counters request = MessageNano.mergeFrom(new Messages6.Counters(), body);
            List<Messages6.Item> items = new ArrayList<>();
            for (long id : request.samples) {
                State.Report report = state.report(id);
                if (report != null && INFORM_TYPES.containsKey(report.type)) {
                    Messages6.Item item = new Messages6.Item().setPriority(TrafficInfoService.EVENT_DELAYS.get(report.type) / 60);
                    item.sequence = report.id;
                    item.kind = INFORM_TYPES.get(report.type);
                    item.label = TrafficInfoService.EVENT_NAMES.get(report.type);
                    item.description = report.nick;
                    item.owner = new Messages6.Header3();
                    item.owner.latitude = (float) report.latitude;
                    item.owner.longitude = (float) report.longitude;
                    items.add(item);
                }
            }
            Messages6.Catalog response = new Messages6.Catalog();
            response.items = items.toArray(new Messages6.Item[0]);
            return StandInServer.Reply.of(MessageType.TRAFFIC_POIS_RESPONSE_PARSER, response);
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
