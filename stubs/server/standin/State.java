/*
 * What the stand-in servers keep of what the app sends them: the accounts registered, the
 * traffic reports with their confirmations, the messages sent to the radio, the e-mails the app
 * had sent, the analytics events uploaded, the drivers' own policies, the partners' advert
 * campaigns, the insurers' kiosk offers, the insurance buy applications and the numbers left for
 * an insurer's call-back. Held in memory for the life of the process.
 */
package standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import app.proto.messages2.Messages13;

final class State {

    static final class Account {
        final long userId;
        final long activationId;
        String nick;
        String email;
        String password;
        String phone = "";
        String fcmToken = "";
        String advertisingId = "";
        String refreshToken;

        Account(long userId, long activationId, String nick, String email, String password) {
            this.userId = userId;
            this.activationId = activationId;
            this.nick = nick;
            this.email = email;
            this.password = password;
        }
    }

    /** A reported traffic event; its id is what the app confirms or cancels. */
    static final class Report {
        final long id;
        final int type;
        final double latitude;
        final double longitude;
        final long time;
        final String nick;
        int confirmations;

        Report(long id, int type, double latitude, double longitude, long time, String nick) {
            this.id = id;
            this.type = type;
            this.latitude = latitude;
            this.longitude = longitude;
            this.time = time;
            this.nick = nick;
        }
    }

    /** A message a listener sent to the radio: text, a recording, or both. */
    static final class RadioMessage {
        final long id;
        final long userId;
        final long time;
        final String text;
        final byte[] audio;
        final int audioLength;

        RadioMessage(long id, long userId, long time, String text, byte[] audio, int audioLength) {
            this.id = id;
            this.userId = userId;
            this.time = time;
            this.text = text;
            this.audio = audio;
            this.audioLength = audioLength;
        }
    }

    /** An e-mail the app asked the server to send, as the recipient would get it. */
    static final class Mail {
        final String to;
        final String replyTo;
        final String subject;
        final String body;
        final int attachments;

        Mail(String to, String replyTo, String subject, String body, int attachments) {
            this.to = to;
            this.replyTo = replyTo;
            this.subject = subject;
            this.body = body;
            this.attachments = attachments;
        }
    }

    /** An uploaded analytics event: its analytics and action ids, its time and its proto payload. */
    static final class AnalyticsRecord {
        final long userId;
        final int analyticsId;
        final int actionId;
        final long time;
        final byte[] payload;

        AnalyticsRecord(long userId, int analyticsId, int actionId, long time, byte[] payload) {
            this.userId = userId;
            this.analyticsId = analyticsId;
            this.actionId = actionId;
            this.time = time;
            this.payload = payload;
        }
    }

    /** A user's car: its id, brand and model, and when its insurance and servicing end. */
    static final class Car {
        final long vehicleId;
        final String brand;
        final String model;
        final long insuranceEnd;
        final long servicingEnd;

        Car(long vehicleId, String brand, String model, long insuranceEnd, long servicingEnd) {
            this.vehicleId = vehicleId;
            this.brand = brand;
            this.model = model;
            this.insuranceEnd = insuranceEnd;
            this.servicingEnd = servicingEnd;
        }
    }

    private final Map<Long, Account> accounts = new LinkedHashMap<>();
    /** Each user's car, and each user's fuel-brand loyalty card number, by user id. */
    private final Map<Long, Car> cars = new LinkedHashMap<>();
    private final Map<Long, String> loyaltyCards = new LinkedHashMap<>();
    private final List<RadioMessage> radioMessages = new ArrayList<>();
    private final List<Mail> mails = new ArrayList<>();
    private final List<AnalyticsRecord> analytics = new ArrayList<>();
    private final List<app.proto.messages2.Messages11.Detail> btsReadings = new ArrayList<>();
    /** The statements (terms) each user has accepted, by statement id. */
    private final Map<Long, java.util.Set<Integer>> acceptedStatements = new LinkedHashMap<>();
    private final Map<Long, Report> reports = new LinkedHashMap<>();
    /** Password reset tokens as the reminder mail would carry them, each usable once. */
    private final Map<String, Account> resetTokens = new LinkedHashMap<>();
    /** A partner's advert campaign: its banner, the banner's link and where it shows (app.vehicle.banner.BannerType). */
    static final class AdCampaign {
        final long campaignId;
        final long bannerId;
        final String url;
        final int bannerType;

        AdCampaign(long campaignId, long bannerId, String url, int bannerType) {
            this.campaignId = campaignId;
            this.bannerId = bannerId;
            this.url = url;
            this.bannerType = bannerType;
        }
    }

    /** An insurer's offer for a vehicle in the kiosk: price in grosze, insurer and category codes. */
    static final class KioskOffer {
        final long vehicleId;
        final long offerId;
        final int insurer;
        final int category;
        final int price;
        final String sellingUrl;

        KioskOffer(long vehicleId, long offerId, int insurer, int category, int price, String sellingUrl) {
            this.vehicleId = vehicleId;
            this.offerId = offerId;
            this.insurer = insurer;
            this.category = category;
            this.price = price;
            this.sellingUrl = sellingUrl;
        }
    }

    /** A driver's own insurance policy: its photo and its data (price in grosze, -1 when not given). */
    static final class Policy {
        byte[] photo;
        String registration;
        long endDate;
        int price = -1;
    }

    private final Map<String, Policy> policies = new LinkedHashMap<>();
    private final List<AdCampaign> adCampaigns = new ArrayList<>();
    private final List<KioskOffer> kioskOffers = new ArrayList<>();
    /** The YU buy applications, each under the kiosk offer it buys. */
    private final Map<Long, Messages13.Config> yuApplications = new LinkedHashMap<>();
    private final List<String> callBacks = new ArrayList<>();
    private long nextId = 1;

    synchronized Account findAccount(String nickOrEmail) {
        for (Account account : accounts.values()) {
            if (account.nick.equalsIgnoreCase(nickOrEmail) || account.email.equalsIgnoreCase(nickOrEmail)) {
                return account;
            }
        }
        return null;
    }

    /** Each alcohol quiz a user sent: "question=answer" pairs, and whether every answer was right. */
    private final Map<Long, List<String>> quizAttempts = new LinkedHashMap<>();

    synchronized void addQuizAttempt(long userId, String answers, boolean passed) {
        quizAttempts.computeIfAbsent(userId, id -> new ArrayList<>()).add(answers + (passed ? " passed" : " failed"));
    }

    synchronized List<String> quizAttemptsOf(long userId) {
        return new ArrayList<>(quizAttempts.getOrDefault(userId, new ArrayList<>()));
    }

    synchronized Car addCar(long userId, String brand, String model, long insuranceEnd, long servicingEnd) {
        Car car = new Car(nextId++, brand, model, insuranceEnd, servicingEnd);
        cars.put(userId, car);
        return car;
    }

    synchronized Car carOf(long userId) {
        return cars.get(userId);
    }

    /** A user holds one card: false when they already have one, or the number is empty. */
    synchronized boolean setLoyaltyCard(long userId, String number) {
        if (loyaltyCards.containsKey(userId) || number == null || number.isEmpty()) {
            return false;
        }
        loyaltyCards.put(userId, number);
        return true;
    }

    synchronized boolean removeLoyaltyCard(long userId) {
        return loyaltyCards.remove(userId) != null;
    }

    synchronized String loyaltyCardOf(long userId) {
        return loyaltyCards.get(userId);
    }

    synchronized Account account(long userId) {
        return accounts.get(userId);
    }

    synchronized Account addAccount(String nick, String email, String password) {
        Account account = new Account(nextId++, nextId++, nick, email, password);
        accounts.put(account.userId, account);
        return account;
    }

    synchronized void removeAccount(Account account) {
        accounts.remove(account.userId);
    }

    synchronized Account accountByRefreshToken(String refreshToken) {
        for (Account account : accounts.values()) {
            if (refreshToken.equals(account.refreshToken)) {
                return account;
            }
        }
        return null;
    }

    synchronized String newRefreshToken(Account account) {
        account.refreshToken = UUID.randomUUID().toString();
        return account.refreshToken;
    }

    synchronized String newResetToken(Account account) {
        String token = UUID.randomUUID().toString();
        resetTokens.put(token, account);
        return token;
    }

    synchronized Account accountByResetToken(String token) {
        return resetTokens.get(token);
    }

    synchronized void useResetToken(String token) {
        resetTokens.remove(token);
    }

    /** The newest reset token issued to the account, as the last reminder mail would show it. */
    synchronized String resetTokenOf(String nickOrEmail) {
        String found = null;
        for (Map.Entry<String, Account> entry : resetTokens.entrySet()) {
            if (entry.getValue() == findAccount(nickOrEmail)) {
                found = entry.getKey();
            }
        }
        return found;
    }

    synchronized Report addReport(int type, double latitude, double longitude, long time, long userId) {
        Account reporter = accounts.get(userId);
        Report report = new Report(nextId++, type, latitude, longitude, time, reporter == null ? "" : reporter.nick);
        reports.put(report.id, report);
        return report;
    }

    synchronized boolean confirm(long reportId) {
        Report report = reports.get(reportId);
        if (report != null) {
            report.confirmations++;
        }
        return report != null;
    }

    /** A cancelled report is gone: the event is no longer on the road. */
    synchronized boolean cancel(long reportId) {
        return reports.remove(reportId) != null;
    }

    /** The reports within radius metres of the point, nearest first. */
    synchronized List<Report> reportsAround(double latitude, double longitude, int radius) {
        List<Report> found = new ArrayList<>();
        for (Report report : reports.values()) {
            if (distance(latitude, longitude, report.latitude, report.longitude) <= radius) {
                found.add(report);
            }
        }
        found.sort((a, b) -> Double.compare(distance(latitude, longitude, a.latitude, a.longitude),
                distance(latitude, longitude, b.latitude, b.longitude)));
        return found;
    }

    synchronized RadioMessage addRadioMessage(long userId, String text, byte[] audio, int audioLength) {
        RadioMessage message = new RadioMessage(nextId++, userId, System.currentTimeMillis(), text, audio, audioLength);
        radioMessages.add(message);
        return message;
    }

    /** The user's messages to the radio, newest first. */
    synchronized List<RadioMessage> radioMessagesOf(long userId) {
        List<RadioMessage> found = new ArrayList<>();
        for (int i = radioMessages.size() - 1; i >= 0; i--) {
            if (radioMessages.get(i).userId == userId) {
                found.add(radioMessages.get(i));
            }
        }
        return found;
    }

    synchronized void addMail(Mail mail) {
        mails.add(mail);
    }

    synchronized List<Mail> mails() {
        return new ArrayList<>(mails);
    }

    synchronized void addAnalytics(AnalyticsRecord record) {
        analytics.add(record);
    }

    synchronized List<AnalyticsRecord> analytics() {
        return new ArrayList<>(analytics);
    }

    synchronized void addBtsReadings(app.proto.messages2.Messages11.Detail[] readings) {
        btsReadings.addAll(java.util.Arrays.asList(readings));
    }

    synchronized List<app.proto.messages2.Messages11.Detail> btsReadings() {
        return new ArrayList<>(btsReadings);
    }

    /** Applies a user's statement answers: accepted ones are added, withdrawn ones removed. */
    synchronized void answerStatement(long userId, int statementId, boolean accepted) {
        java.util.Set<Integer> accepted2 = acceptedStatements.computeIfAbsent(userId, id -> new java.util.TreeSet<>());
        if (accepted) {
            accepted2.add(statementId);
        } else {
            accepted2.remove(statementId);
        }
    }

    synchronized java.util.Set<Integer> acceptedStatements(long userId) {
        return new java.util.TreeSet<>(acceptedStatements.getOrDefault(userId, java.util.Collections.emptySet()));
    }

    /** A place the geocode server finds by name: its name, its town and where it lies. */
    static final class Place {
        final long id;
        final String name;
        final String town;
        final double latitude;
        final double longitude;

        Place(long id, String name, String town, double latitude, double longitude) {
            this.id = id;
            this.name = name;
            this.town = town;
            this.latitude = latitude;
            this.longitude = longitude;
        }
    }

    private final List<Place> places = new ArrayList<>();
    private final List<String> geocodeQueries = new ArrayList<>();

    synchronized Place addPlace(String name, String town, double latitude, double longitude) {
        Place place = new Place(nextId++, name, town, latitude, longitude);
        places.add(place);
        return place;
    }

    /** At most limit places whose name or town holds the text, ignoring case, in the order they were added. */
    synchronized List<Place> placesMatching(String text, int limit) {
        String wanted = text.toLowerCase(Locale.ROOT);
        List<Place> found = new ArrayList<>();
        for (Place place : places) {
            if (found.size() < limit && (place.name.toLowerCase(Locale.ROOT).contains(wanted)
                    || place.town.toLowerCase(Locale.ROOT).contains(wanted))) {
                found.add(place);
            }
        }
        return found;
    }

    synchronized void addGeocodeQuery(String query) {
        geocodeQueries.add(query);
    }

    synchronized List<String> geocodeQueries() {
        return new ArrayList<>(geocodeQueries);
    }

    /** A petrol station the POI server lists in an area, with its price of one fuel and where that price comes from. */
    static final class PetrolStation {
        final long id;
        final String name;
        final double latitude;
        final double longitude;
        final int fuel;
        final int price;
        final int source;

        PetrolStation(long id, String name, double latitude, double longitude, int fuel, int price, int source) {
            this.id = id;
            this.name = name;
            this.latitude = latitude;
            this.longitude = longitude;
            this.fuel = fuel;
            this.price = price;
            this.source = source;
        }
    }

    private final List<PetrolStation> petrolStations = new ArrayList<>();

    synchronized PetrolStation addPetrolStation(String name, double latitude, double longitude, int fuel, int price,
                                                int source) {
        PetrolStation station = new PetrolStation(nextId++, name, latitude, longitude, fuel, price, source);
        petrolStations.add(station);
        return station;
    }

    /** The petrol stations inside the box of these bounds, in the order they were added. */
    synchronized List<PetrolStation> petrolStationsWithin(double south, double west, double north, double east) {
        List<PetrolStation> found = new ArrayList<>();
        for (PetrolStation station : petrolStations) {
            if (station.latitude >= south && station.latitude <= north && station.longitude >= west
                    && station.longitude <= east) {
                found.add(station);
            }
        }
        return found;
    }

    /** The nick's policy, a new empty one the first time. */
    synchronized Policy policyOf(String nick) {
        return policies.computeIfAbsent(nick, key -> new Policy());
    }

    synchronized void addAdCampaign(AdCampaign campaign) {
        adCampaigns.add(campaign);
    }

    synchronized List<AdCampaign> adCampaigns() {
        return new ArrayList<>(adCampaigns);
    }

    synchronized void addKioskOffer(KioskOffer offer) {
        kioskOffers.add(offer);
    }

    synchronized List<KioskOffer> kioskOffersFor(long vehicleId) {
        List<KioskOffer> found = new ArrayList<>();
        for (KioskOffer offer : kioskOffers) {
            if (offer.vehicleId == vehicleId) {
                found.add(offer);
            }
        }
        return found;
    }

    synchronized Messages13.Config yuApplication(long kioskOfferId) {
        return yuApplications.get(kioskOfferId);
    }

    synchronized void keepYuApplication(long kioskOfferId, Messages13.Config application) {
        yuApplications.put(kioskOfferId, application);
    }

    synchronized void addCallBack(String number) {
        callBacks.add(number);
    }

    synchronized List<String> callBacks() {
        return new ArrayList<>(callBacks);
    }

    /** A Y-KEY one-time code (YkeyService): its state, and the partner that asked to confirm it. */
    static final class Ykey {
        final String code;
        final int validity;
        int state = YkeyService.NEW;
        String source = "";

        Ykey(String code, int validity) {
            this.code = code;
            this.validity = validity;
        }
    }

    private final Map<String, Ykey> ykeys = new LinkedHashMap<>();
    private final java.util.Random ykeyDigits = new java.util.Random();

    synchronized Ykey newYkey(int validity) {
        String code;
        do {
            code = String.format(Locale.ROOT, "%06d", ykeyDigits.nextInt(1_000_000));
        } while (ykeys.containsKey(code));
        Ykey ykey = new Ykey(code, validity);
        ykeys.put(code, ykey);
        return ykey;
    }

    synchronized Ykey ykey(String code) {
        return ykeys.get(code);
    }

    /** The newest code not yet asked about is the one the user typed in at the partner's site. */
    synchronized Ykey askYkey(String source) {
        Ykey asked = null;
        for (Ykey ykey : ykeys.values()) {
            if (ykey.state == YkeyService.NEW) {
                asked = ykey;
            }
        }
        if (asked != null) {
            asked.state = YkeyService.DURING_VALIDATION;
            asked.source = source;
        }
        return asked;
    }

    synchronized void answerYkey(String code, int answer) {
        Ykey ykey = ykeys.get(code);
        if (ykey != null && ykey.state == YkeyService.DURING_VALIDATION) {
            ykey.state = answer;
        }
    }

    synchronized void removeYkey(String code) {
        ykeys.remove(code);
    }

    static double distance(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
