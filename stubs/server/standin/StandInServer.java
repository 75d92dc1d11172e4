/*
 * Stand-in for the app's own servers (MAIN, OLD MAIN, KAFKA, OLD KAFKA, POI, NAVI, GEOCODE, TRAFFIC,
 * YU, YU kilometres, INSURANCE, KIOSK, MAP, the HTTP auth server) and the state register's vehicle history site
 * (RegisterHttp, on REGISTER_PORT), which can't be had here.
 * It listens on 127.0.0.1 on the default ports of app.prefs.ServerEndpoint (the auth server on
 * AUTH_PORT), reads each frame the way the app's codecs in app.net.codec write it, looks the
 * request up in app.net.message.MessageType, parses its body with the app's proto classes and
 * answers from what it has been sent (State). Plain TCP: the app's *_SSL settings must be false.
 * start(true) listens on ports the system picks instead (port(key) tells which), for tests.
 */
package standin;

import app.kiosk.mapper.RiskType;
import app.net.message.MessageType;
import app.prefs.ServerEndpoint;
import com.google.protobuf.nano.MessageNano;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class StandInServer {

    public static final String HOST = "127.0.0.1";
    /** The auth server's address setting becomes http://127.0.0.1:AUTH_PORT. */
    public static final int AUTH_PORT = 22280;
    /** The radio station's stream (RadioService.startStream) listens on this port. */
    public static final int RADIO_STREAM_PORT = 22281;
    /** The vehicle register's address setting becomes http://127.0.0.1:REGISTER_PORT. */
    public static final int REGISTER_PORT = 22282;

    /** How a frame carries its size and type (see the codec named beside each). */
    enum Framing {
        /** int32 size of the whole frame, 0xFF, int16 group, int16 id, body (MainServerPacket). */
        GROUP,
        /** int32 size of the whole frame, int16 id, body (PoiCodec). */
        SHORT,
        /** int32 size of the body, int16 id, body (InsuranceServerCodec, KilometersHeader). */
        SHORT_BODY,
        /** int32 size of the whole frame, int8 id, body (OneByteCodec, KafkaHeaderCodec). */
        BYTE
    }

    /** An answer: a message of a response type, or a Kafka status byte (0 is KAFKA_OK). */
    static final class Reply {
        final MessageType type;
        final MessageNano message;
        final int status;

        private Reply(MessageType type, MessageNano message, int status) {
            this.type = type;
            this.message = message;
            this.status = status;
        }

        static Reply of(MessageType type, MessageNano message) {
            return new Reply(type, message, -1);
        }

        static Reply status(boolean ok) {
            return new Reply(null, null, ok ? 0 : 1);
        }
    }

    interface Handler {
        Reply handle(byte[] body) throws IOException;
    }

    final State state = new State();
    private final Map<MessageType, Handler> handlers = new HashMap<>();
    final List<ServerSocket> sockets = new ArrayList<>();
    final Map<ServerEndpoint, Integer> ports = new HashMap<>();
    private AuthHttp auth;
    private com.sun.net.httpserver.HttpServer radioStream;
    private RegisterHttp register;
    boolean freePorts;

    public static void main(String[] args) throws IOException, InterruptedException {
        start();
        System.out.println("Stand-in servers listening on " + HOST);
        Thread.currentThread().join();
    }

    public static StandInServer start() throws IOException {
        return start(false);
    }

    public static StandInServer start(boolean freePorts) throws IOException {
        StandInServer server = new StandInServer();
        server.freePorts = freePorts;
        MainService.register(server);
        PoiService.register(server);
        RadioService.register(server);
        KafkaService.register(server);
        ObdDataService.register(server);
        InsuranceService.register(server);
        AdvertService.register(server);
        KioskService.register(server);
        PolicyService.register(server);
        GeocodeService.register(server);
        NearbyService.register(server);
        DashboardService.register(server);
        CouponService.register(server);
        AlkoQuizService.register(server);
        BackupService.register(server);
        YkeyService.register(server);
        HomeService.register(server);
        StartService.register(server);
        FavoriteService.register(server);
        WorkshopService.register(server);
        GeofenceService.register(server);
        SolrorenService.register(server);
        CoffeeActionService.register(server);
        SurveyService.register(server);
        TrackService.register(server);
        InboxService.register(server);
        EventReportService.register(server);
        AutopayService.register(server);
        UnregisteredService.register(server);
        NaviService.register(server);
        ShareLocationService.register(server);
        SocialAccountService.register(server);
        ExpenseService.register(server);
        NotificationCentreService.register(server);
        AchievementService.register(server);
        QuizService.register(server);
        DonateService.register(server);
        HighwayService.register(server);
        GarageService.register(server);
        ObdTrackService.register(server);
        BeaconService.register(server);
        SpeedCheckerService.register(server);
        PetrolPriceService.register(server);
        SchoolActionService.register(server);
        ThanksService.register(server);
        TrafficInfoService.register(server);
        PoiCardService.register(server);
        server.listen("MAIN", ServerEndpoint.MAIN_SERVER_PORT, Framing.GROUP, 0, false);
        server.listen("OLD MAIN", ServerEndpoint.OLD_MAIN_SERVER_PORT, Framing.BYTE, -1, false);
        server.listen("KAFKA", ServerEndpoint.KAFKA_SERVER_PORT, Framing.GROUP, 0, true);
        server.listen("OLD KAFKA", ServerEndpoint.OLD_KAFKA_SERVER_PORT, Framing.BYTE, -1, true);
        server.listen("POI", ServerEndpoint.POI_SERVER_PORT, Framing.SHORT, 11, false);
        server.listen("TEST POI", ServerEndpoint.TEST_POI_SERVER_PORT, Framing.SHORT, 11, false);
        server.listen("NAVI", ServerEndpoint.NAVI_SERVER_PORT, Framing.SHORT, 15, false);
        server.listen("GEOCODE", ServerEndpoint.GEOCODE_SERVER_PORT, Framing.SHORT, 16, false);
        server.listen("YU", ServerEndpoint.YU_SERVER_PORT, Framing.SHORT, 12, false);
        server.listen("KIOSK TEST", ServerEndpoint.KIOSK_TEST_SERVER_PORT, Framing.SHORT, 90, false);
        server.listen("INSURANCE", ServerEndpoint.INSURANCE_SERVER_PORT, Framing.SHORT_BODY, 90, false);
        server.listen("YU KILOMETERS", ServerEndpoint.YU_KILOMETERS_PORT, Framing.SHORT_BODY, 20, false);
        server.listen("TRAFFIC", ServerEndpoint.TRAFFIC_INFO_SERVER_PORT, Framing.GROUP, 0, false);
        server.listen("MAP", ServerEndpoint.MAP_SERVER_PORT, Framing.GROUP, 0, false);
        server.auth = AuthHttp.start(server.state, freePorts ? 0 : AUTH_PORT);
        server.radioStream = RadioService.startStream(server.state, freePorts ? 0 : RADIO_STREAM_PORT);
        server.register = RegisterHttp.start(server.state, freePorts ? 0 : REGISTER_PORT);
        return server;
    }

    public void stop() throws IOException {
        for (ServerSocket socket : sockets) {
            socket.close();
        }
        auth.stop();
        radioStream.stop(0);
        register.stop();
    }

    /** The port the server of this *_PORT setting listens on. */
    public int port(ServerEndpoint portKey) {
        return ports.get(portKey);
    }

    /** The reset token of the last password reminder for this nick or e-mail (what the mail would carry). */
    public String resetToken(String nickOrEmail) {
        return state.resetTokenOf(nickOrEmail);
    }

    /** The e-mails sent to this address, each as its subject, a blank line and its body. */
    public List<String> mailsTo(String address) {
        List<String> found = new ArrayList<>();
        for (State.Mail mail : state.mails()) {
            if (mail.to.equalsIgnoreCase(address)) {
                found.add(mail.subject + "\n\n" + mail.body);
            }
        }
        return found;
    }

    /**
     * Offers a partner's quiz for this app view: each question is its text followed by its answers, the right one
     * marked with a leading '*'; goodAnswersToPass good answers earn the award with this certificate.
     */
    public void offerQuiz(int appView, int goodAnswersToPass, String certificateUrl, List<List<String>> questions) {
        List<app.proto.messages2.ProtoMessages3.Batch> batches = new ArrayList<>();
        for (List<String> question : questions) {
            app.proto.messages2.ProtoMessages3.Batch batch = new app.proto.messages2.ProtoMessages3.Batch();
            batch.timestamp = batches.size() + 1;
            batch.name = question.get(0);
            batch.timestamps = new app.proto.messages2.ProtoMessages3.Timestamp[question.size() - 1];
            for (int i = 1; i < question.size(); i++) {
                app.proto.messages2.ProtoMessages3.Timestamp answer = new app.proto.messages2.ProtoMessages3.Timestamp();
                answer.seconds = batch.timestamp * 10 + i;
                answer.valid = question.get(i).startsWith("*");
                answer.label = answer.valid ? question.get(i).substring(1) : question.get(i);
                batch.timestamps[i - 1] = answer;
            }
            batches.add(batch);
        }
        state.offerQuiz(new State.Quiz(appView, batches, goodAnswersToPass, certificateUrl));
    }

    /**
     * Runs the fuel-brand partner's riding quiz (question set setId) with this many coupons and these regulations:
     * each tip is its title, image address and text; each question its text followed by its answers, the right one
     * marked with a leading '*'.
     */
    public void runRidingQuiz(int setId, int coupons, String regulationsUrl, List<List<String>> tips,
            List<List<String>> questions) {
        List<app.proto.messages2.ProtoMessages3.Identity> identities = new ArrayList<>();
        for (List<String> tip : tips) {
            app.proto.messages2.ProtoMessages3.Identity identity = new app.proto.messages2.ProtoMessages3.Identity();
            identity.name = tip.get(0);
            identity.namespace = tip.get(1);
            identity.id = tip.get(2);
            identities.add(identity);
        }
        List<app.proto.messages2.ProtoMessages3.Section> sections = new ArrayList<>();
        for (List<String> question : questions) {
            app.proto.messages2.ProtoMessages3.Section section = new app.proto.messages2.ProtoMessages3.Section();
            section.id = sections.size() + 1;
            section.title = question.get(0);
            section.flags = new app.proto.messages2.ProtoMessages3.Flagged[question.size() - 1];
            for (int i = 1; i < question.size(); i++) {
                String answer = question.get(i);
                section.flags[i - 1] = new app.proto.messages2.ProtoMessages3.Flagged();
                section.flags[i - 1].enabled = answer.startsWith("*");
                section.flags[i - 1].name = answer.substring(answer.startsWith("*") ? 1 : 0);
            }
            sections.add(section);
        }
        state.runRidingQuiz(new State.RidingQuiz(setId, coupons, regulationsUrl, identities, sections));
    }

    /** Whether the user's quiz statistics told that the user accepted the riding quiz's regulations. */
    public boolean acceptedRidingQuizRegulations(long userId) {
        synchronized (state) {
            State.RidingQuiz quiz = state.ridingQuiz();
            return quiz != null && quiz.acceptedRegulations.contains(userId);
        }
    }

    /** Offers a task for points (its app.dashboard.profile.TaskType value, gamification group, repeatable, points). */
    public void offerTask(int type, int group, boolean repeatable, int points) {
        state.offerTask(new State.Task(type, group, repeatable, points));
    }

    /** Leaves a card (id, title, text, the app view it opens) in this user's notification centre. */
    public void addNotification(long userId, int id, String title, String text, int appView) {
        app.proto.messages2.Messages3.ItemInfo2 card = new app.proto.messages2.Messages3.ItemInfo2().setPriority(appView);
        card.index = id;
        card.name = "";
        card.title = title;
        card.label = text;
        state.addNotification(userId, card);
    }

    /** The distances (metres) of the GPS tracks the app has uploaded, in the order they came. */
    public List<Integer> uploadedTrackDistances() {
        List<Integer> distances = new ArrayList<>();
        for (State.LocationUpload upload : state.locationUploads()) {
            distances.add(upload.distance);
        }
        return distances;
    }

    /** The cell-tower readings the app has uploaded, in the order they came. */
    public List<app.proto.messages2.Messages11.Detail> btsReadings() {
        return state.btsReadings();
    }

    /** The advert statistics reports (Report: header, POI advert entries, banner entries, device) the app has sent, in order. */
    public List<app.proto.messages2.Messages11.Report> advertStatistics() {
        return state.advertStatistics();
    }

    /** The event reports (Frame: header, event type, the event) the app has sent to the old Kafka ingest, in order. */
    public List<app.proto.messages2.Messages12.Frame> eventReports() {
        return state.eventReports();
    }

    /** Leaves a text message (type 0) or thanks (type 1) in this nick's inbox on the old main server. */
    public void sendTextMessage(String nick, String title, String text, String url, int type) {
        state.addTextMessage(nick, new app.proto.messages2.Messages12.LabeledValue()
                .setLabel(title).setName(text).setKind(url).setCode(type));
    }

    /** The tracks (Marker: slot, name, GeoJSON) the app has saved to the portal and the server kept, in order. */
    public List<app.proto.messages2.Messages12.Marker> savedTracks() {
        return state.savedTracks();
    }

    /** The motorway surveys (Batch6) the app has sent and the server kept, in the order they came. */
    public List<app.proto.messages2.Messages12.Batch6> surveys() {
        return state.surveys();
    }

    /** The car readings the OBD service has uploaded, in the order they came. */
    public List<app.proto.messages2.Messages11.Layout2> obdData() {
        return state.obdData();
    }

    /** The ids of the statements (terms) this user has accepted. */
    public java.util.Set<Integer> acceptedStatements(long userId) {
        return state.acceptedStatements(userId);
    }

    /** How many analytics events of this analytics id and action id the app has uploaded. */
    public int analyticsEvents(int analyticsId, int actionId) {
        int count = 0;
        for (State.AnalyticsRecord record : state.analytics()) {
            if (record.analyticsId == analyticsId && record.actionId == actionId) {
                count++;
            }
        }
        return count;
    }

    /** A place the geocode server will find by its name or town. */
    public void addPlace(String name, String town, double latitude, double longitude) {
        state.addPlace(name, town, latitude, longitude);
    }

    /** A petrol station the POI server will list in the areas that hold it: its price of one fuel (FuelType2 value, grosze) and its source (DataSource value); returns its POI id. */
    public long addPetrolStation(String name, double latitude, double longitude, int fuel, int price, int source) {
        return state.addPetrolStation(name, latitude, longitude, fuel, price, source).id;
    }

    /** The texts the app searched for on the geocode server, in the order received. */
    public List<String> geocodeQueries() {
        return state.geocodeQueries();
    }

    /** Keeps a favourite place of the user (iconType as app.dashboard.messages.FavoritePlaceType: 0 home, 1 work); returns its id. */
    public long addFavoritePlace(long userId, String title, String name, int iconType, double latitude, double longitude) {
        State.FavoritePlace place = state.addFavoritePlace(userId);
        place.title = title;
        place.name = name;
        place.iconType = iconType;
        place.latitude = (float) latitude;
        place.longitude = (float) longitude;
        return place.id;
    }

    /** Gives the user a car (the one the car tab shows); returns its vehicle id. */
    public long addCar(long userId, String brand, String model, long insuranceEnd, long servicingEnd) {
        return state.addCar(userId, brand, model, insuranceEnd, servicingEnd).vehicleId;
    }

    /**
     * Gives the user a car with what its registration certificate tells (engine capacity in cm3, power in hp,
     * production year) and its number of doors, as the main car; returns its vehicle id.
     */
    public long addCar(long userId, String brand, String model, long insuranceEnd, long servicingEnd,
            int capacityCubic, int horsepower, int productionYear, int doors) {
        State.Car car = state.newCar(brand, model);
        car.insuranceEnd = insuranceEnd;
        car.servicingEnd = servicingEnd;
        car.capacityCubic = capacityCubic;
        car.horsepower = horsepower;
        car.productionYear = productionYear;
        car.doors = doors;
        state.addToGarage(userId, car, true);
        return car.vehicleId;
    }

    /** Gives the user a car of this plate, VIN and first registration, no dates known yet, as the main car; returns its vehicle id. */
    public long addCar(long userId, String brand, String model, String plate, String vin, long firstRegistration) {
        State.Car car = state.newCar(brand, model);
        car.registration = plate;
        car.vin = vin;
        car.firstRegistration = firstRegistration;
        state.addToGarage(userId, car, true);
        return car.vehicleId;
    }

    /** When the insurance of the user's main car ends (as the app last set it), or 0 when the user has no car. */
    public long insuranceEnd(long userId) {
        State.Car car = state.carOf(userId);
        return car == null ? 0 : car.insuranceEnd;
    }

    /** The brand and model of each of the user's cars, the main one marked with " *", in the order added. */
    public List<String> garage(long userId) {
        List<String> found = new ArrayList<>();
        State.Car main = state.carOf(userId);
        for (State.Car car : state.carsOf(userId)) {
            found.add(car.brand + " " + car.model + (car == main ? " *" : ""));
        }
        return found;
    }

    /** Registers a fuel-brand loyalty card for the user; false when they already have one. */
    public boolean addLoyaltyCard(long userId, String number) {
        return state.setLoyaltyCard(userId, number);
    }

    /** The alcohol quizzes the user sent, oldest first: "question=answer,..." and " passed" or " failed". */
    public List<String> alkoQuizAttempts(long userId) {
        return state.quizAttemptsOf(userId);
    }

    /** Offers every user a general (partner) coupon of this id and name in the coupons grid. */
    public void addGeneralCoupon(long couponId, String name) {
        state.addGeneralCoupon(CouponService.couponOf(couponId, name));
    }

    /** An adult (18+) partner coupon. */
    public void addAdultCoupon(long couponId, String name) {
        state.addAdultCoupon(CouponService.couponOf(couponId, name));
    }

    /** A statement the user accepted earlier (what the app's ActionRequest sends). */
    public void acceptStatement(long userId, int statementId) {
        state.answerStatement(userId, statementId, true);
    }

    /** The user's loyalty card number, or null. */
    public String loyaltyCard(long userId) {
        return state.loyaltyCardOf(userId);
    }

    /** Runs a partner's advert campaign: its banner shows in the adverts tab (type: app.vehicle.banner.BannerType). */
    public void addAdCampaign(long campaignId, long bannerId, String url, int bannerType) {
        state.addAdCampaign(new State.AdCampaign(campaignId, bannerId, url, bannerType));
    }

    /**
     * An insurer's offer for the vehicle in the insurance kiosk (insurer: app.kiosk.mapper.InsurerId, category:
     * CategoryType), naming its covers (app.kiosk.mapper.RiskType values); none named, it names its category's: OC, and
     * autocasco (AC_MAX, or AC_MIN for AC_MINI_CATEGORY) for the OC+AC categories.
     */
    public void addKioskOffer(long vehicleId, long offerId, int insurer, int category, int price, String sellingUrl, int... risks) {
        if (risks.length == 0) {
            risks = category == 0 ? new int[] {RiskType.OC.getValue()}
                    : new int[] {RiskType.OC.getValue(), (category == 1 ? RiskType.AC_MAX : RiskType.AC_MIN).getValue()};
        }
        state.addKioskOffer(new State.KioskOffer(vehicleId, offerId, insurer, category, price, sellingUrl, risks));
    }

    /** The insurer's sum insured (grosze) for a cover the kiosk offer names (app.kiosk.mapper.RiskType value). */
    public void setKioskSumInsured(long offerId, int risk, int sum) {
        synchronized (state) {
            state.kioskOffer(offerId).sums.put(risk, sum);
        }
    }

    /** The nick's own policy as the servers keep it: "registration;end date;price;photo size", or null. */
    public String policyOf(String nick) {
        synchronized (state) {
            State.Policy policy = state.policyOf(nick);
            return policy.registration == null && policy.photo == null ? null : policy.registration + ";"
                    + policy.endDate + ";" + policy.price + ";" + (policy.photo == null ? 0 : policy.photo.length);
        }
    }

    /** The phone numbers left on the insurance servers for a call-back, oldest first. */
    public List<String> callBackNumbers() {
        return state.callBacks();
    }

    /** A partner's service asks to confirm the user's newest Y-KEY code; its code, or null when there is none. */
    public String askYkeyValidation(String partner) {
        State.Ykey ykey = state.askYkey(partner);
        return ykey == null ? null : ykey.code;
    }

    /** The state of a Y-KEY code (YkeyService's NEW, DURING_VALIDATION, ACCEPTED, DENIED; UNKNOWN when gone). */
    public int ykeyState(String code) {
        State.Ykey ykey = state.ykey(code);
        return ykey == null ? YkeyService.UNKNOWN : ykey.state;
    }

    /** The radio's operator publishes the station: its title lines, its streams, and the player's promotion and shuffle switches. */
    public void publishRadioStation(String name, String strapline, String streamUrl, String lowQualityStreamUrl,
            boolean promoted, boolean shuffled) {
        state.publishRadioStation(new State.RadioStation(name, strapline, streamUrl, lowQualityStreamUrl, promoted, shuffled));
    }

    /** The radio's operator puts a broadcast on the schedule, from start to end (epoch ms). */
    public void addRadioBroadcast(String name, long start, long end) {
        state.addBroadcast(name, start, end);
    }

    /** The radio's operator puts a song on the top list, or among the songs proposed for it, to be voted for. */
    public void addRadioSong(long id, String artist, String title, String albumLogoUrl, String mediaId, boolean proposal) {
        state.addRadioSong(new State.RadioSong(id, artist, title, albumLogoUrl, mediaId, proposal));
    }

    /** The radio's operator opens the vote: each listener has this many votes for the top list and for the proposals. */
    public void openRadioVoting(int topVotes, int proposalVotes) {
        state.openRadioVoting(topVotes, proposalVotes);
    }

    /** The top list goes on air, which ends the vote. */
    public void playRadioTopList() {
        state.playRadioTopList();
    }

    /** The station plays a track: its media, the event it airs in, artist, title and kind (MediaType's ordinal). */
    public void addRadioMedia(String mediaId, String eventId, String artist, String title, int kind) {
        state.addRadioMedia(new State.RadioMedia(mediaId, eventId, artist, title, kind));
    }

    /** The tracks on air the user liked: "artist - title" each, in the order they were liked. */
    public List<String> radioLikesOf(long userId) {
        List<String> found = new ArrayList<>();
        for (State.RadioLike like : state.radioLikes()) {
            if (like.userId == userId) {
                found.add(like.artist + " - " + like.title);
            }
        }
        return found;
    }

    /** The media ids of the tracks on air the user liked, in the order they were liked. */
    public List<String> radioLikedMediaOf(long userId) {
        List<String> found = new ArrayList<>();
        for (State.RadioLike like : state.radioLikes()) {
            if (like.userId == userId) {
                found.add(like.mediaId);
            }
        }
        return found;
    }

    /** The station's stream on the stand-in, for publishRadioStation: the operator's tracks in turn, with their titles. */
    public String radioStreamAddress() {
        return "http://" + HOST + ":" + radioStream.getAddress().getPort() + "/radio/stream";
    }

    /** The store offers a release: its version code, lowest Android SDK and app.roadservice.model.UpdateType value. */
    public void publishRelease(int versionCode, int minSdk, int updateType) {
        state.publishRelease(new State.Release(versionCode, minSdk, updateType));
    }

    /** The operator runs a start pop-up (position: app.startview Position value; the lowest priority shows) until endTime. */
    public void addStartView(int id, String title, String content, int position, int priority, long endTime) {
        state.addStartView(new State.StartView(id, title, content, position, priority, endTime));
    }

    /** The operator runs a start-app advert from start to end, shown at most timesADay times a day. */
    public void addStartAppCampaign(long id, long bannerId, String squareImageUrl, String rectangularImageUrl,
                                    long start, long end, int timesADay) {
        state.addStartAppCampaign(new State.StartAppCampaign(id, bannerId, squareImageUrl, rectangularImageUrl, start,
                end, timesADay));
    }

    /** The dashboard lists a service, as a shortcut and a tile (appView: the screen it opens). */
    public void addWidget(String id, int analyticsId, String name, String iconUrl, int sort, int appView) {
        state.addWidget(new State.Widget(id, analyticsId, name, iconUrl, sort, appView));
    }

    /** The service's tile carries a notification (its description and badge) until the app reports it displayed. */
    public void addWidgetNotification(String widgetId, String id, int iconType, String title, String text, int priority,
                                      int backgroundColor, int counter) {
        state.addWidgetNotification(widgetId,
                new State.WidgetNotification(id, iconType, title, text, priority, backgroundColor, counter));
    }

    /** The dashboard shows a partner's banner (appView: the screen it opens; extras: its URL, or null). */
    public void addPartner(String name, String bannerUrl, int sort, int appView, String extras) {
        state.addPartner(new State.Partner(name, bannerUrl, sort, appView, extras));
    }

    /** The user's car got an OBD adapter (the Connect service is bought outside the app). */
    public void startConnect(long userId) {
        state.startConnect(userId);
    }

    /** A car model in the POI server's brand catalogue (the workshop form's lists). */
    public void addVehicleModel(long brandId, String brandName, long modelId, String modelName) {
        state.addVehicleModel(brandId, brandName, modelId, modelName);
    }

    /** The codes texted to this phone number, oldest first. */
    public List<String> smsesTo(String phone) {
        return state.smsesTo(phone);
    }

    /** The appointments booked (confirmed by their SMS code) at this workshop: "name;phone;brand model year;fault". */
    public List<String> bookedAppointments(long workshopId) {
        List<String> found = new ArrayList<>();
        for (State.Appointment appointment : state.appointments()) {
            if (appointment.workshopId == workshopId && appointment.confirmed) {
                found.add(appointment.name + ";" + appointment.phone + ";" + appointment.brand + " " + appointment.model
                        + " " + appointment.year + ";" + appointment.fault);
            }
        }
        return found;
    }

    /** A service station or restaurant (app.poi.model.PoiType value) the POI server fences; returns its POI id. */
    public long addServicePoint(int type, String name, double latitude, double longitude) {
        return state.addServicePoint(type, name, latitude, longitude).id;
    }

    /** The operator shows every driver a message (bgColor: an ARGB colour). */
    public void addSystemNotice(String id, String message, int bgColor) {
        state.addSystemNotice(new State.SystemNotice(id, message, bgColor));
    }

    /** A speed checker of the POI server at this place, measuring against speedLimit (km/h). */
    public void addSpeedChecker(double latitude, double longitude, int speedLimit) {
        state.addSpeedChecker(latitude, longitude, speedLimit);
    }

    /** The coffee action gets count more codes to give to drivers. */
    public void addCoffeeCodes(int count) {
        state.addCoffeeCodes(count);
    }

    /** Opens an Autopay session, as the Autopay login does, and gives its token. */
    public String openAutopaySession() {
        return state.openAutopaySession();
    }

    public boolean autopaySessionOpen(String token) {
        return state.autopaySessionOpen(token);
    }

    /** The phone number the account of this nick or e-mail holds, or null for no such account. */
    public String phoneOf(String nickOrEmail) {
        State.Account account = state.findAccount(nickOrEmail);
        return account == null ? null : account.phone;
    }

    /** Whether the account of this nick or e-mail holds an avatar. */
    public boolean hasAvatar(String nickOrEmail) {
        State.Account account = state.findAccount(nickOrEmail);
        return account != null && account.avatar != null;
    }

    /** The payment gateway took this car-wash payment (no gateway stands here: only a test says so). */
    public boolean payCarWash(long paymentId) {
        return SolrorenService.pay(paymentId);
    }

    /** A toll operator's gate on a motorway (highway: app.roadservice.model.Highway, operator: HighwayOperator). */
    public void addHighwayNode(int highway, long nodeId, String name, int operator, double latitude, double longitude) {
        app.proto.messages2.Messages8.Sensor2 node = new app.proto.messages2.Messages8.Sensor2();
        node.timestamp = nodeId;
        node.setLabel(name);
        node.kind = highway;
        node.height = operator;
        node.depth = operator;
        node.scale = (float) latitude;
        node.weight = (float) longitude;
        state.addHighwayNode(node);
    }

    /** The payment gateway took this toll transaction (no gateway stands here: only a test says so). */
    public boolean payTolls(long transactionId) {
        return state.payTolls(transactionId);
    }

    /** The beacon SDK's samples the beacon server took of this request type (e.g. WIFI_SAMPLE_REQUEST), oldest first. */
    public List<app.proto.nano.Messages.Observation> beaconSamples(app.network.proto.MessageType type) {
        return state.beaconSamplesOf(type);
    }

    /** The auth server's address, for the AUTH_SERVER_ADDRESS setting. */
    public String authAddress() {
        return "http://" + HOST + ":" + auth.port();
    }

    /** The vehicle register's address, for the VEHICLE_HISTORY_SERVER_ADDRESS setting. */
    public String registerAddress() {
        return "http://" + HOST + ":" + register.port();
    }

    /**
     * A car the vehicle register holds by its plate, VIN and first registration: its make, production year, last
     * technical examination with the odometer then, and the end of its third-party insurance (0: none).
     */
    public void registerCar(String plate, String vin, long firstRegistration, String brand, String model,
            int productionYear, long inspection, int mileage, long insuranceEnd) {
        State.RegisteredCar car = new State.RegisteredCar();
        car.plate = plate;
        car.vin = vin;
        car.firstRegistration = firstRegistration;
        car.brand = brand;
        car.model = model;
        car.productionYear = productionYear;
        car.inspection = inspection;
        car.mileage = mileage;
        car.insuranceEnd = insuranceEnd;
        state.register(car);
    }

    void handle(MessageType type, Handler handler) {
        handlers.put(type, handler);
    }

    /**
     * One thread per port accepts; each connection carries one request and its answer, as
     * app.network.SocketCommunication sends them. A port given twice (KAFKA and INSURANCE KAFKA
     * share 9093) is served once: the 1000 added to the group marks insurance events.
     */
    private void listen(String name, ServerEndpoint portKey, Framing framing, int group, boolean kafka)
            throws IOException {
        ServerSocket socket = new ServerSocket(freePorts ? 0 : portKey.getDefaultIntValue(), 50,
                InetAddress.getByName(HOST));
        sockets.add(socket);
        ports.put(portKey, socket.getLocalPort());
        Thread thread = new Thread(() -> {
            while (!socket.isClosed()) {
                try (Socket client = socket.accept()) {
                    client.setSoTimeout(10000);
                    serve(name, client, framing, group, kafka);
                } catch (IOException | RuntimeException e) {
                    if (!socket.isClosed()) {
                        System.err.println(name + ": " + e);
                    }
                }
            }
        }, "stand-in " + name);
        thread.setDaemon(true);
        thread.start();
    }

    private void serve(String name, Socket client, Framing framing, int portGroup, boolean kafka)
            throws IOException {
        DataInputStream in = new DataInputStream(new BufferedInputStream(client.getInputStream()));
        DataOutputStream out = new DataOutputStream(new BufferedOutputStream(client.getOutputStream()));
        int size = in.readInt();
        int group = portGroup;
        int id;
        int bodySize;
        switch (framing) {
            case GROUP:
                in.readByte();
                group = in.readShort();
                id = in.readShort();
                bodySize = size - 9;
                break;
            case SHORT:
                id = in.readShort();
                bodySize = size - 6;
                break;
            case SHORT_BODY:
                id = in.readShort();
                bodySize = size;
                break;
            default:
                id = in.readUnsignedByte();
                bodySize = size - 5;
        }
        if (group >= 1000) {
            group -= 1000;
        }
        byte[] body = new byte[Math.max(bodySize, 0)];
        in.readFully(body);
        MessageType type = MessageType.valueOf(group, id);
        Handler handler = handlers.get(type);
        if (handler == null) {
            // Nothing here keeps data for this request: the connection closes unanswered.
            System.err.println(name + ": no handler for " + type + " (" + group + ", " + id + ")");
            return;
        }
        Reply reply = handler.handle(body);
        if (kafka || reply.status >= 0) {
            writeStatus(out, framing, reply.status < 0 ? 0 : reply.status);
        } else {
            writeMessage(out, framing, reply.type, MessageNano.toByteArray(reply.message));
        }
        out.flush();
    }

    /** KafkaServerPacket and KafkaHeaderCodec read one status byte, KafkaCodec two. */
    private static void writeStatus(DataOutputStream out, Framing framing, int status) throws IOException {
        if (framing == Framing.SHORT) {
            out.writeInt(6);
            out.writeByte(status);
            out.writeByte(0);
        } else {
            out.writeInt(5);
            out.writeByte(status);
        }
    }

    private static void writeMessage(DataOutputStream out, Framing framing, MessageType type, byte[] body)
            throws IOException {
        switch (framing) {
            case GROUP:
                out.writeInt(9 + body.length);
                out.writeByte(0xFF);
                out.writeShort(type.getMessageGroup());
                out.writeShort(type.getMessageId());
                break;
            case SHORT:
                out.writeInt(6 + body.length);
                out.writeShort(type.getMessageId());
                break;
            case SHORT_BODY:
                out.writeInt(body.length);
                out.writeShort(type.getMessageId());
                break;
            default:
                out.writeInt(5 + body.length);
                out.writeByte(type.getMessageId());
        }
        out.write(body);
    }

    /** How many drivers confirmed the report of this id (0 for an unknown one). */
    public int confirmations(long reportId) {
        State.Report report = state.report(reportId);
        return report == null ? 0 : report.confirmations;
    }

    /** A report another driver made here (an app.poi.alerts.RoadAlertType value); returns its id. */
    public long addReport(int type, double latitude, double longitude) {
        return state.addReport(type, latitude, longitude, System.currentTimeMillis(), -1).id;
    }
}
