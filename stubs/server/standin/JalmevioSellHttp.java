/*
 * Stand-in for the marketplace web server's selling side (see JalmevioHttp): each user's vehicles
 * (POST /vehicle/ keeps the vehicle sent, with an id and the user's own; GET /vehicle/ lists the
 * caller's), offer photos (POST /image/ keeps the JPEG sent and answers its id and links) and new
 * offers (POST /offer/: the offer sent, with an id, a hashed id and its photos, published in the
 * offer search). The caller is told by its authorization header.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class JalmevioSellHttp {

    private final Map<String, List<JsonObject>> vehicles = new LinkedHashMap<>();
    private final Map<Long, byte[]> images = new LinkedHashMap<>();
    private final String baseUrl;
    private long nextId = 1;

    private JalmevioSellHttp(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    static JalmevioSellHttp register(HttpServer server, String baseUrl) {
        JalmevioSellHttp sell = new JalmevioSellHttp(baseUrl);
        server.createContext("/vehicle/", sell::vehicles);
        server.createContext("/image/", sell::image);
        return sell;
    }

    private static String caller(HttpExchange exchange) {
        String authorization = exchange.getRequestHeaders().getFirst("authorization");
        return authorization == null ? "" : authorization;
    }

    private static long userIdOf(String caller) {
        String id = caller.startsWith("PelnodexId ") ? caller.substring("PelnodexId ".length()) : "";
        return id.matches("-?\\d+") ? Long.parseLong(id) : 0L;
    }

    private static JsonObject body(HttpExchange exchange) throws IOException {
        JsonElement json = JsonParser.parseString(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        return json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
    }

    private synchronized void vehicles(HttpExchange exchange) throws IOException {
        if (!exchange.getRequestURI().getPath().equals("/vehicle/")) {
            JalmevioHttp.send(exchange, 404, "{}");
            return;
        }
        String caller = caller(exchange);
        List<JsonObject> own = vehicles.computeIfAbsent(caller, key -> new ArrayList<>());
        if ("POST".equals(exchange.getRequestMethod())) {
            JsonObject vehicle = body(exchange);
            vehicle.addProperty("id", nextId++);
            vehicle.addProperty("userId", userIdOf(caller));
            own.add(vehicle);
            JalmevioHttp.send(exchange, 200, vehicle.toString());
            return;
        }
        JsonArray list = new JsonArray();
        own.forEach(list::add);
        JalmevioHttp.send(exchange, 200, list.toString());
    }

    private synchronized void image(HttpExchange exchange) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod()) || caller(exchange).isEmpty()) {
            JalmevioHttp.send(exchange, caller(exchange).isEmpty() ? 401 : 404, "{}");
            return;
        }
        long id = nextId++;
        images.put(id, exchange.getRequestBody().readAllBytes());
        JalmevioHttp.send(exchange, 200, pictureOf(id).toString());
    }

    private JsonObject pictureOf(long id) {
        JsonObject picture = new JsonObject();
        picture.addProperty("id", id);
        picture.addProperty("miniatureUrl", baseUrl + "/image/" + id + "/miniature");
        picture.addProperty("url", baseUrl + "/image/" + id);
        return picture;
    }

    /** An offer the caller posts: what it sent, with ids and the photos it names, as the offer search lists it. */
    synchronized JsonObject newOffer(HttpExchange exchange) throws IOException {
        JsonObject sent = body(exchange);
        JsonObject details = sent.deepCopy();
        long id = nextId++;
        details.addProperty("id", id);
        details.addProperty("hashedId", Long.toHexString(id * 7919L));
        details.addProperty("userId", userIdOf(caller(exchange)));
        if (sent.has("brandName")) details.add("brand", sent.get("brandName"));
        if (sent.has("modelName")) details.add("model", sent.get("modelName"));
        JsonArray photos = new JsonArray();
        if (sent.has("photoIds") && sent.get("photoIds").isJsonArray()) {
            for (JsonElement photoId : sent.getAsJsonArray("photoIds")) {
                if (images.containsKey(photoId.getAsLong())) photos.add(pictureOf(photoId.getAsLong()));
            }
        }
        JsonObject offer = new JsonObject();
        offer.add("offer", details);
        offer.add("photoList", photos);
        return offer;
    }

    /** A vehicle a user registered earlier. */
    synchronized void addVehicle(String authorization, JsonObject vehicle) {
        vehicle.addProperty("id", nextId++);
        vehicle.addProperty("userId", userIdOf(authorization));
        vehicles.computeIfAbsent(authorization, key -> new ArrayList<>()).add(vehicle);
    }
}
