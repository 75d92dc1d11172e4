/*
 * Stand-in for the state register's vehicle history site (app.config.carhistory.VehicleHistoryClient, the
 * VEHICLE_HISTORY_SERVER_ADDRESS setting): GET / answers its form (the form and input names the client fills, a
 * view-state token the POST must bring back); the form's POST answers the history page of the car the register
 * holds by that plate, VIN and first-registration day (State.RegisteredCar), or its "not found" page. read(page)
 * reads such a page back, as the MAIN server and the marketplace read what the app uploads.
 */
package standin;

import app.config.carhistory.VehicleHistoryClient;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;

final class RegisterHttp {

    static final String NOT_FOUND = "Nie znaleziono pojazdu o podanych danych.";
    static final String INSURANCE_END = "Polisa OC ważna do";
    static final String INSPECTION_END = "Badanie techniczne ważne do";
    static final String MILEAGE = "Stan licznika";
    static final String VIN = "Numer VIN";
    /** The timeline's events by name, with their app.roadservice.model.VehicleHistoryType values. */
    static final Map<String, Integer> EVENTS = Map.of("Badanie techniczne", 1, "Produkcja pojazdu", 2,
            "Pierwsza rejestracja w kraju", 3);

    private final State state;
    private final HttpServer server;
    private final Set<String> viewStates = new HashSet<>();

    private RegisterHttp(State state, HttpServer server) {
        this.state = state;
        this.server = server;
    }

    static RegisterHttp start(State state, int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(StandInServer.HOST, port), 0);
        RegisterHttp register = new RegisterHttp(state, server);
        server.createContext("/", register::page);
        server.start();
        return register;
    }

    int port() {
        return server.getAddress().getPort();
    }

    void stop() {
        server.stop(0);
    }

    /** A day as the register writes it (dd.MM.yyyy, UTC). */
    static String day(long time) {
        return dayFormat().format(time);
    }

    private static long time(String day) {
        try {
            return dayFormat().parse(day).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    private static SimpleDateFormat dayFormat() {
        SimpleDateFormat format = new SimpleDateFormat("dd.MM.yyyy");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format;
    }

    private synchronized void page(HttpExchange exchange) throws IOException {
        Map<String, String> sent = new LinkedHashMap<>();
        if ("POST".equals(exchange.getRequestMethod())) {
            for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
                String[] nameValue = pair.split("=", 2);
                sent.put(URLDecoder.decode(nameValue[0], "UTF-8"), nameValue.length < 2 ? "" : URLDecoder.decode(nameValue[1], "UTF-8"));
            }
        }
        // Without the view state of a form it gave out, the register shows its form again.
        if (!viewStates.contains(sent.get("javax.faces.ViewState"))) {
            send(exchange, form(""));
            return;
        }
        State.RegisteredCar car = state.registered(sent.getOrDefault(VehicleHistoryClient.REJ_FIELD, ""),
                sent.getOrDefault(VehicleHistoryClient.VIN_FIELD, ""), sent.getOrDefault(VehicleHistoryClient.DATA_FIELD, ""));
        send(exchange, car == null ? form("<div class=\"komunikat-blad\">" + NOT_FOUND + "</div>") : historyPage(car));
    }

    private String form(String message) {
        String viewState = UUID.randomUUID().toString();
        viewStates.add(viewState);
        return "<html><body>" + message + "<form id=\"" + VehicleHistoryClient.FORM_ID + "\" method=\"post\" action=\"/historia-pojazdu\">"
                + input("hidden", VehicleHistoryClient.FORM_ID, VehicleHistoryClient.FORM_ID)
                + input("text", VehicleHistoryClient.REJ_FIELD, "") + input("text", VehicleHistoryClient.VIN_FIELD, "")
                + input("text", VehicleHistoryClient.DATA_FIELD, "") + input("hidden", "javax.faces.ViewState", viewState)
                + "</form></body></html>";
    }

    private static String input(String type, String name, String value) {
        return "<input type=\"" + type + "\" name=\"" + name + "\" value=\"" + value + "\">";
    }

    private static String historyPage(State.RegisteredCar car) {
        StringBuilder page = new StringBuilder("<html><body><div id=\"raport\"><h2>" + car.brand + " " + car.model + "</h2><dl>");
        Calendar nextInspection = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        nextInspection.setTimeInMillis(car.inspection);
        nextInspection.add(Calendar.YEAR, 1);
        String[][] facts = {{"Numer rejestracyjny", car.plate}, {VIN, car.vin}, {"Rok produkcji", "" + car.productionYear},
                {"Data pierwszej rejestracji", day(car.firstRegistration)},
                {INSURANCE_END, car.insuranceEnd == 0 ? "brak" : day(car.insuranceEnd)},
                {INSPECTION_END, car.inspection == 0 ? "brak" : day(nextInspection.getTimeInMillis())},
                {MILEAGE, car.mileage + " km"}};
        for (String[] fact : facts) {
            page.append("<dt>").append(fact[0]).append("</dt><dd>").append(fact[1]).append("</dd>");
        }
        page.append("</dl><ul id=\"os-czasu\">");
        page.append(event(time("01.01." + car.productionYear), "Produkcja pojazdu", ""));
        page.append(event(car.firstRegistration, "Pierwsza rejestracja w kraju", ""));
        if (car.inspection != 0) {
            page.append(event(car.inspection, "Badanie techniczne", MILEAGE + ": " + car.mileage + " km"));
        }
        return page.append("</ul></div></body></html>").toString();
    }

    private static String event(long time, String name, String details) {
        return "<li><span class=\"data\">" + day(time) + "</span><span class=\"zdarzenie\">" + name
                + "</span><span class=\"szczegoly\">" + details + "</span></li>";
    }

    /** A history page as read: its facts (title to text) and timeline; not found when the register had no such car. */
    static final class Report {
        final boolean found;
        final Map<String, String> facts = new LinkedHashMap<>();
        final List<Event> events = new ArrayList<>();

        Report(boolean found) {
            this.found = found;
        }

        long date(String fact) {
            return time(facts.getOrDefault(fact, ""));
        }

        int mileage() {
            String digits = facts.getOrDefault(MILEAGE, "").replaceAll("\\D", "");
            return digits.isEmpty() ? 0 : Integer.parseInt(digits);
        }
    }

    /** An event of the timeline: its VehicleHistoryType value, day, name and details ("title: text"). */
    static final class Event {
        final int type;
        final long date;
        final String name;
        final String details;
        /** The details' title and text, split at the first ": "; null when the details have none. */
        final String[] titleAndText;

        Event(int type, long date, String name, String details) {
            this.type = type;
            this.date = date;
            this.name = name;
            this.details = details;
            String[] split = details.split(": ", 2);
            this.titleAndText = split.length == 2 ? split : null;
        }
    }

    /** Reads a page of the register: a history page, its "not found" page, or null for any other. */
    static Report read(String html) {
        Document page = Jsoup.parse(html);
        Element error = page.selectFirst(".komunikat-blad");
        if (error != null && error.text().equals(NOT_FOUND)) {
            return new Report(false);
        }
        Element report = page.getElementById("raport");
        if (report == null) {
            return null;
        }
        Report read = new Report(true);
        for (Element title : report.select("dt")) {
            Element text = title.nextElementSibling();
            read.facts.put(title.text(), text == null ? "" : text.text());
        }
        for (Element item : report.select("#os-czasu li")) {
            String name = item.select(".zdarzenie").text();
            read.events.add(new Event(EVENTS.getOrDefault(name, -1), time(item.select(".data").text()), name,
                    item.select(".szczegoly").text()));
        }
        return read;
    }

    private static void send(HttpExchange exchange, String html) throws IOException {
        byte[] body = html.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
