/*
 * What the stand-in servers keep of what the app sends them: the accounts registered, the
 * traffic reports with their confirmations, the messages sent to the radio, the e-mails the app
 * had sent, the analytics events uploaded, the drivers' own policies, the partners' advert
 * campaigns, the insurers' kiosk offers, the insurance buy applications and the numbers left for
 * an insurer's call-back; the drives uploaded, the favourite places, the workshop appointments with
 * the codes texted for them; and what comes from outside the app: the store's newest release, the
 * start pop-ups and adverts, the services list, the car catalogue and the fenced service points.
 * Held in memory for the life of the process.
 */
package standin;

import java.util.ArrayList;
import java.util.Comparator;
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
        /** The sign-in service's account it was made with (app.login2.AuthType ordinal, token), -1 for none. */
        int socialType = -1;
        String socialToken = "";
        /** The picture the user sent (SendAvatarRequest), null when none or removed. */
        byte[] avatar;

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
        final long userId;
        final String nick;
        int confirmations;

        Report(long id, int type, double latitude, double longitude, long time, long userId, String nick) {
            this.id = id;
            this.userId = userId;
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

    /** The radio station as its operator publishes it: its name and strapline, its two streams and player switches. */
    static final class RadioStation {
        final String name;
        final String strapline;
        final String streamUrl;
        final String lowQualityStreamUrl;
        final boolean promoted;
        final boolean shuffled;

        RadioStation(String name, String strapline, String streamUrl, String lowQualityStreamUrl, boolean promoted,
                boolean shuffled) {
            this.name = name;
            this.strapline = strapline;
            this.streamUrl = streamUrl;
            this.lowQualityStreamUrl = lowQualityStreamUrl;
            this.promoted = promoted;
            this.shuffled = shuffled;
        }
    }

    /** A broadcast on the station's schedule, from start to end. */
    static final class Broadcast {
        final long id;
        final String name;
        final long start;
        final long end;

        Broadcast(long id, String name, long start, long end) {
            this.id = id;
            this.name = name;
            this.start = start;
            this.end = end;
        }
    }

    /** A song of the station's top list, or one proposed for it, that listeners vote for (RadioService). */
    static final class RadioSong {
        final long id;
        final String artist;
        final String title;
        final String albumLogoUrl;
        final String mediaId;
        final boolean proposal;

        RadioSong(long id, String artist, String title, String albumLogoUrl, String mediaId, boolean proposal) {
            this.id = id;
            this.artist = artist;
            this.title = title;
            this.albumLogoUrl = albumLogoUrl;
            this.mediaId = mediaId;
            this.proposal = proposal;
        }
    }

    /** A track the station plays: its media and the event (the airing) it plays in, its artist, title and kind. */
    static final class RadioMedia {
        final String mediaId;
        final String eventId;
        final String artist;
        final String title;
        final int kind;

        RadioMedia(String mediaId, String eventId, String artist, String title, int kind) {
            this.mediaId = mediaId;
            this.eventId = eventId;
            this.artist = artist;
            this.title = title;
            this.kind = kind;
        }
    }

    /** A listener's like of a track on air, by its media (or artist and title when the app knew no media). */
    static final class RadioLike {
        final long userId;
        final String artist;
        final String title;
        final String mediaId;
        final String eventId;

        RadioLike(long userId, String artist, String title, String mediaId, String eventId) {
            this.userId = userId;
            this.artist = artist;
            this.title = title;
            this.mediaId = mediaId;
            this.eventId = eventId;
        }

        boolean sameTrack(RadioLike other) {
            return userId == other.userId && (mediaId.isEmpty() ? artist.equalsIgnoreCase(other.artist)
                    && title.equalsIgnoreCase(other.title) : mediaId.equals(other.mediaId));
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

    /**
     * A user's car: its id, brand and model, and when its insurance and servicing end; what the registration
     * certificate or the form gave of it (0 or "" when not given).
     */
    static final class Car {
        final long vehicleId;
        final String brand;
        final String model;
        long insuranceEnd;
        long servicingEnd;
        String registration = "";
        String vin = "";
        int capacityCubic;
        int horsepower;
        int productionYear;
        int doors;
        String ownerName = "";
        String ownerSurname = "";
        String ownerId = "";
        long firstRegistration;
        /** What the MAIN server last read of the car's register history page: the odometer, when, and the events. */
        int mileage;
        long historyRead;
        final List<app.proto.messages2.Messages3.Event> history = new ArrayList<>();

        Car(long vehicleId, String brand, String model, long insuranceEnd, long servicingEnd) {
            this.vehicleId = vehicleId;
            this.brand = brand;
            this.model = model;
            this.insuranceEnd = insuranceEnd;
            this.servicingEnd = servicingEnd;
        }
    }

    /** A car the state register of vehicles holds (RegisterHttp): what its history page tells. */
    static final class RegisteredCar {
        String plate;
        String vin;
        long firstRegistration;
        String brand;
        String model;
        int productionYear;
        long inspection;
        int mileage;
        long insuranceEnd;
    }

    private final List<RegisteredCar> register = new ArrayList<>();

    synchronized void register(RegisteredCar car) {
        register.add(car);
    }

    /** The register's car of this plate (spaces and case aside), VIN and first registration day (dd.MM.yyyy), or null. */
    synchronized RegisteredCar registered(String plate, String vin, String firstRegistration) {
        for (RegisteredCar car : register) {
            if (car.plate.replace(" ", "").equalsIgnoreCase(plate.replace(" ", "")) && car.vin.equalsIgnoreCase(vin)
                    && RegisterHttp.day(car.firstRegistration).equals(firstRegistration)) {
                return car;
            }
        }
        return null;
    }

    private final Map<Long, Account> accounts = new LinkedHashMap<>();
    /** Each user's car, and each user's fuel-brand loyalty card number, by user id. */
    private final Map<Long, Car> cars = new LinkedHashMap<>();
    private final Map<Long, String> loyaltyCards = new LinkedHashMap<>();
    /** The general (partner) coupons every user is offered, in the order they were added. */
    private final List<app.proto.messages2.Messages3.DetailItem> generalCoupons = new ArrayList<>();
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
        /** The covers the offer names (app.kiosk.mapper.RiskType values). */
        final int[] risks;
        /** The sum insured of a cover it names (RiskType value to grosze); a cover without one has none. */
        final Map<Integer, Integer> sums = new LinkedHashMap<>();

        KioskOffer(long vehicleId, long offerId, int insurer, int category, int price, String sellingUrl, int[] risks) {
            this.vehicleId = vehicleId;
            this.offerId = offerId;
            this.insurer = insurer;
            this.category = category;
            this.price = price;
            this.sellingUrl = sellingUrl;
            this.risks = risks;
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

    /** Each user's cars in the garage, in the order added; the main one is also in cars. */
    private final Map<Long, List<Car>> garages = new LinkedHashMap<>();

    synchronized Car newCar(String brand, String model) {
        return new Car(nextId++, brand, model, 0, 0);
    }

    /** Puts the car in the user's garage; a main car, or the user's first, becomes the one the car tab shows. */
    synchronized void addToGarage(long userId, Car car, boolean main) {
        List<Car> garage = garageOf(userId);
        garage.add(car);
        if (main || !cars.containsKey(userId)) {
            cars.put(userId, car);
        }
    }

    private List<Car> garageOf(long userId) {
        List<Car> garage = garages.computeIfAbsent(userId, id -> new ArrayList<>());
        Car main = cars.get(userId);
        if (main != null && !garage.contains(main)) {
            garage.add(0, main);
        }
        return garage;
    }

    synchronized List<Car> carsOf(long userId) {
        return new ArrayList<>(garageOf(userId));
    }

    /** The user's car of that id, or null when the user has none. */
    synchronized Car carOf(long userId, long vehicleId) {
        for (Car car : garageOf(userId)) {
            if (car.vehicleId == vehicleId) {
                return car;
            }
        }
        return null;
    }

    /** Makes one of the user's own cars the main one; false when the user has no car of that id. */
    synchronized boolean setMainCar(long userId, long vehicleId) {
        for (Car car : garageOf(userId)) {
            if (car.vehicleId == vehicleId) {
                cars.put(userId, car);
                return true;
            }
        }
        return false;
    }

    /** Takes one of the user's cars out of the garage; the next one left becomes main. False when there is none. */
    synchronized boolean removeCar(long userId, long vehicleId) {
        List<Car> garage = garageOf(userId);
        for (Car car : garage) {
            if (car.vehicleId == vehicleId) {
                garage.remove(car);
                if (cars.get(userId) == car) {
                    cars.remove(userId);
                    if (!garage.isEmpty()) {
                        cars.put(userId, garage.get(0));
                    }
                }
                return true;
            }
        }
        return false;
    }

    /** All users' cars, for the rankings of engine capacity, power and age. */
    synchronized List<Car> allCars() {
        List<Car> all = new ArrayList<>();
        for (Long userId : new ArrayList<>(cars.keySet())) {
            all.addAll(garageOf(userId));
        }
        for (List<Car> garage : garages.values()) {
            for (Car car : garage) {
                if (!all.contains(car)) {
                    all.add(car);
                }
            }
        }
        return all;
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

    synchronized void addGeneralCoupon(app.proto.messages2.Messages3.DetailItem coupon) {
        generalCoupons.add(coupon);
    }

    synchronized List<app.proto.messages2.Messages3.DetailItem> generalCoupons() {
        return new ArrayList<>(generalCoupons);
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
        Report report = new Report(nextId++, type, latitude, longitude, time, userId, reporter == null ? "" : reporter.nick);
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
        return around(reports.values(), report -> report.latitude, report -> report.longitude, latitude, longitude, radius);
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

    private RadioStation radioStation;
    private final List<Broadcast> broadcasts = new ArrayList<>();

    synchronized void publishRadioStation(RadioStation station) {
        radioStation = station;
    }

    synchronized RadioStation radioStation() {
        return radioStation;
    }

    synchronized Broadcast addBroadcast(String name, long start, long end) {
        Broadcast broadcast = new Broadcast(nextId++, name, start, end);
        broadcasts.add(broadcast);
        return broadcast;
    }

    /** The broadcasts that have not ended at the given time, in the order they start. */
    synchronized List<Broadcast> broadcastsAfter(long time) {
        List<Broadcast> found = new ArrayList<>();
        for (Broadcast broadcast : broadcasts) {
            if (broadcast.end > time) {
                found.add(broadcast);
            }
        }
        found.sort((a, b) -> Long.compare(a.start, b.start));
        return found;
    }

    private final List<RadioSong> radioSongs = new ArrayList<>();
    private final Map<Long, java.util.Set<Long>> radioVotes = new java.util.HashMap<>();
    private final List<RadioMedia> radioMedia = new ArrayList<>();
    private final List<RadioLike> radioLikes = new ArrayList<>();
    private int topVoteLimit;
    private int proposalVoteLimit;
    private boolean radioVotingOpen;
    private boolean radioTopListOnAir;

    synchronized void addRadioSong(RadioSong song) {
        radioSongs.add(song);
    }

    /** The top list's songs (or the proposals), most votes first. */
    synchronized List<RadioSong> radioSongs(boolean proposals) {
        List<RadioSong> found = new ArrayList<>();
        for (RadioSong song : radioSongs) {
            if (song.proposal == proposals) {
                found.add(song);
            }
        }
        found.sort((a, b) -> Integer.compare(votesFor(b.id), votesFor(a.id)));
        return found;
    }

    synchronized int votesFor(long songId) {
        int votes = 0;
        for (java.util.Set<Long> voted : radioVotes.values()) {
            votes += voted.contains(songId) ? 1 : 0;
        }
        return votes;
    }

    /** The songs the user voted for, of the top list or of the proposals. */
    synchronized List<Long> radioVotesOf(long userId, boolean proposals) {
        List<Long> found = new ArrayList<>();
        for (RadioSong song : radioSongs) {
            if (song.proposal == proposals && radioVotes.getOrDefault(userId, java.util.Collections.emptySet()).contains(song.id)) {
                found.add(song.id);
            }
        }
        return found;
    }

    /** The votes the user has left for the top list's songs, or for the proposals. */
    synchronized int radioVotesLeft(long userId, boolean proposals) {
        return Math.max(0, (proposals ? proposalVoteLimit : topVoteLimit) - radioVotesOf(userId, proposals).size());
    }

    synchronized boolean radioVotingOpen() {
        return radioVotingOpen && !radioTopListOnAir;
    }

    synchronized boolean radioTopListOnAir() {
        return radioTopListOnAir;
    }

    synchronized void openRadioVoting(int topVotes, int proposalVotes) {
        topVoteLimit = topVotes;
        proposalVoteLimit = proposalVotes;
        radioVotingOpen = true;
    }

    synchronized void playRadioTopList() {
        radioTopListOnAir = true;
    }

    /** The song with this id, or else the one of this media; null when the like is for no song of the vote. */
    synchronized RadioSong radioSong(long songId, String mediaId) {
        for (RadioSong song : radioSongs) {
            if (songId != 0 ? song.id == songId : !mediaId.isEmpty() && mediaId.equals(song.mediaId)) {
                return song;
            }
        }
        return null;
    }

    /** A vote counts while voting is open and the user has votes left of its kind, once a song. */
    synchronized void voteForRadioSong(long userId, RadioSong song) {
        if (radioVotingOpen() && radioVotesLeft(userId, song.proposal) > 0) {
            radioVotes.computeIfAbsent(userId, user -> new java.util.HashSet<>()).add(song.id);
        }
    }

    /** A track is liked once by a user. */
    synchronized void likeRadioTrack(RadioLike like) {
        for (RadioLike kept : radioLikes) {
            if (kept.sameTrack(like)) {
                return;
            }
        }
        radioLikes.add(like);
    }

    synchronized List<RadioLike> radioLikes() {
        return new ArrayList<>(radioLikes);
    }

    synchronized void addRadioMedia(RadioMedia media) {
        radioMedia.add(media);
    }

    synchronized List<RadioMedia> radioMedia() {
        return new ArrayList<>(radioMedia);
    }

    private long radioOnAirSince;

    /** The station's tracks play in turn, each trackMillis long, from when its stream was first asked for; null before any. */
    synchronized RadioMedia radioMediaOnAir(long now, long trackMillis) {
        if (radioMedia.isEmpty()) {
            return null;
        }
        if (radioOnAirSince == 0) {
            radioOnAirSince = now;
        }
        return radioMedia.get((int) ((now - radioOnAirSince) / trackMillis % radioMedia.size()));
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

    private final List<app.proto.messages2.Messages11.Report> advertStatistics = new ArrayList<>();

    synchronized void addAdvertStatistics(app.proto.messages2.Messages11.Report report) {
        advertStatistics.add(report);
    }

    synchronized List<app.proto.messages2.Messages11.Report> advertStatistics() {
        return new ArrayList<>(advertStatistics);
    }

    private final List<app.proto.messages2.Messages12.Marker> savedTracks = new ArrayList<>();

    synchronized void addSavedTrack(app.proto.messages2.Messages12.Marker track) {
        savedTracks.add(track);
    }

    synchronized List<app.proto.messages2.Messages12.Marker> savedTracks() {
        return new ArrayList<>(savedTracks);
    }

    private final List<app.proto.messages2.Messages12.Frame> eventReports = new ArrayList<>();

    synchronized void addEventReport(app.proto.messages2.Messages12.Frame report) {
        eventReports.add(report);
    }

    synchronized List<app.proto.messages2.Messages12.Frame> eventReports() {
        return new ArrayList<>(eventReports);
    }

    /** Text messages waiting for each nick on the old main server's inbox. */
    private final Map<String, List<app.proto.messages2.Messages12.LabeledValue>> textMessages = new LinkedHashMap<>();

    synchronized void addTextMessage(String nick, app.proto.messages2.Messages12.LabeledValue message) {
        textMessages.computeIfAbsent(nick, key -> new ArrayList<>()).add(message);
    }

    /** The messages waiting for this nick, which then wait no more. */
    synchronized List<app.proto.messages2.Messages12.LabeledValue> takeTextMessages(String nick) {
        List<app.proto.messages2.Messages12.LabeledValue> waiting = textMessages.remove(nick);
        return waiting != null ? waiting : new ArrayList<>();
    }

    private final List<app.proto.messages2.Messages12.Batch6> surveys = new ArrayList<>();

    synchronized void addSurvey(app.proto.messages2.Messages12.Batch6 survey) {
        surveys.add(survey);
    }

    synchronized List<app.proto.messages2.Messages12.Batch6> surveys() {
        return new ArrayList<>(surveys);
    }

    private final List<app.proto.messages2.Messages11.Layout2> obdData = new ArrayList<>();

    synchronized void addObdData(app.proto.messages2.Messages11.Layout2 upload) {
        obdData.add(upload);
    }

    synchronized List<app.proto.messages2.Messages11.Layout2> obdData() {
        return new ArrayList<>(obdData);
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

    /**
     * At most limit places whose name or town holds each word of the text (as an address: street, number, town),
     * ignoring case, in the order they were added.
     */
    synchronized List<Place> placesMatching(String text, int limit) {
        String[] words = text.toLowerCase(Locale.ROOT).split("[^\\p{L}\\p{N}]+");
        List<Place> found = new ArrayList<>();
        for (Place place : places) {
            String held = (place.name + " " + place.town).toLowerCase(Locale.ROOT);
            if (found.size() < limit && java.util.Arrays.stream(words).allMatch(held::contains)) {
                found.add(place);
            }
        }
        return found;
    }

    /** The places within radius metres of the point, nearest first. */
    synchronized List<Place> placesAround(double latitude, double longitude, int radius) {
        return around(places, place -> place.latitude, place -> place.longitude, latitude, longitude, radius);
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
    /** app.poi.model.PoiType.PETROL_STATION_POI: the kind a petrol station's card asks for. */
    static final int PETROL_STATION_POI = 12;
    /** app.charging.model.DataSource.USER: a price a driver sent. */
    static final int PRICE_SOURCE_USER = 1;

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

    synchronized KioskOffer kioskOffer(long offerId) {
        for (KioskOffer offer : kioskOffers) {
            if (offer.offerId == offerId) return offer;
        }
        return null;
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

    synchronized long newId() {
        return nextId++;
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

    /**
     * A drive the app uploaded (SendTrackDataRequest): its user, id, start, length in seconds and metres, drive-style
     * score, and the drive as sent (cities, counters, speeds, route, traffic) for its details.
     */
    static final class Track {
        final long userId;
        final String uuid;
        final long startTime;
        final int duration;
        final int distance;
        final float score;
        final app.proto.messages2.Records.Detail drive;

        Track(long userId, app.proto.messages2.Records.Detail drive) {
            this.userId = userId;
            this.uuid = drive.title;
            this.startTime = drive.timestamp;
            this.duration = drive.rank;
            this.distance = drive.width;
            this.score = drive.score;
            this.drive = drive;
        }
    }

    private final List<Track> tracks = new ArrayList<>();

    /** A track sent again (same id) replaces the one kept. */
    synchronized void addTrack(Track track) {
        tracks.removeIf(kept -> kept.userId == track.userId && kept.uuid.equals(track.uuid));
        tracks.add(track);
    }

    /** The user's tracks, newest first. */
    synchronized List<Track> tracksOf(long userId) {
        List<Track> found = new ArrayList<>();
        for (Track track : tracks) {
            if (track.userId == userId) {
                found.add(track);
            }
        }
        found.sort((a, b) -> Long.compare(b.startTime, a.startTime));
        return found;
    }

    /** The user's track with that id, or null. */
    synchronized Track trackOf(long userId, String uuid) {
        for (Track track : tracks) {
            if (track.userId == userId && track.uuid.equals(uuid)) {
                return track;
            }
        }
        return null;
    }

    /** The metres the user drove on tracks that started at or after since. */
    synchronized int distanceOf(long userId, long since) {
        int metres = 0;
        for (Track track : tracks) {
            if (track.userId == userId && track.startTime >= since) {
                metres += track.distance;
            }
        }
        return metres;
    }

    /** The user's place among all accounts by metres driven: 1 + those who drove more. */
    synchronized int rankingPlaceOf(long userId) {
        int own = distanceOf(userId, Long.MIN_VALUE);
        int place = 1;
        for (Account account : accounts.values()) {
            if (account.userId != userId && distanceOf(account.userId, Long.MIN_VALUE) > own) {
                place++;
            }
        }
        return place;
    }

    /** The traffic reports this user has made. */
    synchronized List<Report> reportsBy(long userId) {
        List<Report> found = new ArrayList<>();
        for (Report report : reports.values()) {
            if (report.userId == userId) {
                found.add(report);
            }
        }
        return found;
    }

    /** A place a user keeps among their favourites (app.dashboard.messages.FavoritePlace). */
    static final class FavoritePlace {
        final long id;
        final long userId;
        float latitude;
        float longitude;
        String title = "";
        String subtitle = "";
        String name = "";
        int iconType;
        int sortOrder;

        FavoritePlace(long id, long userId) {
            this.id = id;
            this.userId = userId;
        }
    }

    private final Map<Long, FavoritePlace> favoritePlaces = new LinkedHashMap<>();

    synchronized FavoritePlace addFavoritePlace(long userId) {
        FavoritePlace place = new FavoritePlace(nextId++, userId);
        favoritePlaces.put(place.id, place);
        return place;
    }

    /** The user's own place of this id, or null. */
    synchronized FavoritePlace favoritePlace(long userId, long id) {
        FavoritePlace place = favoritePlaces.get(id);
        return place == null || place.userId != userId ? null : place;
    }

    synchronized void removeFavoritePlace(long id) {
        favoritePlaces.remove(id);
    }

    /** The user's places of this icon type (any when iconType is null), by sort order. */
    synchronized List<FavoritePlace> favoritePlacesOf(long userId, Integer iconType) {
        List<FavoritePlace> found = new ArrayList<>();
        for (FavoritePlace place : favoritePlaces.values()) {
            if (place.userId == userId && (iconType == null || place.iconType == iconType)) {
                found.add(place);
            }
        }
        found.sort((a, b) -> Integer.compare(a.sortOrder, b.sortOrder));
        return found;
    }

    /** The newest app release the store offers: its version code, lowest Android SDK and UpdateType value. */
    static final class Release {
        final int versionCode;
        final int minSdk;
        final int updateType;

        Release(int versionCode, int minSdk, int updateType) {
            this.versionCode = versionCode;
            this.minSdk = minSdk;
            this.updateType = updateType;
        }
    }

    private Release release;

    synchronized void publishRelease(Release release) {
        this.release = release;
    }

    synchronized Release release() {
        return release;
    }

    /** A pop-up the operator shows at the app's start (app.startview.model.StartView) until endTime. */
    static final class StartView {
        final int id;
        final String title;
        final String content;
        final int position;
        final int priority;
        final long endTime;

        StartView(int id, String title, String content, int position, int priority, long endTime) {
            this.id = id;
            this.title = title;
            this.content = content;
            this.position = position;
            this.priority = priority;
            this.endTime = endTime;
        }
    }

    private final List<StartView> startViews = new ArrayList<>();

    synchronized void addStartView(StartView view) {
        startViews.add(view);
    }

    /** The start views not yet ended at this time, in the order they were added. */
    synchronized List<StartView> startViewsAt(long time) {
        List<StartView> found = new ArrayList<>();
        for (StartView view : startViews) {
            if (view.endTime >= time) {
                found.add(view);
            }
        }
        return found;
    }

    /** An advert the app shows at its start (StartAppCampaign): its banner's two images, when it is emitted and how often a day. */
    static final class StartAppCampaign {
        final long id;
        final long bannerId;
        final String squareImageUrl;
        final String rectangularImageUrl;
        final long start;
        final long end;
        final int timesADay;

        StartAppCampaign(long id, long bannerId, String squareImageUrl, String rectangularImageUrl, long start, long end,
                         int timesADay) {
            this.id = id;
            this.bannerId = bannerId;
            this.squareImageUrl = squareImageUrl;
            this.rectangularImageUrl = rectangularImageUrl;
            this.start = start;
            this.end = end;
            this.timesADay = timesADay;
        }
    }

    private final List<StartAppCampaign> startAppCampaigns = new ArrayList<>();

    synchronized void addStartAppCampaign(StartAppCampaign campaign) {
        startAppCampaigns.add(campaign);
    }

    /** The start-app campaigns whose emission has not ended at this time. */
    synchronized List<StartAppCampaign> startAppCampaignsAt(long time) {
        List<StartAppCampaign> found = new ArrayList<>();
        for (StartAppCampaign campaign : startAppCampaigns) {
            if (campaign.end >= time) {
                found.add(campaign);
            }
        }
        return found;
    }

    /**
     * A service the dashboard lists, as a shortcut (DashboardSmallWidget) and as a tile of the services grid
     * (DashboardMainWidget): its id, analytics id, name, icon, sort place, app view (the screen it opens), and the
     * tile's notifications.
     */
    static final class Widget {
        final String id;
        final int analyticsId;
        final String name;
        final String iconUrl;
        final int sort;
        final int appView;
        final List<WidgetNotification> notifications = new ArrayList<>();

        Widget(String id, int analyticsId, String name, String iconUrl, int sort, int appView) {
            this.id = id;
            this.analyticsId = analyticsId;
            this.name = name;
            this.iconUrl = iconUrl;
            this.sort = sort;
            this.appView = appView;
        }
    }

    /** A notification on a service's tile (DashboardMainWidgetData), until the app reports it displayed. */
    static final class WidgetNotification {
        final String id;
        final int iconType;
        final String title;
        final String text;
        final int priority;
        final int backgroundColor;
        final int counter;

        WidgetNotification(String id, int iconType, String title, String text, int priority, int backgroundColor,
                           int counter) {
            this.id = id;
            this.iconType = iconType;
            this.title = title;
            this.text = text;
            this.priority = priority;
            this.backgroundColor = backgroundColor;
            this.counter = counter;
        }
    }

    /** A partner's banner on the dashboard (DashboardPartners): its name, banner, sort place, app view and extras. */
    static final class Partner {
        final String name;
        final String bannerUrl;
        final int sort;
        final int appView;
        final String extras;

        Partner(String name, String bannerUrl, int sort, int appView, String extras) {
            this.name = name;
            this.bannerUrl = bannerUrl;
            this.sort = sort;
            this.appView = appView;
            this.extras = extras;
        }
    }

    private final List<Widget> widgets = new ArrayList<>();
    private final List<Partner> partners = new ArrayList<>();

    synchronized void addWidget(Widget widget) {
        widgets.add(widget);
    }

    /** The services in their sort order, each with a copy of its notifications. */
    synchronized List<Widget> widgets() {
        List<Widget> found = new ArrayList<>();
        for (Widget widget : widgets) {
            Widget copy = new Widget(widget.id, widget.analyticsId, widget.name, widget.iconUrl, widget.sort,
                    widget.appView);
            copy.notifications.addAll(widget.notifications);
            found.add(copy);
        }
        found.sort(Comparator.comparingInt(widget -> widget.sort));
        return found;
    }

    synchronized void addWidgetNotification(String widgetId, WidgetNotification notification) {
        for (Widget widget : widgets) {
            if (widget.id.equals(widgetId)) {
                widget.notifications.add(notification);
            }
        }
    }

    /** The app reported these notifications displayed: no tile shows them again. */
    synchronized void dropWidgetNotifications(List<String> ids) {
        for (Widget widget : widgets) {
            widget.notifications.removeIf(notification -> ids.contains(notification.id));
        }
    }

    synchronized void addPartner(Partner partner) {
        partners.add(partner);
    }

    /** The partners in their sort order. */
    synchronized List<Partner> partners() {
        List<Partner> found = new ArrayList<>(partners);
        found.sort(Comparator.comparingInt(partner -> partner.sort));
        return found;
    }

    /** The users whose car has an OBD adapter connected (the Connect service, bought outside the app). */
    private final java.util.Set<Long> connectUsers = new java.util.HashSet<>();

    synchronized void startConnect(long userId) {
        connectUsers.add(userId);
    }

    synchronized boolean hasConnect(long userId) {
        return connectUsers.contains(userId);
    }

    /** A car brand of the POI server's catalogue (the workshop form's brand list) with its models, model id to name. */
    static final class VehicleBrand {
        final long id;
        final String name;
        final Map<Long, String> models = new LinkedHashMap<>();

        VehicleBrand(long id, String name) {
            this.id = id;
            this.name = name;
        }
    }

    private final Map<Long, VehicleBrand> vehicleBrands = new LinkedHashMap<>();

    synchronized void addVehicleModel(long brandId, String brandName, long modelId, String modelName) {
        vehicleBrands.computeIfAbsent(brandId, id -> new VehicleBrand(id, brandName)).models.put(modelId, modelName);
    }

    synchronized List<VehicleBrand> vehicleBrands() {
        return new ArrayList<>(vehicleBrands.values());
    }

    /** An appointment asked of a workshop; it is booked once the code sent by SMS to its phone comes back. */
    static final class Appointment {
        final long workshopId;
        final long userId;
        final String name;
        final String phone;
        final String brand;
        final String model;
        final int year;
        final String fault;
        String code;
        boolean confirmed;

        Appointment(long workshopId, long userId, String name, String phone, String brand, String model, int year,
                    String fault) {
            this.workshopId = workshopId;
            this.userId = userId;
            this.name = name;
            this.phone = phone;
            this.brand = brand;
            this.model = model;
            this.year = year;
            this.fault = fault;
        }
    }

    private final List<Appointment> appointments = new ArrayList<>();
    /** The text messages sent, each as its number and text. */
    private final List<String[]> smses = new ArrayList<>();
    private final java.util.Random smsDigits = new java.util.Random();

    synchronized void addAppointment(Appointment appointment) {
        appointments.add(appointment);
    }

    /** The newest unconfirmed appointment of this phone at this workshop, or null. */
    synchronized Appointment pendingAppointment(long workshopId, String phone) {
        Appointment found = null;
        for (Appointment appointment : appointments) {
            if (appointment.workshopId == workshopId && appointment.phone.equals(phone) && !appointment.confirmed) {
                found = appointment;
            }
        }
        return found;
    }

    synchronized List<Appointment> appointments() {
        return new ArrayList<>(appointments);
    }

    /** Sends the appointment a new four-digit code by SMS. */
    synchronized void sendCode(Appointment appointment) {
        appointment.code = String.format(Locale.ROOT, "%04d", smsDigits.nextInt(10_000));
        smses.add(new String[] {appointment.phone, appointment.code});
    }

    /** The texts sent to this number, oldest first. */
    synchronized List<String> smsesTo(String phone) {
        List<String> found = new ArrayList<>();
        for (String[] sms : smses) {
            if (sms[0].equals(phone)) {
                found.add(sms[1]);
            }
        }
        return found;
    }

    /** Codes of the coffee action still to give, and the users who won one (one each). */
    private int coffeeCodes;
    private final java.util.Set<Long> coffeeWinners = new java.util.HashSet<>();

    synchronized void addCoffeeCodes(int count) {
        coffeeCodes += count;
    }

    /** True when the user holds a coffee: won before, or given one of the codes left now. */
    synchronized boolean giveCoffee(long userId) {
        if (!coffeeWinners.contains(userId) && coffeeCodes > 0) {
            coffeeCodes--;
            coffeeWinners.add(userId);
        }
        return coffeeWinners.contains(userId);
    }

    /** A place the POI server fences for rating prompts: a service station or restaurant (app.poi.model.PoiType value). */
    static final class ServicePoint {
        final long id;
        final int type;
        final String name;
        final double latitude;
        final double longitude;

        ServicePoint(long id, int type, String name, double latitude, double longitude) {
            this.id = id;
            this.type = type;
            this.name = name;
            this.latitude = latitude;
            this.longitude = longitude;
        }
    }

    private final List<ServicePoint> servicePoints = new ArrayList<>();

    synchronized ServicePoint addServicePoint(int type, String name, double latitude, double longitude) {
        ServicePoint point = new ServicePoint(nextId++, type, name, latitude, longitude);
        servicePoints.add(point);
        return point;
    }

    /** The service points within radius metres of the point, nearest first. */
    synchronized List<ServicePoint> servicePointsAround(double latitude, double longitude, int radius) {
        return around(servicePoints, point -> point.latitude, point -> point.longitude, latitude, longitude, radius);
    }

    /** A message the operator shows every driver (app.dashboard.messages.SystemNotification): its id, text and colour. */
    static final class SystemNotice {
        final String id;
        final String message;
        final int bgColor;

        SystemNotice(String id, String message, int bgColor) {
            this.id = id;
            this.message = message;
            this.bgColor = bgColor;
        }
    }

    private final List<SystemNotice> systemNotices = new ArrayList<>();

    synchronized void addSystemNotice(SystemNotice notice) {
        systemNotices.add(notice);
    }

    synchronized List<SystemNotice> systemNotices() {
        return new ArrayList<>(systemNotices);
    }

    /** Tokens of the open Autopay sessions. */
    private final java.util.Set<String> autopaySessions = new java.util.HashSet<>();

    synchronized String openAutopaySession() {
        String token = UUID.randomUUID().toString();
        autopaySessions.add(token);
        return token;
    }

    /** Ends the session of token; false when no such session is open. */
    synchronized boolean endAutopaySession(String token) {
        return autopaySessions.remove(token);
    }

    synchronized boolean autopaySessionOpen(String token) {
        return autopaySessions.contains(token);
    }

    /** The account made with the sign-in service of one of types and this token of it, or null. */
    synchronized Account findSocialAccount(java.util.Collection<Integer> types, String token) {
        for (Account account : accounts.values()) {
            if (types.contains(account.socialType) && account.socialToken.equals(token)) {
                return account;
            }
        }
        return null;
    }

    /** The toll operators' motorway gates (HighwayService), and who says a toll transaction was paid. */
    private final List<app.proto.messages2.Messages8.Sensor2> highwayNodes = new ArrayList<>();
    private java.util.function.LongPredicate tollsPaid = id -> false;

    synchronized void addHighwayNode(app.proto.messages2.Messages8.Sensor2 node) {
        highwayNodes.add(node);
    }

    synchronized List<app.proto.messages2.Messages8.Sensor2> highwayNodes() {
        return new ArrayList<>(highwayNodes);
    }

    synchronized void onTollsPaid(java.util.function.LongPredicate payer) {
        tollsPaid = payer;
    }

    synchronized boolean payTolls(long transactionId) {
        return tollsPaid.test(transactionId);
    }

    /** The items (placed where latitude and longitude read) within radius metres of the point, nearest first. */
    private static <T> List<T> around(java.util.Collection<T> items, java.util.function.ToDoubleFunction<T> latitudeOf,
            java.util.function.ToDoubleFunction<T> longitudeOf, double latitude, double longitude, int radius) {
        java.util.function.ToDoubleFunction<T> away = item ->
                distance(latitude, longitude, latitudeOf.applyAsDouble(item), longitudeOf.applyAsDouble(item));
        List<T> found = new ArrayList<>();
        for (T item : items) {
            if (away.applyAsDouble(item) <= radius) {
                found.add(item);
            }
        }
        found.sort(java.util.Comparator.comparingDouble(away));
        return found;
    }

    static double distance(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** The adult (18+) partner coupons, offered to users who accepted their statements. */
    private final List<app.proto.messages2.Messages3.DetailItem> adultCoupons = new ArrayList<>();

    synchronized void addAdultCoupon(app.proto.messages2.Messages3.DetailItem coupon) {
        adultCoupons.add(coupon);
    }

    synchronized List<app.proto.messages2.Messages3.DetailItem> adultCoupons() {
        return new ArrayList<>(adultCoupons);
    }

    /** Uses a general coupon by its code: it is removed from the offer; false when no coupon has the code. */
    synchronized boolean useGeneralCoupon(String code) {
        return generalCoupons.removeIf(coupon -> coupon.checksum.equals(code));
    }

    /** A GPS track the app uploaded (app.message.LocationUploadRequest): its user, distance in metres and samples. */
    static final class LocationUpload {
        final long userId;
        final int distance;
        final byte[] samples;

        LocationUpload(long userId, int distance, byte[] samples) {
            this.userId = userId;
            this.distance = distance;
            this.samples = samples;
        }
    }

    private final List<LocationUpload> locationUploads = new ArrayList<>();

    synchronized void addLocationUpload(LocationUpload upload) {
        locationUploads.add(upload);
    }

    synchronized List<LocationUpload> locationUploads() {
        return new ArrayList<>(locationUploads);
    }

    private final Map<Long, List<app.proto.messages2.Messages3.ItemInfo2>> notifications = new LinkedHashMap<>();

    /** Leaves a card in this user's notification centre. */
    synchronized void addNotification(long userId, app.proto.messages2.Messages3.ItemInfo2 card) {
        notifications.computeIfAbsent(userId, id -> new ArrayList<>()).add(card);
    }

    synchronized List<app.proto.messages2.Messages3.ItemInfo2> notificationsOf(long userId) {
        return new ArrayList<>(notifications.getOrDefault(userId, new ArrayList<>()));
    }

    private final Map<app.network.proto.MessageType, List<app.proto.nano.Messages.Observation>> beaconSamples =
            new LinkedHashMap<>();

    /** The beacon SDK's samples of one request type, in the order they came. */
    synchronized void addBeaconSamples(app.network.proto.MessageType type, app.proto.nano.Messages.Observation[] items) {
        beaconSamples.computeIfAbsent(type, t -> new ArrayList<>()).addAll(java.util.Arrays.asList(items));
    }

    synchronized List<app.proto.nano.Messages.Observation> beaconSamplesOf(app.network.proto.MessageType type) {
        return new ArrayList<>(beaconSamples.getOrDefault(type, new ArrayList<>()));
    }

    /** A task the operator offers for points (app.dashboard.profile.TaskType value, gamification group). */
    static final class Task {
        final int type;
        final int group;
        final boolean repeatable;
        final int points;

        Task(int type, int group, boolean repeatable, int points) {
            this.type = type;
            this.group = group;
            this.repeatable = repeatable;
            this.points = points;
        }
    }

    private final Map<Integer, Task> tasks = new LinkedHashMap<>();
    /** How often each user has done each task type. */
    private final Map<Long, Map<Integer, Integer>> tasksDone = new LinkedHashMap<>();

    synchronized void offerTask(Task task) {
        tasks.put(task.type, task);
    }

    synchronized List<Task> offeredTasks() {
        return new ArrayList<>(tasks.values());
    }

    synchronized void completeTask(long userId, int type, int times) {
        tasksDone.computeIfAbsent(userId, id -> new LinkedHashMap<>()).merge(type, times, Integer::sum);
    }

    /** The points the user earned with this task: its points each time, once for a task that is not repeated. */
    synchronized int pointsOf(long userId, Task task) {
        int times = tasksDone.getOrDefault(userId, new LinkedHashMap<>()).getOrDefault(task.type, 0);
        return task.points * (task.repeatable ? times : Math.min(times, 1));
    }

    synchronized int pointsOf(long userId) {
        int points = 0;
        for (Task task : tasks.values()) {
            points += pointsOf(userId, task);
        }
        return points;
    }

    /** The users who did a task, most points first. */
    synchronized List<Long> rankingByPoints() {
        List<Long> users = new ArrayList<>(tasksDone.keySet());
        users.sort((a, b) -> Integer.compare(pointsOf(b), pointsOf(a)));
        return users;
    }

    /** A partner's quiz for an app view: its questions (Batch: id, text, answers), the pass mark, the certificate. */
    static final class Quiz {
        final int appView;
        final List<app.proto.messages2.ProtoMessages3.Batch> questions;
        final int goodAnswersToPass;
        final String certificateUrl;
        /** The users who earned the award. */
        final java.util.Set<Long> awarded = new java.util.HashSet<>();

        Quiz(int appView, List<app.proto.messages2.ProtoMessages3.Batch> questions, int goodAnswersToPass,
                String certificateUrl) {
            this.appView = appView;
            this.questions = questions;
            this.goodAnswersToPass = goodAnswersToPass;
            this.certificateUrl = certificateUrl;
        }
    }

    private final Map<Integer, Quiz> quizzes = new LinkedHashMap<>();

    synchronized void offerQuiz(Quiz quiz) {
        quizzes.put(quiz.appView, quiz);
    }

    synchronized Quiz quiz(int appView) {
        return quizzes.get(appView);
    }

    /**
     * The fuel-brand partner's riding quiz (messages.zipper): its question set, the coupons it gives away, its
     * regulations, its tips (Identity: title, image, text) and questions (Section: id, text, answers), and per user
     * who got a coupon and who accepted the regulations.
     */
    static final class RidingQuiz {
        final int setId;
        final int coupons;
        final String regulationsUrl;
        final List<app.proto.messages2.ProtoMessages3.Identity> tips;
        final List<app.proto.messages2.ProtoMessages3.Section> questions;
        final java.util.Set<Long> granted = new java.util.HashSet<>();
        final java.util.Set<Long> acceptedRegulations = new java.util.HashSet<>();

        RidingQuiz(int setId, int coupons, String regulationsUrl, List<app.proto.messages2.ProtoMessages3.Identity> tips,
                List<app.proto.messages2.ProtoMessages3.Section> questions) {
            this.setId = setId;
            this.coupons = coupons;
            this.regulationsUrl = regulationsUrl;
            this.tips = tips;
            this.questions = questions;
        }
    }

    private RidingQuiz ridingQuiz;

    synchronized void runRidingQuiz(RidingQuiz quiz) {
        ridingQuiz = quiz;
    }

    /** The riding quiz the partner runs, or null. */
    synchronized RidingQuiz ridingQuiz() {
        return ridingQuiz;
    }

    /** A speed checker of the POI server: a checkpoint with the speed limit it measures against. */
    static final class SpeedChecker {
        final long id;
        final double latitude;
        final double longitude;
        final int speedLimit;

        SpeedChecker(long id, double latitude, double longitude, int speedLimit) {
            this.id = id;
            this.latitude = latitude;
            this.longitude = longitude;
            this.speedLimit = speedLimit;
        }
    }

    private final List<SpeedChecker> speedCheckers = new ArrayList<>();

    synchronized SpeedChecker addSpeedChecker(double latitude, double longitude, int speedLimit) {
        SpeedChecker checker = new SpeedChecker(nextId++, latitude, longitude, speedLimit);
        speedCheckers.add(checker);
        return checker;
    }

    /** The speed checkers within radius metres of the point, nearest first. */
    synchronized List<SpeedChecker> speedCheckersAround(double latitude, double longitude, int radius) {
        return around(speedCheckers, checker -> checker.latitude, checker -> checker.longitude, latitude, longitude, radius);
    }

    /** The petrol stations within radius metres of the point, nearest first. */
    synchronized List<PetrolStation> petrolStationsAround(double latitude, double longitude, int radius) {
        return around(petrolStations, station -> station.latitude, station -> station.longitude, latitude, longitude, radius);
    }

    /** The prices drivers sent per station: fuel (FuelType2 value) to price (grosze), the latest for each fuel. */
    private final Map<Long, Map<Integer, Integer>> driverPrices = new LinkedHashMap<>();

    /** Keeps the prices for a station the server holds; false for any other id. */
    synchronized boolean addDriverPrices(long stationId, Map<Integer, Integer> prices) {
        if (petrolStation(stationId) == null) {
            return false;
        }
        driverPrices.computeIfAbsent(stationId, id -> new LinkedHashMap<>()).putAll(prices);
        return true;
    }

    /** The station's prices now, fuel to {price, source}: its own price, less a fuel drivers priced since, then the drivers' prices. */
    synchronized Map<Integer, int[]> pricesOf(PetrolStation station) {
        Map<Integer, Integer> byDrivers = driverPrices.getOrDefault(station.id, new LinkedHashMap<>());
        Map<Integer, int[]> prices = new LinkedHashMap<>();
        if (!byDrivers.containsKey(station.fuel)) {
            prices.put(station.fuel, new int[] {station.price, station.source});
        }
        byDrivers.forEach((fuel, price) -> prices.put(fuel, new int[] {price, PRICE_SOURCE_USER}));
        return prices;
    }

    /** The petrol station of this POI id, or null. */
    synchronized PetrolStation petrolStation(long id) {
        for (PetrolStation station : petrolStations) {
            if (station.id == id) {
                return station;
            }
        }
        return null;
    }

    /** The users who joined the safe-school campaign. */
    private final java.util.Set<Long> schoolMembers = new java.util.HashSet<>();

    /** Joining again changes nothing. */
    synchronized void joinSchoolAction(long userId) {
        schoolMembers.add(userId);
    }

    /** A driver's thanks for a report, waiting for its author's app: the driver's nick and the app.poi.model.PoiType value. */
    static final class Thanks {
        final String nick;
        final int poiKind;

        Thanks(String nick, int poiKind) {
            this.nick = nick;
            this.poiKind = poiKind;
        }
    }

    private final Map<Long, List<Thanks>> thanks = new LinkedHashMap<>();

    /** Thanks the author of the report (app.poi.model.PoiType: 3 undercover, 1 dynamic); an unknown report gets none. */
    synchronized void thank(long reportId, String nick) {
        Report report = reports.get(reportId);
        if (report != null) {
            thanks.computeIfAbsent(report.userId, id -> new ArrayList<>()).add(new Thanks(nick, report.type == 8 ? 3 : 1));
        }
    }

    synchronized List<Thanks> takeThanks(long userId) {
        List<Thanks> waiting = thanks.remove(userId);
        return waiting != null ? waiting : new ArrayList<>();
    }

    /** The service point of this POI id (a petrol station's is of type PETROL_STATION_POI), or null. */
    synchronized ServicePoint servicePoint(long id) {
        for (ServicePoint point : servicePoints) {
            if (point.id == id) {
                return point;
            }
        }
        PetrolStation station = petrolStation(id);
        return station == null ? null
                : new ServicePoint(station.id, PETROL_STATION_POI, station.name, station.latitude, station.longitude);
    }

    /** The report of this id, or null. */
    synchronized Report report(long id) {
        return reports.get(id);
    }
}
