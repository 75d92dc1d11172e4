/*
 * Stand-in for the favourite places of the MAIN server (group 7): the app adds, changes and removes
 * a user's places (app.dashboard.messages.FavoritePlacesDataRequest; FavoritePlaceAction ADD 0,
 * UPDATE 1, DELETE 2) and lists them a page at a time, optionally of one icon type
 * (FavoritePlacesViewRequest). Each request names its user in its header (Messages2.Session2).
 */
package standin;

import app.net.message.MessageType;
import app.proto.messages2.Messages2;
import app.proto.messages2.Messages3;
import com.google.protobuf.nano.MessageNano;

import java.util.List;

final class FavoriteService {

    private static final int ADD = 0;
    private static final int UPDATE = 1;
    private static final int DELETE = 2;

    private FavoriteService() {
    }

    /** Copies what the line carries onto the place; unset fields keep the place's values. */
    private static void apply(Messages3.Measurement line, State.FavoritePlace place) {
        if (line.span != null) {
            place.latitude = line.span.latitude;
            place.longitude = line.span.longitude;
        }
        if (line.hasSource()) place.title = line.getSource();
        if (line.hasLabel()) place.subtitle = line.getLabel();
        if (line.hasStatus()) place.iconType = line.getStatus();
        if (line.hasNote()) place.name = line.getNote();
        if (line.hasLevel()) place.sortOrder = line.getLevel();
    }

    static void register(StandInServer server) {
        State state = server.state;

        // One result a line: the place's id (new for an added one) and whether the action was done;
        // a user may change or remove only their own places.
        server.handle(MessageType.FAVORITE_PLACES_DATA_REQUEST, body -> {
            Messages3.Record3 request = MessageNano.mergeFrom(new Messages3.Record3(), body);
            long userId = DashboardService.userOf(request.position);
            Messages3.Bundle4 response = new Messages3.Bundle4();
            response.cells = new Messages3.FlagRecord[request.lines.length];
            for (int i = 0; i < request.lines.length; i++) {
                Messages3.Measurement line = request.lines[i];
                Messages3.FlagRecord result = new Messages3.FlagRecord();
                State.FavoritePlace place = request.mode == ADD || !line.hasTimestamp() ? null
                        : state.favoritePlace(userId, line.getTimestamp());
                if (request.mode == ADD && state.account(userId) != null) {
                    place = state.addFavoritePlace(userId);
                    apply(line, place);
                    result.enabled = true;
                } else if (request.mode == UPDATE && place != null) {
                    apply(line, place);
                    result.enabled = true;
                } else if (request.mode == DELETE && place != null) {
                    state.removeFavoritePlace(place.id);
                    result.enabled = true;
                }
                result.stamp = place != null ? place.id : line.getTimestamp();
                response.cells[i] = result;
            }
            return StandInServer.Reply.of(MessageType.FAVORITE_PLACES_DATA_RESPONSE, response);
        });

        // The page asked for (offset in count, size in threshold) and the number of places in all.
        server.handle(MessageType.FAVORITE_PLACES_VIEW_REQUEST, body -> {
            Messages3.Status3 request = MessageNano.mergeFrom(new Messages3.Status3(), body);
            List<State.FavoritePlace> places = state.favoritePlacesOf(DashboardService.userOf(request.header),
                    request.hasLevel() ? request.getLevel() : null);
            int offset = request.details == null ? 0 : Math.max(0, request.details.getCount());
            int limit = request.details == null || !request.details.hasThreshold() ? places.size()
                    : Math.max(0, request.details.getThreshold());
            List<State.FavoritePlace> page = places.subList(Math.min(offset, places.size()),
                    Math.min(places.size(), offset + Math.min(limit, places.size())));
            Messages3.Batch response = new Messages3.Batch();
            response.count = places.size();
            response.setFlag(offset + page.size() < places.size());
            response.items = new Messages3.Measurement[page.size()];
            for (int i = 0; i < page.size(); i++) {
                State.FavoritePlace place = page.get(i);
                Messages3.Measurement item = new Messages3.Measurement();
                item.setTimestamp(place.id);
                item.span = new Messages2.GeoPoint();
                item.span.latitude = place.latitude;
                item.span.longitude = place.longitude;
                item.setSource(place.title);
                item.setLabel(place.subtitle);
                item.setStatus(place.iconType);
                item.setNote(place.name);
                item.setLevel(place.sortOrder);
                response.items[i] = item;
            }
            return StandInServer.Reply.of(MessageType.FAVORITE_PLACES_LIST_RESPONSE, response);
        });
    }
}
