/*
 * Stand-in for the marketplace's appraiser orders (offer.model.MotoCommunication.postAppraiserForm and
 * getAppraiserReport, under the MOTO_URLS_SERVER_ADDRESS setting): POST /appraiser/ takes the buyer's order
 * (app.appraisal.report.ReportBuyerDetails: the offer's hashed id, the variant, the buyer) and answers the address of
 * its payment page, built from the order ({"redirectUrl": ".../appraiser/payment/{order}?offerId=..&variant=.."});
 * GET /appraiser/{hashed offer id} answers the report kept for that offer (the last order's offer, variant and
 * time), 404 while none was ordered. An order without the offer, the variant, a name and an e-mail gets 400. The
 * payment page itself is the payment gateway's and is not served here.
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class JalmevioAppraiserHttp {

    private static final String PATH = "/appraiser/";

    /** Every order taken, in order; an order's number is its place here, from 1. */
    private final List<JsonObject> orders = new ArrayList<>();
    /** The report view of each offer (hashed id) ordered. */
    private final Map<String, JsonObject> reports = new HashMap<>();

    private JalmevioAppraiserHttp() {
    }

    static void register(HttpServer server) {
        server.createContext(PATH, new JalmevioAppraiserHttp()::handle);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String rest = exchange.getRequestURI().getPath().substring(PATH.length());
        if (rest.isEmpty() && "POST".equals(exchange.getRequestMethod())) {
            order(exchange);
        } else if (!rest.isEmpty() && !rest.contains("/") && "GET".equals(exchange.getRequestMethod())
                && reports.containsKey(rest)) {
            JalmevioHttp.send(exchange, 200, reports.get(rest).toString());
        } else {
            JalmevioHttp.send(exchange, 404, "{}");
        }
    }

    private void order(HttpExchange exchange) throws IOException {
        String body;
        try (InputStream in = exchange.getRequestBody()) {
            body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        JsonObject order = JsonParser.parseString(body).getAsJsonObject();
        String offerId = text(order, "offerId");
        String variant = text(order, "variant");
        String name = text(order, "fullName") != null ? text(order, "fullName") : text(order, "companyName");
        if (offerId == null || offerId.isEmpty() || variant == null || name == null || name.isEmpty()
                || text(order, "email") == null) {
            JalmevioHttp.send(exchange, 400, "{}");
            return;
        }
        orders.add(order);
        JsonObject report = new JsonObject();
        report.addProperty("offerId", offerId);
        report.addProperty("variant", variant);
        report.addProperty("insertTime", System.currentTimeMillis());
        reports.put(offerId, report);

        JsonObject answer = new JsonObject();
        answer.addProperty("redirectUrl", "http://" + exchange.getRequestHeaders().getFirst("Host") + PATH + "payment/"
                + orders.size() + "?offerId=" + URLEncoder.encode(offerId, StandardCharsets.UTF_8)
                + "&variant=" + variant);
        JalmevioHttp.send(exchange, 200, answer.toString());
    }

    private static String text(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }
}
