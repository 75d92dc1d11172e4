/*
 * Stand-in for the YU insurance server (group 12) and the YU kilometres server (group 20): the buy
 * applications and the call-back requests. An application (app.insurance.messages.
 * InsuranceApplicationRequestMessage: the offer with the driver's choices) is kept under its kiosk
 * offer id and answered as the server's application (InsuranceApplicationResponseMessage; the
 * helpline takes calls), with what the server had set on it. The buy steps opened on a kiosk offer
 * (InsurancePurchaseRequestMessage: the kiosk offer id and the vehicle) get the application kept
 * for that offer, or a new one for it: the vehicle sent, with the owner and the car (VIN,
 * registration; the car itself, with its doors and its production year's start, as its only and chosen variant) the
 * server holds for the user, and the covers the kiosk offer names that YU sells (OC, autocasco, NNW, theft,
 * assistance; with an autocasco, theft too), all chosen, each with an even share of the
 * kiosk's price, in twelve monthly instalments or at once, and
 * with the sum insured the kiosk offer gives it, the OC with the law's minimum guarantee sums. Each application is
 * priced anew from the covers chosen on it. A bought application (the buy summary's) is answered with the payment
 * gateway's page for its price (TokenMessage); the gateway can't be had, so it stays unpaid. A phone number left for a call-back
 * (PhoneRequestMessage on YU; app.network.messages.fentador.SendContactNumberRequest, or
 * RemindLaterContactRequest when it is too early to buy, on the kilometres server) is kept for the
 * insurer's helpline and answered with the empty status (EmptyStatusMessage) or the accepted flag
 * (SendContactNumberResponse, RemindLaterContactResponse). A request without a header, an offer or
 * a number gets no answer.
 */
package standin;

import app.kiosk.mapper.RiskType;
import app.net.message.MessageType;
import app.proto.messages.Messages4;
import app.proto.messages2.Messages13;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

final class InsuranceService {

    /** app.insurance.model.form.RiskVariant2's numbers. */
    private static final int ASSISTANCE_BASIC = 1;
    private static final int ASSISTANCE_EXTENDED = 2;
    private static final int STEAL_MIN = 3;
    private static final int STEAL_MAX = 4;
    private static final int AUTOCASCO_MAX = 5;
    private static final int AUTOCASCO_MIN = 6;
    private static final int NNW = 7;
    private static final int OC = 8;
    /** The compulsory OC's minimum guarantee sums by law (EUR, in cents): damage to property and on person. */
    private static final int OC_PROPERTY_DAMAGE_SUM = 105_000_000;
    private static final int OC_PERSONAL_INJURY_SUM = 521_000_000;
    private static final int INSTALMENTS = 12;

    private InsuranceService() {
    }

    static void register(StandInServer server) {
        State state = server.state;

        server.handle(MessageType.INSURANCE_APPLICATION_REQUEST_MESSAGE, body -> {
            Messages13.Pair2 request = MessageNano.mergeFrom(new Messages13.Pair2(), body);
            if (request.primary == null || request.secondary == null) {
                throw new IOException("application without a header or an offer");
            }
            Messages13.Config application = request.secondary;
            Messages13.Config kept = state.yuApplication(application.endTime);
            if (kept == null) {
                kept = newApplication();
            }
            // What the server sets and the app does not send back: the agent's note, the monthly
            // payment terms, the documents, the statements and the monthly minimum; the price of the covers chosen.
            application.setLabel(kept.getTag());
            application.config = kept.config;
            application.extras = kept.extras;
            application.entries = kept.entries;
            application.meta = priceOf(application);
            application.setLimit(kept.getVersion());
            state.keepYuApplication(application.endTime, application);
            if (application.isPinned()) {
                Messages13.TextHolder page = new Messages13.TextHolder();
                page.text = "https://pay.gateway.example/web/payment?orderId=" + application.startTime + "&amount="
                        + (application.isHidden() ? application.meta.values[0] : application.meta.kind);
                return StandInServer.Reply.of(MessageType.TOKEN_MESSAGE, page);
            }
            return reply(application);
        });

        server.handle(MessageType.INSURANCE_PURCHASE_REQUEST_MESSAGE, body -> {
            Messages13.Timed request = MessageNano.mergeFrom(new Messages13.Timed(), body);
            if (request.detail == null || request.timestamp == 0) {
                throw new IOException("purchase request without a header or an offer");
            }
            Messages13.Config application = state.yuApplication(request.timestamp);
            if (application == null) {
                application = newApplication();
                application.startTime = state.newId();
                application.endTime = request.timestamp;
                application.duration = request.getDuration();
                State.KioskOffer offer = state.kioskOffer(request.timestamp);
                if (offer != null) {
                    application.codes = coversOf(offer.risks);
                    application.blocks = new Messages13.Label3[application.codes.length];
                    for (int i = 0; i < application.codes.length; i++) {
                        int share = offer.price / application.codes.length + (i == 0 ? offer.price % application.codes.length : 0);
                        application.blocks[i] = new Messages13.Label3();
                        application.blocks[i].type = application.codes[i];
                        application.blocks[i].count = share;
                        application.blocks[i].ids = instalments(share);
                        application.blocks[i].setOffset(sumOf(offer, application.codes[i]));
                        if (application.codes[i] == OC) {
                            application.blocks[i].setDepth(OC_PROPERTY_DAMAGE_SUM).setStride(OC_PERSONAL_INJURY_SUM);
                        }
                    }
                }
                State.Car car = carOf(state, request.detail.installTime, request.getDuration());
                application.details = ownerOf(car);
                if (car != null) {
                    application.links = new Messages13.Batch[] {new Messages13.Batch().setNickname(car.brand).setEmail(car.model)
                            .setHeight(car.capacityCubic).setVisits(car.horsepower).setScore(yearStart(car.productionYear)).setRank(yearStart(car.productionYear))
                            .setPostalCode(car.doors)};
                    application.links[0].timestamp = car.vehicleId;
                    application.setTimestamp(car.vehicleId);
                }
                application.meta = priceOf(application);
                state.keepYuApplication(request.timestamp, application);
            }
            return reply(application);
        });

        server.handle(MessageType.PHONE_REQUEST_MESSAGE, body -> {
            Messages13.LabeledBlob request = MessageNano.mergeFrom(new Messages13.LabeledBlob(), body);
            if (request.value == null || request.label == null || request.label.trim().isEmpty()) {
                throw new IOException("call-back request without a header or a number");
            }
            state.addCallBack(request.label.trim());
            return StandInServer.Reply.of(MessageType.EMPTY_STATUS_MESSAGE, new Messages13.LabeledBlob());
        });

        server.handle(MessageType.SEND_CONTACT_NUMBER_REQUEST_FENTADOR, body -> {
            Messages4.Record request = MessageNano.mergeFrom(new Messages4.Record(), body);
            if (request.payload == null || request.getName().trim().isEmpty()) {
                throw new IOException("call-back request without a header or a number");
            }
            state.addCallBack(request.getName().trim());
            return StandInServer.Reply.of(MessageType.SEND_CONTACT_NUMBER_RESPONSE, new Messages4.Flag().setEnabled(true));
        });

        server.handle(MessageType.REMIND_LATER_CONTACT_REQUEST, body -> {
            Messages4.Entry2 request = MessageNano.mergeFrom(new Messages4.Entry2(), body);
            if (request.header == null || request.getType().trim().isEmpty()) {
                throw new IOException("remind-later request without a header or a number");
            }
            state.addCallBack(request.getType().trim());
            return StandInServer.Reply.of(MessageType.REMIND_LATER_CONTACT_RESPONSE, new Messages4.Toggle2().setValue(true));
        });
    }

    /** An application the server has set nothing on yet: no note, terms, documents, statements or price. */
    private static Messages13.Config newApplication() {
        Messages13.Config application = new Messages13.Config();
        application.config = new Messages13.KeyValue();
        application.meta = new Messages13.ChunkInfo();
        return application;
    }

    /**
     * The YU covers (RiskVariant2) of the kiosk's risks (app.kiosk.mapper.RiskType) that YU sells, in their order; with an
     * autocasco, the theft cover too, which YU sells within it (the app buys it with every autocasco).
     */
    private static int[] coversOf(int[] risks) {
        int[] covers = java.util.Arrays.stream(risks).map(InsuranceService::coverOf).filter(cover -> cover != 0).toArray();
        boolean autocasco = java.util.Arrays.stream(covers).anyMatch(cover -> cover == AUTOCASCO_MAX || cover == AUTOCASCO_MIN);
        return autocasco ? java.util.stream.IntStream.concat(java.util.Arrays.stream(covers), java.util.stream.IntStream.of(STEAL_MAX)).distinct().toArray() : covers;
    }

    /** The YU cover (RiskVariant2) of a kiosk risk (app.kiosk.mapper.RiskType); 0 when YU doesn't sell it. */
    private static int coverOf(int risk) {
        switch (RiskType.Companion.fromValue(risk)) {
            case OC: return OC;
            case AC: case AC_MAX: return AUTOCASCO_MAX;
            case AC_MIN: return AUTOCASCO_MIN;
            case NNW: return NNW;
            case STEAL_MAX: return STEAL_MAX;
            case STEAL_MIN: return STEAL_MIN;
            case ASSISTANCE_BASIC: return ASSISTANCE_BASIC;
            case ASSISTANCE_EXTENDED: return ASSISTANCE_EXTENDED;
            default: return 0;
        }
    }

    /** The sum insured the kiosk offer gives the risk a YU cover comes from; 0 when it gives none. */
    private static int sumOf(State.KioskOffer offer, int cover) {
        for (int risk : offer.risks) {
            if (coverOf(risk) == cover) {
                return offer.sums.getOrDefault(risk, 0);
            }
        }
        return 0;
    }

    /** The start of the year (UTC) in epoch seconds, as the buy summary reads a variant's production years. */
    private static int yearStart(int year) {
        return (int) java.time.LocalDate.of(year, 1, 1).atStartOfDay(java.time.ZoneOffset.UTC).toEpochSecond();
    }

    /** A year's price in monthly instalments, the first taking what the division leaves. */
    private static int[] instalments(int price) {
        int[] instalments = new int[INSTALMENTS];
        java.util.Arrays.fill(instalments, price / INSTALMENTS);
        instalments[0] += price % INSTALMENTS;
        return instalments;
    }

    /** The price of the covers chosen on the application: at once and by instalment. */
    private static Messages13.ChunkInfo priceOf(Messages13.Config application) {
        Messages13.ChunkInfo price = new Messages13.ChunkInfo();
        price.values = new int[INSTALMENTS];
        for (Messages13.Label3 cover : application.blocks) {
            for (int code : application.codes) {
                if (cover.type == code) {
                    price.kind += cover.count;
                    for (int i = 0; i < cover.ids.length && i < INSTALMENTS; i++) price.values[i] += cover.ids[i];
                }
            }
        }
        return price;
    }

    /** The user's car of that id, else the main car. */
    static State.Car carOf(State state, long userId, long vehicleId) {
        State.Car car = state.carOf(userId, vehicleId);
        return car != null ? car : state.carOf(userId);
    }

    /** The policy holder of a new application: the car's owner and the car. */
    private static Messages13.CompositeMessage ownerOf(State.Car car) {
        Messages13.CompositeMessage owner = new Messages13.CompositeMessage();
        owner.header = new Messages13.RecordMessage();
        // The owner's address is not known here: the buy steps ask for it.
        owner.header.details = new Messages13.Location2();
        owner.body = new Messages13.KeyValueMessage();
        if (car != null) {
            owner.header.name = car.ownerName;
            owner.header.type = car.ownerSurname;
            owner.header.title = car.ownerId;
            owner.body.key = car.vin;
            owner.body.value = car.registration;
        }
        return owner;
    }

    private static StandInServer.Reply reply(Messages13.Config application) {
        Messages13.Flag response = new Messages13.Flag();
        response.detail = application;
        response.setEnabled(true);
        return StandInServer.Reply.of(MessageType.INSURANCE_APPLICATION_RESPONSE_MESSAGE, response);
    }
}
