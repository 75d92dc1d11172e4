/*
 * The marketplace web server's vehicle history (MotoCommunication.parseCarHistory): POST /vehicle/{id}/history
 * brings the state register's page of the vehicle, read (RegisterHttp.read) into the history offer.model.VehicleHistory2
 * takes; the register's "not found" page, or any other, has none.
 */
package standin;

import app.roadservice.model.VehicleHistoryType;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

final class JalmevioHistoryHttp {

    private JalmevioHistoryHttp() {
    }

    /** The history of the vehicle this POST /vehicle/{id}/history names, read from the page it brings; null when none. */
    static JsonObject post(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (!path.matches("/vehicle/\\d+/history") || !"POST".equals(exchange.getRequestMethod())) {
            return null;
        }
        RegisterHttp.Report report = RegisterHttp.read(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        if (report == null || !report.found) {
            return null;
        }
        JsonObject history = new JsonObject();
        history.addProperty("vehicleId", Long.parseLong(path.split("/")[2]));
        history.addProperty("vin", report.facts.get(RegisterHttp.VIN));
        history.addProperty("registered", true);
        // The register holds the cars registered in the country.
        history.addProperty("domestic", true);
        history.addProperty("insuranceEndDate", report.date(RegisterHttp.INSURANCE_END));
        history.addProperty("insuranceActive", report.date(RegisterHttp.INSURANCE_END) > System.currentTimeMillis());
        history.addProperty("serviceEndDate", report.date(RegisterHttp.INSPECTION_END));
        history.addProperty("mileage", report.mileage());
        history.addProperty("lastRegisteredMileage", report.mileage());
        JsonArray events = new JsonArray();
        for (RegisterHttp.Event read : report.events) {
            JsonObject event = new JsonObject();
            event.addProperty("date", read.date);
            event.addProperty("name", read.name);
            event.addProperty("type", VehicleHistoryType.Companion.findByValue(read.type).name());
            JsonArray details = new JsonArray();
            if (read.titleAndText != null) {
                JsonObject titled = new JsonObject();
                titled.addProperty("title", read.titleAndText[0]);
                titled.addProperty("description", read.titleAndText[1]);
                details.add(titled);
            }
            event.add("details", details);
            events.add(event);
        }
        history.add("eventList", events);
        return history;
    }
}
