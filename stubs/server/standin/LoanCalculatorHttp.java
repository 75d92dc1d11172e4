/*
 * Stand-in for the loan calculator of the marketplace's offer details (offer.model.OfferCalculator, the
 * LOAN_CALCULATOR_SERVER_ADDRESS setting), served with JalmevioHttp: GET /ajax/calculateBestOffer.php?amount=..&period=..
 * answers the best loan it has for that amount over that many months: {"rata_kg": the monthly instalment of an annuity
 * at its own yearly rate, "rrso": that rate compounded monthly, in per cent}; an amount or period not sent gets 400.
 */
package standin;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

final class LoanCalculatorHttp {

    /** The yearly interest of the best loan here. */
    private static final double RATE = 0.0999;

    private LoanCalculatorHttp() {
    }

    static void register(HttpServer server) {
        server.createContext("/ajax/calculateBestOffer.php", LoanCalculatorHttp::bestOffer);
    }

    private static void bestOffer(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            // The app puts quotes around the amount and before the period.
            if (kv.length == 2) query.put(kv[0], URLDecoder.decode(kv[1], StandardCharsets.UTF_8).replace("\"", ""));
        }
        if (!query.getOrDefault("amount", "").matches("\\d+") || !query.getOrDefault("period", "").matches("[1-9]\\d*")) {
            JalmevioHttp.send(exchange, 400, "{}");
            return;
        }
        double amount = Double.parseDouble(query.get("amount"));
        int period = Integer.parseInt(query.get("period"));
        double monthly = RATE / 12;
        JsonObject loan = new JsonObject();
        loan.addProperty("rata_kg", String.format(Locale.ROOT, "%.2f", amount * monthly / (1 - Math.pow(1 + monthly, -period))));
        loan.addProperty("rrso", String.format(Locale.ROOT, "%.2f", (Math.pow(1 + monthly, 12) - 1) * 100));
        JalmevioHttp.send(exchange, 200, loan.toString());
    }
}
