/*
 * Stand-in for the marketplace web server's selling side (see JalmevioHttp): each user's vehicles
 * (POST /vehicle/ keeps the vehicle sent, with an id and the user's own; GET /vehicle/ lists the
 * caller's), offer photos (POST /image/ keeps the JPEG sent and answers its id and links) and new
 * offers (POST /offer/: the offer sent, with an id, a hashed id, its photos, the brand and model
 * named or the catalogue's names of their ids, its region (app.vehicle.spec.Voivodeship2, by name
 * or id; NONE when not given) and its status (PUBLISHED, NO_PHOTOS without photos), published in
 * the offer search, with the vehicle's history when one was posted (JalmevioHistoryHttp); refused without a brand,
 * a model or a price). The caller is told by its
 * authorization header.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import app.vehicle.spec.Voivodeship2;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class JalmevioSellHttp {

    private final Map<String, List<JsonObject>> vehicles = new LinkedHashMap<>();
    private final Map<Long, byte[]> images = new LinkedHashMap<>();
    private final Map<Long, JsonObject> histories = new LinkedHashMap<>();
    private final String baseUrl;
    private final JalmevioCatalogueHttp catalogue;
    private long nextId = 1;

    private JalmevioSellHttp(String baseUrl, JalmevioCatalogueHttp catalogue) {
        this.baseUrl = baseUrl;
        this.catalogue = catalogue;
    }

    static JalmevioSellHttp register(HttpServer server, String baseUrl, JalmevioCatalogueHttp catalogue) {
        JalmevioSellHttp sell = new JalmevioSellHttp(baseUrl, catalogue);
        server.createContext("/vehicle/", sell::vehicles);
        server.createContext("/image/", sell::image);
        return sell;
    }

    static String caller(HttpExchange exchange) {
        String authorization = exchange.getRequestHeaders().getFirst("authorization");
        return authorization == null ? "" : authorization;
    }

    private static long userIdOf(String caller) {
        String id = caller.startsWith("PelnodexId ") ? caller.substring("PelnodexId ".length()) : "";
        return id.matches("-?\\d+") ? Long.parseLong(id) : 0L;
    }

    static JsonObject body(HttpExchange exchange) throws IOException {
        JsonElement json = JsonParser.parseString(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        return json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
    }

    private synchronized void vehicles(HttpExchange exchange) throws IOException {
        if (!exchange.getRequestURI().getPath().equals("/vehicle/")) {
            JsonObject history = JalmevioHistoryHttp.post(exchange);
            if (history != null) histories.put(history.get("vehicleId").getAsLong(), history);
            JalmevioHttp.send(exchange, history == null ? 404 : 200, history == null ? "{}" : history.toString());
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

    /**
     * An offer the caller posts: what it sent, with ids and the photos it names, as the offer search lists it; null
     * when it names no brand, model or price.
     */
    synchronized JsonObject newOffer(HttpExchange exchange) throws IOException {
        JsonObject sent = body(exchange);
        int brandId = number(sent, "brandId");
        String brand = sent.has("brandName") ? sent.get("brandName").getAsString() : catalogue.nameOf(brandId, 0);
        String model = sent.has("modelName") ? sent.get("modelName").getAsString() : catalogue.nameOf(brandId, number(sent, "modelId"));
        if (brand == null || brand.isEmpty() || model == null || model.isEmpty() || number(sent, "price") <= 0) {
            return null;
        }
        JsonObject details = sent.deepCopy();
        long id = nextId++;
        details.addProperty("id", id);
        details.addProperty("hashedId", Long.toHexString(id * 7919L));
        details.addProperty("userId", userIdOf(caller(exchange)));
        details.addProperty("brand", brand);
        details.addProperty("model", model);
        details.addProperty("voivodeship", voivodeshipOf(sent));
        JsonArray photos = new JsonArray();
        if (sent.has("photoIds") && sent.get("photoIds").isJsonArray()) {
            for (JsonElement photoId : sent.getAsJsonArray("photoIds")) {
                if (images.containsKey(photoId.getAsLong())) photos.add(pictureOf(photoId.getAsLong()));
            }
        }
        details.addProperty("status", photos.size() == 0 ? "NO_PHOTOS" : "PUBLISHED");
        JsonObject offer = new JsonObject();
        JsonObject history = histories.get((long) number(sent, "vehicleId"));
        details.addProperty("hasHistory", history != null);
        offer.add("vehicleHistory", history);
        offer.add("offer", details);
        offer.add("photoList", photos);
        return offer;
    }

    private static int number(JsonObject json, String key) {
        return json.has(key) && !json.get(key).isJsonNull() ? json.get(key).getAsInt() : 0;
    }

    /** The region the offer names (Voivodeship2's name, or its number as voivodeshipId), NONE when it names none. */
    private static String voivodeshipOf(JsonObject sent) {
        String name = sent.has("voivodeship") && !sent.get("voivodeship").isJsonNull() ? sent.get("voivodeship").getAsString() : "";
        int id = number(sent, "voivodeshipId");
        for (Voivodeship2 voivodeship : Voivodeship2.values()) {
            if (voivodeship.name().equals(name) || (id != 0 && voivodeship.getValue() == id)) {
                return voivodeship.name();
            }
        }
        return Voivodeship2.NONE.name();
    }

    /** A vehicle a user registered earlier. */
    synchronized void addVehicle(String authorization, JsonObject vehicle) {
        vehicle.addProperty("id", nextId++);
        vehicle.addProperty("userId", userIdOf(authorization));
        vehicles.computeIfAbsent(authorization, key -> new ArrayList<>()).add(vehicle);
    }
}
