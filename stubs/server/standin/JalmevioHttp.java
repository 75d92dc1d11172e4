/*
 * Stand-in for the used-car marketplace's REST server (offer.model.ApiUrls.baseUrl, the MOTO_URLS_SERVER_ADDRESS
 * setting): the public offer search GET /offer/?limit=..&offset=..[&userId=..] answers a page of the offers put here
 * (those of that user when userId is given; {"offerCount": all, "offerList": [{"offer": {"id", "hashedId", "price",
 * "voivodeship", "status"}}]}); POST /offer/ publishes the offer a user sends (JalmevioSellHttp, with the user's
 * vehicles and photos; one without a brand, a model or a price is refused with 400); the caller's own offers (told by
 * the authorization header): GET /offer/user a page of them as the search answers, GET /offer/offers-count their count
 * ({"offersCount", "offersArchiveCount"}: no offer is ended here); GET /offer/{id} one offer; GET /offer/{id}/sensitive
 * its seller's contact ({"email", "phoneNumber", "vin"}); the caller's saved
 * search filters (POST /filter/ keeps the filter sent with an id, GET /filter/ lists them, DELETE /filter/{id} drops
 * one); the VIN report links (JalmevioReportHttp); and, on the same port, the offer details' loan calculator
 * (LoanCalculatorHttp) and the activity tracking (JalmevioActivityHttp).
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public final class JalmevioHttp {

    private final HttpServer server;
    private final List<JsonObject> offers = new ArrayList<>();
    /** A posted offer to the authorization header of the user who posted it. */
    private final Map<JsonObject, String> owners = new IdentityHashMap<>();
    /** Per user (authorization header): the search filters saved. */
    private final Map<String, List<JsonObject>> filters = new HashMap<>();
    private long nextFilterId = 1;
    private JalmevioCatalogueHttp catalogue;
    private JalmevioSellHttp sell;
    private JalmevioActivityHttp activity;

    private JalmevioHttp(HttpServer server) {
        this.server = server;
    }

    /** Starts on a free port of StandInServer.HOST. */
    public static JalmevioHttp start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(StandInServer.HOST, 0), 0);
        JalmevioHttp jalmevio = new JalmevioHttp(server);
        server.createContext("/offer/", jalmevio::offers);
        server.createContext("/filter/", jalmevio::filters);
        JalmevioAgreementsHttp.register(server);
        JalmevioReportHttp.register(server);
        LoanCalculatorHttp.register(server);
        jalmevio.activity = JalmevioActivityHttp.register(server);
        jalmevio.catalogue = JalmevioCatalogueHttp.register(server);
        jalmevio.sell = JalmevioSellHttp.register(server, jalmevio.baseUrl(), jalmevio.catalogue);
        server.start();
        return jalmevio;
    }

    /** What the app's MOTO_URLS_SERVER_ADDRESS setting holds for this server. */
    public String baseUrl() {
        return "http://" + StandInServer.HOST + ":" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** A brand of the vehicle catalogue, listed under a vehicle type tag, with its models (id to name). */
    public void addBrand(int brandId, String brandName, int tag, java.util.Map<Integer, String> models) {
        catalogue.addBrand(brandId, brandName, tag, models);
    }

    /** A published offer of a car of this brand and model, its region not given; price in PLN. */
    public synchronized void addOffer(long id, String hashedId, String brand, String model, long price) {
        JsonObject details = new JsonObject();
        details.addProperty("id", id);
        details.addProperty("hashedId", hashedId);
        details.addProperty("brand", brand);
        details.addProperty("model", model);
        details.addProperty("price", price);
        details.addProperty("voivodeship", "NONE");
        details.addProperty("status", "PUBLISHED");
        JsonObject offer = new JsonObject();
        offer.add("offer", details);
        offers.add(offer);
    }

    /** The seller's contact of the offer of this id (several phone numbers separated by commas). */
    public synchronized void addContact(long id, String phoneNumber, String email) {
        JsonObject details = offers.stream().filter(o -> idOf(o) == id).findFirst().get().getAsJsonObject("offer");
        details.addProperty("phoneNumber", phoneNumber);
        details.addProperty("email", email);
    }

    /** The activity events the app sent (JalmevioActivityHttp), oldest first. */
    public List<JsonObject> activity() {
        return activity.events();
    }

    /** A vehicle the user of this authorization header ("PelnodexId 7", "Bearer ...") registered earlier (its VIN and first registration: null when not given). */
    public void addVehicle(String authorization, long brandId, String brand, long modelId, String model, String licencePlate,
            String vin, Long firstRegistration) {
        JsonObject vehicle = new JsonObject();
        vehicle.addProperty("brandId", brandId);
        vehicle.addProperty("brand", brand);
        vehicle.addProperty("modelId", modelId);
        vehicle.addProperty("model", model);
        vehicle.addProperty("licensePlateNumber", licencePlate);
        vehicle.addProperty("vin", vin);
        vehicle.addProperty("firstRegistration", firstRegistration);
        sell.addVehicle(authorization, vehicle);
    }

    private synchronized void offers(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.equals("/offer/") && "POST".equals(exchange.getRequestMethod())) {
            JsonObject offer = sell.newOffer(exchange);
            if (offer == null) {
                send(exchange, 400, "{}");
                return;
            }
            offers.add(offer);
            owners.put(offer, JalmevioSellHttp.caller(exchange));
            send(exchange, 200, offer.toString());
            return;
        }
        if (!"GET".equals(exchange.getRequestMethod())) {
            send(exchange, 404, "{}");
            return;
        }
        Map<String, String> query = new HashMap<>();
        if (exchange.getRequestURI().getRawQuery() != null) {
            for (String pair : exchange.getRequestURI().getRawQuery().split("&")) {
                String[] kv = pair.split("=", 2);
                if (kv.length == 2) query.put(kv[0], kv[1]);
            }
        }
        if (path.equals("/offer/user")) {
            send(exchange, 200, page(ownOffers(exchange), query).toString());
        } else if (path.equals("/offer/offers-count")) {
            JsonObject count = new JsonObject();
            count.addProperty("offersCount", ownOffers(exchange).size());
            count.addProperty("offersArchiveCount", 0);
            send(exchange, 200, count.toString());
        } else if (path.equals("/offer/")) {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject offer : offers) {
                JsonObject details = offer.getAsJsonObject("offer");
                String userId = details.has("userId") ? details.get("userId").getAsString() : null;
                if (!query.containsKey("userId") || query.get("userId").equals(userId)) found.add(offer);
            }
            send(exchange, 200, page(found, query).toString());
        } else if (path.endsWith("/sensitive")) {
            JsonObject offer = offers.stream().filter(o -> path.equals("/offer/" + idOf(o) + "/sensitive")).findFirst().orElse(null);
            JsonObject contact = new JsonObject();
            for (String key : new String[] {"email", "phoneNumber", "vin"}) {
                if (offer != null && offer.getAsJsonObject("offer").has(key)) contact.add(key, offer.getAsJsonObject("offer").get(key));
            }
            send(exchange, offer == null ? 404 : 200, contact.toString());
        } else {
            JsonObject offer = offers.stream().filter(o -> path.equals("/offer/" + idOf(o))).findFirst().orElse(null);
            send(exchange, offer == null ? 404 : 200, offer == null ? "{}" : offer.toString());
        }
    }

    private synchronized void filters(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        List<JsonObject> own = filters.computeIfAbsent(JalmevioSellHttp.caller(exchange), key -> new ArrayList<>());
        if (path.equals("/filter/") && "POST".equals(exchange.getRequestMethod())) {
            String sent = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonObject filter = JsonParser.parseString(sent).getAsJsonObject();
            filter.addProperty("id", nextFilterId++);
            own.add(filter);
            send(exchange, 200, filter.toString());
        } else if (path.equals("/filter/") && "GET".equals(exchange.getRequestMethod())) {
            JsonArray list = new JsonArray();
            own.forEach(list::add);
            send(exchange, 200, list.toString());
        } else if ("DELETE".equals(exchange.getRequestMethod())
                && own.removeIf(filter -> path.equals("/filter/" + filter.get("id").getAsLong()))) {
            send(exchange, 200, "OK");
        } else {
            send(exchange, 404, "{}");
        }
    }

    /** The offers the caller (told by the authorization header) posted. */
    private List<JsonObject> ownOffers(HttpExchange exchange) {
        String caller = JalmevioSellHttp.caller(exchange);
        List<JsonObject> own = new ArrayList<>();
        for (JsonObject offer : offers) {
            if (caller.equals(owners.get(offer))) own.add(offer);
        }
        return own;
    }

    private static long idOf(JsonObject offer) {
        return offer.getAsJsonObject("offer").get("id").getAsLong();
    }

    /** The page of the offers the query's limit (10 when not given) and offset ask for, with their count. */
    private static JsonObject page(List<JsonObject> offers, Map<String, String> query) {
        int limit = Integer.parseInt(query.getOrDefault("limit", "10"));
        int offset = Integer.parseInt(query.getOrDefault("offset", "0"));
        JsonArray page = new JsonArray();
        for (int i = offset; i < Math.min(offers.size(), offset + limit); i++) {
            page.add(offers.get(i));
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("offerCount", offers.size());
        answer.add("offerList", page);
        return answer;
    }

    static void send(HttpExchange exchange, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
