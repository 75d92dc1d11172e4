/*
 * Stand-in for the NAVI server (group 15), which computes routes on a road network that can't be had
 * here: no routing engine is rebuilt. A route (app.network.response.RouteWithPoisRequest) runs in
 * straight segments between the request's points, each with its length and a time at a plain speed
 * (SPEED_KMH). Its steps are laid out the way app.geo.util.RouteMapper reads them: per segment, one
 * step that departs from its first point and one that arrives at its last (the leg's end), both
 * named after the place of the geocode stand-in nearest that last point (within PLACE_RANGE_METERS;
 * none there, no name; no road numbers are known here, so no reference); the geometry is a polyline
 * of precision 6. Each route is kept under its id, so that the route-id request
 * (RouteIdRequest) is answered with the petrol stations of the state near that route, and the full
 * progress request (RouteProgressRequest2) with the route from the driver's position to the points
 * still ahead.
 */
package standin;

import app.net.message.MessageType;
import app.proto.messages.Messages2;
import app.route.model.ManeuverModifier;
import app.route.model.ManeuverType;
import app.route.model.Route;
import app.route.model.RouteManeuver;
import app.route.model.RouteMode;
import app.route.model.RouteStep2;
import com.google.protobuf.nano.MessageNano;
import pl.lorletix.libraries.network.model.Coordinates;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class NaviService {

    /** The plain speed that gives each segment its time. */
    static final double SPEED_KMH = 50;
    /** How far from the route a petrol station may lie to be listed on it. */
    private static final double POI_RANGE_METERS = 1000;
    /** app.route.model.PoiCategory.PETROL_STATION's ordinal. */
    private static final int PETROL_STATION = 1;
    /** How far from a segment's end a place may lie to name its steps. */
    private static final int PLACE_RANGE_METERS = 200;

    private NaviService() {
    }

    static void register(StandInServer server) {
        State state = server.state;
        Map<Long, List<double[]>> routes = Collections.synchronizedMap(new HashMap<>());
        long[] lastId = {0};

        server.handle(MessageType.ROUTE_WITH_POIS_REQUEST, body -> {
            Messages2.Config request = MessageNano.mergeFrom(new Messages2.Config(), body);
            List<double[]> points = new ArrayList<>();
            for (Messages2.Placemark placemark : request.tags) {
                points.add(new double[] {placemark.point.getY(), placemark.point.getX()});
            }
            return routeReply(state, points, routes, lastId);
        });

        server.handle(MessageType.ROUTE_PROGRESS_REQUEST2, body -> {
            Messages2.Measurement request = MessageNano.mergeFrom(new Messages2.Measurement(), body);
            List<double[]> route = routes.get(request.getTimestamp());
            if (route == null) {
                return error("UNKNOWN_ROUTE", "No route " + request.getTimestamp());
            }
            // The points still ahead are those nearer to the end, along the route, than what remains.
            List<double[]> points = new ArrayList<>();
            points.add(new double[] {request.range.getY(), request.range.getX()});
            double toEnd = 0;
            List<double[]> ahead = new ArrayList<>();
            for (int i = route.size() - 1; i > 0; i--) {
                ahead.add(0, route.get(i));
                toEnd += length(route.get(i - 1), route.get(i));
                if (toEnd >= request.getRatio()) {
                    break;
                }
            }
            points.addAll(ahead);
            return routeReply(state, points, routes, lastId);
        });

        server.handle(MessageType.ROUTE_ID_REQUEST, body -> {
            Messages2.Reading request = MessageNano.mergeFrom(new Messages2.Reading(), body);
            List<double[]> route = routes.getOrDefault(request.getStamp(), Collections.emptyList());
            Messages2.Batch3 response = new Messages2.Batch3();
            response.setStamp(request.getStamp());
            List<Messages2.Frame> frames = new ArrayList<>();
            for (State.PetrolStation station : state.petrolStationsWithin(-90, -180, 90, 180)) {
                double along = 0;
                for (int i = 0; i + 1 < route.size(); i++) {
                    double[] near = nearest(route.get(i), route.get(i + 1), station.latitude, station.longitude);
                    double off = State.distance(near[0], near[1], station.latitude, station.longitude);
                    if (off <= POI_RANGE_METERS) {
                        frames.add(frame(station, along + length(route.get(i), near), off));
                        break;
                    }
                    along += length(route.get(i), route.get(i + 1));
                }
            }
            response.frames = frames.toArray(new Messages2.Frame[0]);
            return StandInServer.Reply.of(MessageType.POIS_ON_ROUTE_RESPONSE, response);
        });
    }

    private static StandInServer.Reply routeReply(State state, List<double[]> points, Map<Long, List<double[]>> routes,
                                                  long[] lastId) {
        if (points.size() < 2) {
            return error("TOO_FEW_POINTS", "A route needs a start and a destination");
        }
        long routeId;
        synchronized (lastId) {
            routeId = ++lastId[0];
        }
        routes.put(routeId, points);
        Messages2.Document2 response = new Messages2.Document2();
        response.header = route(state, routeId, points).toProto();
        return StandInServer.Reply.of(MessageType.ROUTE_WITH_POIS_RESPONSE, response);
    }

    private static StandInServer.Reply error(String type, String info) {
        Messages2.StringPair pair = new Messages2.StringPair();
        pair.setFirst(type);
        pair.setSecond(info);
        return StandInServer.Reply.of(MessageType.ERROR_RESPONSE, pair);
    }

    private static Route route(State state, long routeId, List<double[]> points) {
        double speed = SPEED_KMH / 3.6;
        List<RouteStep2> steps = new ArrayList<>();
        int[] legEnds = new int[points.size() - 1];
        float distance = 0;
        for (int i = 0; i + 1 < points.size(); i++) {
            double[] from = points.get(i);
            double[] to = points.get(i + 1);
            float length = (float) length(from, to);
            int bearing = (int) Math.round(bearing(from, to));
            List<State.Place> near = state.placesAround(to[0], to[1], PLACE_RANGE_METERS);
            String name = near.isEmpty() ? "" : near.get(0).name;
            steps.add(new RouteStep2(i, steps.size(), length, (float) (length / speed), bearing, name, "",
                    RouteMode.DRIVING, maneuver(from, ManeuverType.DEPART, bearing, bearing), new ArrayList<>()));
            legEnds[i] = steps.size();
            steps.add(new RouteStep2(i + 1, steps.size(), 0, 0, bearing, name, "",
                    RouteMode.DRIVING, maneuver(to, ManeuverType.ARRIVE, bearing, 0), new ArrayList<>()));
            distance += length;
        }
        return new Route(routeId, encode(points).getBytes(StandardCharsets.UTF_8), distance,
                (float) (distance / speed), (float) speed, "", steps, legEnds, new ArrayList<>(),
                new ArrayList<>(), new ArrayList<>());
    }

    private static RouteManeuver maneuver(double[] at, ManeuverType type, int before, int after) {
        return new RouteManeuver(before, after, new Coordinates(at[0], at[1]), type, ManeuverModifier.STRAIGHT, 0);
    }

    private static Messages2.Frame frame(State.PetrolStation station, double along, double off) {
        Messages2.Frame frame = new Messages2.Frame();
        frame.setTimestamp(station.id);
        frame.setScale((float) along);
        frame.setOffset((float) off);
        frame.setMode(PETROL_STATION);
        frame.setLabel(station.name);
        frame.setName(station.name);
        frame.setVisible(true);
        frame.extra = new Coordinates(station.latitude, station.longitude).toCoordinatesMessage();
        return frame;
    }

    private static double length(double[] from, double[] to) {
        return State.distance(from[0], from[1], to[0], to[1]);
    }

    private static double bearing(double[] from, double[] to) {
        double lat1 = Math.toRadians(from[0]);
        double lat2 = Math.toRadians(to[0]);
        double dLon = Math.toRadians(to[1] - from[1]);
        double y = Math.sin(dLon) * Math.cos(lat2);
        double x = Math.cos(lat1) * Math.sin(lat2) - Math.sin(lat1) * Math.cos(lat2) * Math.cos(dLon);
        return (Math.toDegrees(Math.atan2(y, x)) + 360) % 360;
    }

    /** The point of the segment from-to nearest to (lat, lon), on a plane local to the segment. */
    private static double[] nearest(double[] from, double[] to, double lat, double lon) {
        double scale = Math.cos(Math.toRadians(from[0]));
        double dx = (to[1] - from[1]) * scale;
        double dy = to[0] - from[0];
        double px = (lon - from[1]) * scale;
        double py = lat - from[0];
        double squared = dx * dx + dy * dy;
        double t = squared == 0 ? 0 : Math.max(0, Math.min(1, (px * dx + py * dy) / squared));
        return new double[] {from[0] + t * dy, from[1] + t * (to[1] - from[1])};
    }

    /** The encoded polyline (precision 6, latitude first) of the points. */
    private static String encode(List<double[]> points) {
        StringBuilder encoded = new StringBuilder();
        long lastLat = 0;
        long lastLon = 0;
        for (double[] point : points) {
            long lat = Math.round(point[0] * 1e6);
            long lon = Math.round(point[1] * 1e6);
            encodeValue(lat - lastLat, encoded);
            encodeValue(lon - lastLon, encoded);
            lastLat = lat;
            lastLon = lon;
        }
        return encoded.toString();
    }

    private static void encodeValue(long value, StringBuilder encoded) {
        long shifted = value < 0 ? ~(value << 1) : value << 1;
        while (shifted >= 0x20) {
            encoded.append((char) ((0x20 | (shifted & 0x1f)) + 63));
            shifted >>= 5;
        }
        encoded.append((char) (shifted + 63));
    }
}
