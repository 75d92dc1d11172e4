/*
 * Stand-in for the marketplace's activity tracking (jalmevio.analytics.JalmevioAnalyticsCommunication, the
 * JALMEVIO_ACTIVITY_SERVER_ADDRESS setting), served with JalmevioHttp: POST /user/activity takes the list of events
 * sent ([{"type", "payload": [{"argument", "data"}], "appName", "appVersion"}]) and keeps each, in the order they
 * came, with the caller's authorization header ("authorization"); a body that is no such list gets 400.
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

final class JalmevioActivityHttp {

    private final List<JsonObject> events = new ArrayList<>();

    private JalmevioActivityHttp() {
    }

    static JalmevioActivityHttp register(HttpServer server) {
        JalmevioActivityHttp activity = new JalmevioActivityHttp();
        server.createContext("/user/activity", activity::activity);
        return activity;
    }

    /** The events kept so far, oldest first. */
    synchronized List<JsonObject> events() {
        return new ArrayList<>(events);
    }

    private synchronized void activity(HttpExchange exchange) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod())) {
            JalmevioHttp.send(exchange, 404, "{}");
            return;
        }
        List<JsonObject> sent = new ArrayList<>();
        try {
            for (JsonElement element : JsonParser.parseString(
                    new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonArray()) {
                JsonObject event = element.getAsJsonObject();
                if (!event.has("type") || !event.get("payload").isJsonArray()) throw new IllegalStateException();
                event.addProperty("authorization", JalmevioSellHttp.caller(exchange));
                sent.add(event);
            }
        } catch (RuntimeException notAList) {
            JalmevioHttp.send(exchange, 400, "{}");
            return;
        }
        events.addAll(sent);
        JalmevioHttp.send(exchange, 200, "{}");
    }
}
