/*
 * Stand-in for the traffic-information server (group 26, the dashboard's traffic tab): for the driver's position
 * and the favourite places it is sent (LocationsRequest), each place's distance, travel time and the traffic events
 * on the way; for one of those routes (LocationTrafficDataRequest, by the route id it gave) the events in route
 * order; one event's details (RalleVikDetailsRequest). It has no road network: a route is the straight line from
 * the driver to the place, and an event is on it when it lies within CORRIDOR metres of that line. The events are
 * the drivers' reports the POI stand-in keeps (accident, roadworks, danger, stopped vehicle, as
 * app.poi.alerts.RoadAlertType values). Travel time is the distance at SPEED; each kind of event holds the driver up
 * by its own time (EVENT_DELAYS), and a route's delay is the sum of its events'. A place's texts are those of the
 * user's favourite place there (its address and town). The user's traffic news are the events on the routes from the
 * position the user last sent to each favourite place: their ids, the items (the event's kind, the place it is on the
 * way to, when it was reported) and one item's details. It also keeps the order the user gives the favourite places
 * (FavoritePlacesUpdateOrderRequest, MAIN group 7).
 */
package standin;

import app.net.message.MessageType;
import app.proto.messages.SettingsProto;
import app.proto.messages2.Messages3;
import com.google.protobuf.nano.MessageNano;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class TrafficInfoService {

    /** How far (metres) from the straight route a report still counts as on it. */
    static final int CORRIDOR = 500;
    /** Average speed (metres a second, 50 km/h) the travel time is reckoned at. */
    static final float SPEED = 50 / 3.6f;

    /** RoadAlertType value of a report to app.dashboard.messages.RalleVikType value. */
    private static final Map<Integer, Integer> EVENT_TYPES = new HashMap<>();

    static {
        EVENT_TYPES.put(4, 6); // DANGER
        EVENT_TYPES.put(5, 7); // STOPPED_VEHICLE: IMPEDIMENT
        EVENT_TYPES.put(6, 0); // ACCIDENT
        EVENT_TYPES.put(7, 1); // ROADWORKS
    }

    /** RoadAlertType value of a report to the seconds it holds the driver up. */
    static final Map<Integer, Integer> EVENT_DELAYS = Map.of(4, 120, 5, 600, 6, 900, 7, 300);

    /** RoadAlertType value of a report to the name of its kind, a news item's title. */
    static final Map<Integer, String> EVENT_NAMES = Map.of(4, "Niebezpieczeństwo", 5, "Unieruchomiony pojazd",
            6, "Wypadek", 7, "Roboty drogowe");

    private TrafficInfoService() {
    }

    /** A route the server gave an id: from the driver's position to a place. */
    private static final class Route {
        final double fromLat, fromLon, toLat, toLon;

        Route(double fromLat, double fromLon, double toLat, double toLon) {
            this.fromLat = fromLat;
            this.fromLon = fromLon;
            this.toLat = toLat;
            this.toLon = toLon;
        }

        double length() {
            return State.distance(fromLat, fromLon, toLat, toLon);
        }

        /** How far along the route (metres) the point lies, or -1 when it is off the route. */
        double along(double lat, double lon) {
            double scale = Math.cos(Math.toRadians(fromLat)) * 111320;
            double dx = (toLon - fromLon) * scale, dy = (toLat - fromLat) * 110540;
            double px = (lon - fromLon) * scale, py = (lat - fromLat) * 110540;
            double squared = dx * dx + dy * dy;
            double t = squared == 0 ? 0 : Math.max(0, Math.min(1, (px * dx + py * dy) / squared));
            double offX = px - t * dx, offY = py - t * dy;
            return Math.sqrt(offX * offX + offY * offY) <= CORRIDOR ? t * Math.sqrt(squared) : -1;
        }
    }

    static void register(StandInServer server) {
        State state = server.state;
        Map<Long, Route> routes = new HashMap<>();
        long[] nextRoute = {1};
        // The driver's position each user last sent: the favourite routes of the news start there.
        Map<Long, SettingsProto.Point2> origins = new HashMap<>();

        // The driver's position (root) and one element a place, in the order sent.
        server.handle(MessageType.LOCATIONS_REQUEST, body -> {
            SettingsProto.Composite request = MessageNano.mergeFrom(new SettingsProto.Composite(), body);
            SettingsProto.ElementGroup response = new SettingsProto.ElementGroup();
            long userId = request.info == null ? 0 : request.info.getCreated();
            List<State.FavoritePlace> favorites = state.favoritePlacesOf(userId, null);
            synchronized (origins) {
                origins.put(userId, request.origin);
            }
            response.root = element(request.origin, favorites);
            response.children = new SettingsProto.Element[request.points.length];
            for (int i = 0; i < request.points.length; i++) {
                Route route = new Route(request.origin.getY(), request.origin.getX(),
                        request.points[i].getY(), request.points[i].getX());
                long id;
                synchronized (routes) {
                    id = nextRoute[0]++;
                    routes.put(id, route);
                }
                SettingsProto.Element place = element(request.points[i], favorites);
                place.setSecondaryValue((float) route.length());
                place.setPrimaryValue((float) route.length() / SPEED);
                List<State.Report> events = eventsOn(state, route);
                place.bounds = new SettingsProto.Bounds().setOffset(id).setMin(delayOf(events)).setMax(events.size());
                response.children[i] = place;
            }
            return StandInServer.Reply.of(MessageType.LOCATIONS_RESPONSE, response);
        });

        // The events on a route given before, nearest first; an unknown route has none.
        server.handle(MessageType.LOCATION_TRAFFIC_DATA_REQUEST, body -> {
            SettingsProto.Placement request = MessageNano.mergeFrom(new SettingsProto.Placement(), body);
            Route route;
            synchronized (routes) {
                route = routes.get(request.getValue());
            }
            List<State.Report> events = route == null ? new ArrayList<>() : eventsOn(state, route);
            SettingsProto.Theme response = new SettingsProto.Theme();
            response.rules = new SettingsProto.Reading[events.size()];
            for (int i = 0; i < events.size(); i++) {
                State.Report report = events.get(i);
                SettingsProto.Reading event = new SettingsProto.Reading();
                event.setScore((float) route.along(report.latitude, report.longitude));
                event.setTimestamp(report.id);
                event.setTrend(EVENT_TYPES.get(report.type));
                event.setRank(EVENT_DELAYS.get(report.type));
                event.setLabel(report.nick);
                event.setUnit("");
                event.extra = new SettingsProto.Point2().setY((float) report.latitude).setX((float) report.longitude);
                response.rules[i] = event;
            }
            response.settings = new SettingsProto.Bounds().setOffset(request.getValue()).setMin(delayOf(events))
                    .setMax(events.size());
            return StandInServer.Reply.of(MessageType.ROUTE_POIS_RESPONSE, response);
        });

        // One event's details: its type, its place and who reported it; an unknown event (or a report that is no
        // traffic event) has none.
        server.handle(MessageType.RALLE_VIK_DETAILS_REQUEST, body -> {
            SettingsProto.Marker request = MessageNano.mergeFrom(new SettingsProto.Marker(), body);
            State.Report report = state.report(request.getSequence());
            SettingsProto.Card2 response = new SettingsProto.Card2().setTitle("");
            response.points = new SettingsProto.Point2[0];
            if (report != null && EVENT_TYPES.containsKey(report.type)) {
                response.setTitle(report.nick).setKind(EVENT_TYPES.get(report.type));
                response.points = new SettingsProto.Point2[] {
                        new SettingsProto.Point2().setY((float) report.latitude).setX((float) report.longitude)};
            }
            return StandInServer.Reply.of(MessageType.TRAFFIC_INFO_RESPONSE, response);
        });

        // The ids of the user's news.
        server.handle(MessageType.USER_TRAFFIC_POIS_REQUEST, body -> {
            SettingsProto.MetaHolder request = MessageNano.mergeFrom(new SettingsProto.MetaHolder(), body);
            SettingsProto.LongList response = new SettingsProto.LongList();
            response.values = newsOf(state, origins, request.meta).keySet().stream().mapToLong(report -> report.id).toArray();
            return StandInServer.Reply.of(MessageType.TRAFFIC_NEWS_IDS_MESSAGE, response);
        });

        // The user's news: each event's kind (roadworks or an impediment), the place it is on the way to and when it
        // was reported (seconds).
        server.handle(MessageType.USER_DETAILED_TRAFFIC_POIS_REQUEST, body -> {
            SettingsProto.MetaWrapper request = MessageNano.mergeFrom(new SettingsProto.MetaWrapper(), body);
            List<SettingsProto.Record> records = new ArrayList<>();
            newsOf(state, origins, request.meta).forEach((report, place) -> records.add(new SettingsProto.Record()
                    .setTimestamp(report.id).setKey(EVENT_NAMES.get(report.type)).setName(place.name)
                    .setType(report.type == 7 ? 1 : 0).setCount((int) (report.time / 1000))));
            SettingsProto.RecordList response = new SettingsProto.RecordList();
            response.records = records.toArray(new SettingsProto.Record[0]);
            return StandInServer.Reply.of(MessageType.TRAFFIC_NEWS_MESSAGE, response);
        });

        // One news item's details: its kind, its place and who reported it; an unknown event (or a report that is no
        // traffic event) has none.
        server.handle(MessageType.TRAFFIC_NEWS_DETAILS_REQUEST, body -> {
            SettingsProto.MetaRecord request = MessageNano.mergeFrom(new SettingsProto.MetaRecord(), body);
            State.Report report = state.report(request.getValue());
            SettingsProto.Section response = new SettingsProto.Section().setName("");
            response.points = new SettingsProto.Point2[0];
            response.labels = new SettingsProto.KeyValue[0];
            if (report != null && EVENT_TYPES.containsKey(report.type)) {
                response.setName(EVENT_NAMES.get(report.type));
                response.points = new SettingsProto.Point2[] {
                        new SettingsProto.Point2().setY((float) report.latitude).setX((float) report.longitude)};
                response.labels = new SettingsProto.KeyValue[] {
                        new SettingsProto.KeyValue().setKey("Zgłaszający").setValue(report.nick)};
            }
            return StandInServer.Reply.of(MessageType.TRAFFIC_NEWS_DETAILS_RESPONSE, response);
        });

        // Each line gives a place of the user its new sort order; a line-less request only tells which place was
        // navigated to. Done when every place named is the user's.
        server.handle(MessageType.FAVORITE_PLACES_UPDATE_ORDER_REQUEST, body -> {
            Messages3.Timed2 request = MessageNano.mergeFrom(new Messages3.Timed2(), body);
            long userId = DashboardService.userOf(request.header);
            Messages3.Toggle2 response = new Messages3.Toggle2();
            response.enabled = true;
            for (Messages3.CountRecord line : request.items) {
                State.FavoritePlace place = state.favoritePlace(userId, line.total);
                if (place == null) {
                    response.enabled = false;
                } else {
                    place.sortOrder = line.count;
                }
            }
            return StandInServer.Reply.of(MessageType.BOOLEAN_FLAG_RESPONSE, response);
        });
    }

    /** The point, with the address and town of the favourite place there (none there: no texts). */
    private static SettingsProto.Element element(SettingsProto.Point2 point, List<State.FavoritePlace> favorites) {
        SettingsProto.Element element = new SettingsProto.Element().setPrimaryText("").setSecondaryText("");
        for (State.FavoritePlace place : favorites) {
            if (State.distance(place.latitude, place.longitude, point.getY(), point.getX()) < 1) {
                element.setPrimaryText(place.title).setSecondaryText(place.subtitle);
                break;
            }
        }
        element.position = new SettingsProto.Point2().setY(point.getY()).setX(point.getX());
        return element;
    }

    /**
     * The user's news: the traffic events on the routes from the position the user last sent to each favourite place,
     * each once, with the first place it is on the way to; none before the user sent a position.
     */
    private static Map<State.Report, State.FavoritePlace> newsOf(State state, Map<Long, SettingsProto.Point2> origins,
            SettingsProto.Meta header) {
        long userId = header == null ? 0 : header.getCreated();
        SettingsProto.Point2 origin;
        synchronized (origins) {
            origin = origins.get(userId);
        }
        Map<State.Report, State.FavoritePlace> news = new LinkedHashMap<>();
        for (State.FavoritePlace place : origin == null ? List.<State.FavoritePlace>of() : state.favoritePlacesOf(userId, null)) {
            for (State.Report report : eventsOn(state, new Route(origin.getY(), origin.getX(), place.latitude, place.longitude))) {
                news.putIfAbsent(report, place);
            }
        }
        return news;
    }

    /** The seconds the events hold the driver up together. */
    private static int delayOf(List<State.Report> events) {
        return events.stream().mapToInt(report -> EVENT_DELAYS.get(report.type)).sum();
    }

    /** The reports of traffic events on the route, in route order. */
    private static List<State.Report> eventsOn(State state, Route route) {
        List<State.Report> found = new ArrayList<>();
        double radius = route.length() / 2 + CORRIDOR;
        for (State.Report report : state.reportsAround((route.fromLat + route.toLat) / 2,
                (route.fromLon + route.toLon) / 2, (int) Math.ceil(radius))) {
            if (EVENT_TYPES.containsKey(report.type) && route.along(report.latitude, report.longitude) >= 0) {
                found.add(report);
            }
        }
        found.sort((a, b) -> Double.compare(route.along(a.latitude, a.longitude), route.along(b.latitude, b.longitude)));
        return found;
    }
}
