/*
 * Stand-in for the used-car marketplace's REST server (offer.model.ApiUrls.baseUrl, the MOTO_URLS_SERVER_ADDRESS
 * setting): the public offer search GET /offer/?limit=..&offset=.. answers a page of the offers put here
 * ({"offerCount": all, "offerList": [{"offer": {"id", "hashedId", "price", "voivodeship", "status"}}]}); POST
 * /offer/ publishes the offer a user sends (JalmevioSellHttp, with the user's vehicles and photos; one without a
 * brand, a model or a price is refused with 400); the VIN report links (JalmevioReportHttp).
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public final class JalmevioHttp {

    private final HttpServer server;
    private final List<JsonObject> offers = new ArrayList<>();
    private JalmevioCatalogueHttp catalogue;
    private JalmevioSellHttp sell;

    private JalmevioHttp(HttpServer server) {
        this.server = server;
    }

    /** Starts on a free port of StandInServer.HOST. */
    public static JalmevioHttp start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(StandInServer.HOST, 0), 0);
        JalmevioHttp jalmevio = new JalmevioHttp(server);
        server.createContext("/offer/", jalmevio::offers);
        JalmevioAgreementsHttp.register(server);
        JalmevioReportHttp.register(server);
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

    /** A published offer, its region not given; price in PLN. */
    public synchronized void addOffer(long id, String hashedId, long price) {
        JsonObject details = new JsonObject();
        details.addProperty("id", id);
        details.addProperty("hashedId", hashedId);
        details.addProperty("price", price);
        details.addProperty("voivodeship", "NONE");
        details.addProperty("status", "PUBLISHED");
        JsonObject offer = new JsonObject();
        offer.add("offer", details);
        offers.add(offer);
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
        if (exchange.getRequestURI().getPath().equals("/offer/") && "POST".equals(exchange.getRequestMethod())) {
            JsonObject offer = sell.newOffer(exchange);
            if (offer == null) {
                send(exchange, 400, "{}");
                return;
            }
            offers.add(offer);
            send(exchange, 200, offer.toString());
            return;
        }
        if (!exchange.getRequestURI().getPath().equals("/offer/") || !"GET".equals(exchange.getRequestMethod())) {
            send(exchange, 404, "{}");
            return;
        }
        int limit = 10;
        int offset = 0;
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                String[] kv = pair.split("=", 2);
                if (kv.length == 2 && kv[0].equals("limit")) limit = Integer.parseInt(kv[1]);
                if (kv.length == 2 && kv[0].equals("offset")) offset = Integer.parseInt(kv[1]);
            }
        }
        JsonArray page = new JsonArray();
        for (int i = offset; i < Math.min(offers.size(), offset + limit); i++) {
            page.add(offers.get(i));
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("offerCount", offers.size());
        answer.add("offerList", page);
        send(exchange, 200, answer.toString());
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
