/*
 * Stand-in for the used-car marketplace's agreements (app.jalmevio.account.UserCommunication): POST /agreements/add
 * records the agreements a user accepts (a JSON list of {"agreementId", "documentId"}), GET /agreements/user lists
 * them. A user is told apart by the request's authorization header; one who never accepted any has no marketplace
 * account yet and gets 403, as the app expects of a new user. POST /user/socialmedia/register ({"token", "scope",
 * "agreements"}) opens the account of the user the token names (the "PelnodexId N" the app sends without an access
 * token, else the access token, which the app later sends as "Bearer ...") with the agreements sent.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

final class JalmevioAgreementsHttp {

    /** Per user (authorization header): agreement id to the JSON entry the user sent. */
    private final Map<String, Map<String, JsonElement>> accepted = new HashMap<>();

    private JalmevioAgreementsHttp() {
    }

    static void register(HttpServer server) {
        JalmevioAgreementsHttp agreements = new JalmevioAgreementsHttp();
        server.createContext("/agreements/add", agreements::add);
        server.createContext("/agreements/user", agreements::list);
        server.createContext("/user/socialmedia/register", agreements::register);
    }

    private synchronized void add(HttpExchange exchange) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod())) {
            send(exchange, 404, "{}");
            return;
        }
        String body;
        try (InputStream in = exchange.getRequestBody()) {
            body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        accept(user(exchange), JsonParser.parseString(body).getAsJsonArray());
        send(exchange, 200, "OK");
    }

    private synchronized void register(HttpExchange exchange) throws IOException {
        JsonObject request = JalmevioSellHttp.body(exchange);
        if (!"POST".equals(exchange.getRequestMethod()) || !request.has("token")) {
            send(exchange, 400, "{}");
            return;
        }
        String token = request.get("token").getAsString();
        String authorization = token.startsWith("PelnodexId ") ? token : "Bearer " + token;
        boolean sentAgreements = request.has("agreements") && request.get("agreements").isJsonArray();
        accept(authorization, sentAgreements ? request.getAsJsonArray("agreements") : new JsonArray());
        send(exchange, 200, "OK");
    }

    /** Records the agreements the user accepted; the user's account is opened even when none are sent. */
    private void accept(String user, JsonArray agreements) {
        Map<String, JsonElement> byId = accepted.computeIfAbsent(user, key -> new LinkedHashMap<>());
        for (JsonElement agreement : agreements) {
            byId.put(agreement.getAsJsonObject().get("agreementId").getAsString(), agreement);
        }
    }

    private synchronized void list(HttpExchange exchange) throws IOException {
        Map<String, JsonElement> user = accepted.get(user(exchange));
        if (!"GET".equals(exchange.getRequestMethod()) || user == null) {
            send(exchange, user == null ? 403 : 404, "{}");
            return;
        }
        JsonArray answer = new JsonArray();
        user.values().forEach(answer::add);
        send(exchange, 200, answer.toString());
    }

    private static String user(HttpExchange exchange) {
        String authorization = exchange.getRequestHeaders().getFirst("authorization");
        return authorization == null ? "" : authorization;
    }

    private static void send(HttpExchange exchange, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
