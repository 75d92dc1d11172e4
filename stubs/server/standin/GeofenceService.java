/*
 * Stand-in for the geofencing list of the POI server (app.message.GeofencingPoisRequest): the
 * service stations and restaurants within AREA metres of the driver, nearest first, each with the
 * fence radius and the stay that counts as a visit (app.gps.model.GeofencingPoi), and the area's
 * radius, after which the app asks again. The places come from outside the app
 * (StandInServer.addServicePoint).
 */
package standin;

import app.net.message.MessageType;
import app.proto.messages2.Messages6;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;
import java.util.List;

final class GeofenceService {

    /** The area listed around the driver, in metres. */
    static final int AREA = 2000;
    /** A fence's radius, in metres. */
    private static final int FENCE_RADIUS = 100;
    /** The stay inside a fence that counts as a visit, in milliseconds. */
    private static final long VISIT_TIME = 5 * 60 * 1000;

    private GeofenceService() {
    }

    static void register(StandInServer server) {
        State state = server.state;

        server.handle(MessageType.GEOFENCING_POIS_REQUEST, body -> {
            Messages6.Header request = MessageNano.mergeFrom(new Messages6.Header(), body);
            if (request.second == null) {
                throw new IOException("geofencing request without a position");
            }
            List<State.ServicePoint> points = state.servicePointsAround(request.second.latitude,
                    request.second.longitude, AREA);
            Messages6.Segment response = new Messages6.Segment();
            response.entries = new Messages6.Node2[points.size()];
            for (int i = 0; i < points.size(); i++) {
                State.ServicePoint point = points.get(i);
                Messages6.Node2 entry = new Messages6.Node2();
                entry.stamp = point.id;
                entry.kind = point.type;
                entry.detail = new Messages6.Header3();
                entry.detail.latitude = (float) point.latitude;
                entry.detail.longitude = (float) point.longitude;
                entry.count = FENCE_RADIUS;
                entry.offset = VISIT_TIME;
                response.entries[i] = entry;
            }
            response.setValue(AREA);
            return StandInServer.Reply.of(MessageType.GEOFENCING_POIS_RESPONSE, response);
        });
    }
}
