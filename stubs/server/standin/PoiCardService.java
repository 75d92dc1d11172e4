/*
 * Stand-in for the POI cards' part of the POI server (group 11): a card asks for its POI's details
 * (ObtainListPoiInfoRequestMessage, answered with the POI as JSON in the form app.charging.model.ServiceStation
 * reads), drivers add and change their comment on a POI (one each: rating and text) and add and remove photos.
 * The POIs are the service points the POI stand-in holds (StandInServer.addServicePoint) and its petrol stations
 * (StandInServer.addPetrolStation); the details carry the comments and photos sent, the average rating, and a
 * station's fuels with their prices now. A photo's url names the stand-in; its bytes are kept
 * but not served.
 */
package standin;

import app.charging.model.DataSource;
import app.net.message.MessageType;
import app.roadservice.model.FuelType2;
import app.proto.messages2.Messages6;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.protobuf.nano.MessageNano;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class PoiCardService {

    private static final int OK = 0;
    private static final int INCORRECT_POI_ID = 1;
    /** CommentValidationStatus.INCORRECT_FORMAT: a photo without bytes. */
    private static final int INCORRECT_FORMAT = 2;

    private PoiCardService() {
    }

    private static final class Comment {
        final long userId;
        final String nick;
        int rating;
        String description;
        long date;

        Comment(long userId, String nick) {
            this.userId = userId;
            this.nick = nick;
        }
    }

    private static final class Photo {
        final long id;
        final long poiId;
        final long userId;
        final String url;
        final byte[] bytes;

        Photo(long id, long poiId, long userId, byte[] bytes) {
            this.id = id;
            this.poiId = poiId;
            this.userId = userId;
            this.bytes = bytes;
            this.url = "http://" + StandInServer.HOST + "/poi/" + poiId + "/photo/" + id + ".jpg";
        }
    }

    static void register(StandInServer server) {
        State state = server.state;
        // Per POI id, each user's comment in the order given; the photos in the order sent.
        Map<Long, Map<Long, Comment>> comments = new HashMap<>();
        List<Photo> photos = new ArrayList<>();
        long[] nextPhoto = {1};

        // One item a POI asked for that the server holds with that type, carrying the requested advert type.
        server.handle(MessageType.OBTAIN_LIST_POI_INFO_REQUEST_MESSAGE, body -> {
            Messages6.Record4 request = MessageNano.mergeFrom(new Messages6.Record4(), body);
            List<Messages6.Badge> items = new ArrayList<>();
            for (Messages6.Counter2 asked : request.details) {
                State.ServicePoint point = state.servicePoint(asked.stamp);
                if (point == null || point.type != asked.kind) {
                    continue;
                }
                Messages6.Badge item = new Messages6.Badge();
                item.sequence = point.id;
                item.setPriority(asked.getLevel());
                synchronized (comments) {
                    item.setTag(details(state, point, comments.get(point.id), photos).toString());
                }
                items.add(item);
            }
            Messages6.Group2 response = new Messages6.Group2();
            response.items = items.toArray(new Messages6.Badge[0]);
            return StandInServer.Reply.of(MessageType.OBTAIN_LIST_POI_INFO_RESPONSE_MESSAGE, response);
        });

        // A driver's comment (rating in score, text in title) on a POI the server holds; a second one replaces the first.
        server.handle(MessageType.ADD_POI_COMMENT_REQUEST, body -> {
            Messages6.ExtendedItem request = MessageNano.mergeFrom(new Messages6.ExtendedItem(), body);
            Messages6.StatusCode response = new Messages6.StatusCode();
            response.count = comment(state, comments, request.metadata, request.counter, true, request.score,
                    request.getTitle());
            return StandInServer.Reply.of(MessageType.ADD_POI_COMMENT_RESPONSE, response);
        });

        // Changes the driver's own comment; one that isn't there is an unknown POI to the app.
        server.handle(MessageType.EDIT_POI_COMMENT_REQUEST, body -> {
            Messages6.ItemDetails request = MessageNano.mergeFrom(new Messages6.ItemDetails(), body);
            Messages6.CountValue2 response = new Messages6.CountValue2();
            response.value = comment(state, comments, request.metadata, request.counter, false, request.score,
                    request.getTitle());
            return StandInServer.Reply.of(MessageType.EDIT_POI_COMMENT_RESPONSE, response);
        });

        // A photo (bytes in data, POI id in size) of a POI the server holds; answered with its url.
        server.handle(MessageType.ADD_POI_PHOTO_REQUEST, body -> {
            Messages6.Payload request = MessageNano.mergeFrom(new Messages6.Payload(), body);
            Messages6.Label3 response = new Messages6.Label3();
            if (state.servicePoint(request.size) == null) {
                response.code = INCORRECT_POI_ID;
            } else if (request.data == null || request.data.length == 0) {
                response.code = INCORRECT_FORMAT;
            } else {
                synchronized (comments) {
                    Photo photo = new Photo(nextPhoto[0]++, request.size, userOf(request.meta), request.data);
                    photos.add(photo);
                    response.setName(photo.url);
                }
            }
            return StandInServer.Reply.of(MessageType.ADD_POI_PHOTO_RESPONSE, response);
        });

        // Removes the driver's own photos of these urls; done when each url was one of them.
        server.handle(MessageType.DELETE_POI_PHOTO_REQUEST, body -> {
            Messages6.Tags request = MessageNano.mergeFrom(new Messages6.Tags(), body);
            long userId = userOf(request.header);
            Messages6.Counter response = new Messages6.Counter();
            synchronized (comments) {
                for (String url : request.names) {
                    if (!photos.removeIf(photo -> photo.userId == userId && photo.url.equals(url))) {
                        response.count = INCORRECT_POI_ID;
                    }
                }
            }
            return StandInServer.Reply.of(MessageType.DELETE_POI_PHOTO_RESPONSE, response);
        });
    }

    private static long userOf(Messages6.Device header) {
        return header == null ? 0 : header.uptime;
    }

    /** Adds or changes the user's comment on the POI; returns the CommentStatus value. */
    private static int comment(State state, Map<Long, Map<Long, Comment>> comments, Messages6.Device header,
            long poiId, boolean add, double score, String text) {
        if (state.servicePoint(poiId) == null) {
            return INCORRECT_POI_ID;
        }
        long userId = userOf(header);
        synchronized (comments) {
            Map<Long, Comment> ofPoi = comments.computeIfAbsent(poiId, id -> new LinkedHashMap<>());
            Comment comment = ofPoi.get(userId);
            if (comment == null && !add) {
                return INCORRECT_POI_ID;
            }
            if (comment == null) {
                State.Account account = state.account(userId);
                comment = new Comment(userId, account == null ? "" : account.nick);
                ofPoi.put(userId, comment);
            }
            comment.rating = (int) Math.round(score);
            comment.description = text;
            comment.date = System.currentTimeMillis();
        }
        return OK;
    }

    private static JsonObject details(State state, State.ServicePoint point, Map<Long, Comment> comments,
            List<Photo> photos) {
        JsonObject poi = new JsonObject();
        poi.addProperty("id", point.id);
        poi.addProperty("title", point.name);
        poi.addProperty("name", point.name);
        JsonObject position = new JsonObject();
        position.addProperty("latitude", point.latitude);
        position.addProperty("longitude", point.longitude);
        poi.add("position", position);
        JsonArray commentList = new JsonArray();
        int ratings = 0;
        if (comments != null) {
            for (Comment comment : comments.values()) {
                JsonObject item = new JsonObject();
                item.addProperty("userId", comment.userId);
                item.addProperty("nick", comment.nick);
                item.addProperty("rating", comment.rating);
                item.addProperty("description", comment.description);
                item.addProperty("date", comment.date);
                commentList.add(item);
                ratings += comment.rating;
            }
        }
        poi.add("poiComments", commentList);
        poi.addProperty("rating", commentList.size() == 0 ? 0f : (float) ratings / commentList.size());
        JsonArray photoList = new JsonArray();
        for (Photo photo : photos) {
            if (photo.poiId == point.id) {
                JsonObject item = new JsonObject();
                item.addProperty("id", photo.id);
                item.addProperty("userId", photo.userId);
                item.addProperty("url", photo.url);
                photoList.add(item);
            }
        }
        poi.add("poiPhotos", photoList);
        State.PetrolStation station = state.petrolStation(point.id);
        if (station != null) {
            // Its fuels and their prices now, by the names app.charging.model.FuelPrice reads.
            JsonArray fuelTypes = new JsonArray();
            JsonArray petrolPrices = new JsonArray();
            state.pricesOf(station).forEach((fuel, price) -> {
                JsonObject item = new JsonObject();
                item.addProperty("fuelType", FuelType2.Companion.findByValue(fuel).name());
                item.addProperty("price", price[0]);
                item.addProperty("source", DataSource.Companion.fromValue(price[1]).name());
                petrolPrices.add(item);
                fuelTypes.add(FuelType2.Companion.findByValue(fuel).name());
            });
            poi.add("fuelTypes", fuelTypes);
            poi.add("petrolPrices", petrolPrices);
        }
        return poi;
    }
}
