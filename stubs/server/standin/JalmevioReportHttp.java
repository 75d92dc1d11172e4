/*
 * Stand-in for the marketplace's VIN report links (offer.model.ApiUrls.OFFER_REPORT_VIN_PATH under the
 * MOTO_URLS_SERVER_ADDRESS setting): GET /offer/reportVIN/{vin}/{vehicle id}/{model}/{brand}/{user id}/{client}
 * answers, as plain text, the link of the report on the VIN the app sent, once per VIN and user; the links it gave
 * are kept. A VIN that is not 17 letters and digits gets 404 and no link. The appraiser's reports are
 * JalmevioAppraiserHttp's, registered with these.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

final class JalmevioReportHttp {

    private static final String PATH = "/offer/reportVIN/";

    /** The report link of each "VIN/user id" asked for. */
    private final Map<String, String> reports = new LinkedHashMap<>();

    private JalmevioReportHttp() {
    }

    static void register(HttpServer server) {
        JalmevioReportHttp reports = new JalmevioReportHttp();
        server.createContext(PATH, reports::report);
        JalmevioAppraiserHttp.register(server);
    }

    private synchronized void report(HttpExchange exchange) throws IOException {
        String[] segments = exchange.getRequestURI().getPath().substring(PATH.length()).split("/");
        String vin = segments[0].toUpperCase(Locale.ROOT);
        if (!"GET".equals(exchange.getRequestMethod()) || segments.length < 6 || !vin.matches("[A-Z0-9]{17}")) {
            send(exchange, 404, "");
            return;
        }
        String key = vin + "/" + segments[4];
        String link = reports.computeIfAbsent(key, k -> "http://" + exchange.getRequestHeaders().getFirst("Host")
                + "/report/" + (reports.size() + 1) + "/" + vin);
        send(exchange, 200, link);
    }

    private static void send(HttpExchange exchange, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "text/plain");
        exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
