/*
 * Stand-in for the dashboard part of the MAIN server: the vehicle view the car tab asks for
 * (app.network.dashboard.VehicleViewRequestMessage), answered with the car the stand-in holds for
 * the user, its insurance and servicing end dates; and the user's fuel-brand loyalty card
 * (AlnozaViewRequest, EvlanorAlnozaRegister/UnRegisterCardRequestMessage). Each request names its
 * user in its header (Messages2.Session2 of group 7: the user id in duration). Card statuses are
 * those of app.network.dashboard.CardStatus. And a car's history: the register's page the app uploads
 * (VehicleHistoryRequest) is read (RegisterHttp.read) into the car's dates, odometer and events, which
 * VehicleHistoryRequestMessage asks for.
 */
package standin;

import app.net.message.MessageType;
import app.proto.messages2.Messages2;
import app.proto.messages2.Messages3;
import com.google.protobuf.nano.MessageNano;

final class DashboardService {

    private static final int CARD_OK = 0;
    private static final int CARD_ALREADY_EXIST = 1;
    private static final int CARD_NOT_EXIST = 2;

    private DashboardService() {
    }

    static long userOf(Messages2.Session2 header) {
        return header == null ? 0 : header.duration;
    }

    /**
     * The car as app.dashboard.profile.DashboardMapper.toVehicle reads it; no header = no car. Its engine
     * capacity (litres), production year and power (hp) each come with the car's place among all the cars the
     * server holds (index: the share in per cent of those with no more of it), when those are given.
     */
    static Messages3.Header vehicleOf(State state, State.Car car) {
        Messages3.Header vehicle = vehicleOf(car);
        if (state != null) {
            java.util.List<State.Car> all = state.allCars();
            vehicle.startPoint.index = rankOf(all, car, c -> c.capacityCubic);
            vehicle.endPoint.index = rankOf(all, car, c -> c.productionYear);
            vehicle.midPoint.index = rankOf(all, car, c -> c.horsepower);
        }
        return vehicle;
    }

    private static int rankOf(java.util.List<State.Car> all, State.Car car, java.util.function.ToIntFunction<State.Car> value) {
        int own = value.applyAsInt(car);
        if (own == 0) {
            return 0;
        }
        int given = 0;
        int notMore = 0;
        for (State.Car other : all) {
            int it = value.applyAsInt(other);
            if (it != 0) {
                given++;
                notMore += it <= own ? 1 : 0;
            }
        }
        return 100 * notMore / given;
    }

    static Messages3.Header vehicleOf(State.Car car) {
        Messages3.Header vehicle = new Messages3.Header();
        vehicle.timestamp = car.vehicleId;
        vehicle.name = car.brand;
        vehicle.description = car.model;
        vehicle.startPoint = new Messages3.Position();
        vehicle.startPoint.x = car.capacityCubic / 1000f;
        vehicle.endPoint = new Messages3.Position();
        vehicle.endPoint.x = car.productionYear;
        vehicle.midPoint = new Messages3.Position();
        vehicle.midPoint.x = car.horsepower;
        vehicle.anchor = new Messages3.Position();
        vehicle.setSourceId(car.registration);
        vehicle.setSourceName(car.vin);
        vehicle.setSourceType((car.ownerName + " " + car.ownerSurname).trim());
        vehicle.setHost(car.ownerName);
        vehicle.setPath(car.ownerSurname);
        vehicle.setCount(car.capacityCubic);
        vehicle.setEnabled(true);
        vehicle.setSizeBytes(car.firstRegistration);
        return vehicle;
    }

    /** The first entry of a zip, as UTF-8 text ("" when there is none). */
    private static String htmlOf(byte[] zip) throws java.io.IOException {
        try (java.util.zip.ZipInputStream entries = new java.util.zip.ZipInputStream(new java.io.ByteArrayInputStream(zip == null ? new byte[0] : zip))) {
            return entries.getNextEntry() == null ? "" : new String(entries.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
    }

    static void register(StandInServer server) {
        State state = server.state;

        server.handle(MessageType.VEHICLE_VIEW_REQUEST_MESSAGE, body -> {
            Messages3.Holder request = MessageNano.mergeFrom(new Messages3.Holder(), body);
            State.Car car = state.carOf(userOf(request.payload));
            Messages3.Options2 response = new Messages3.Options2();
            if (car != null) {
                response.header = vehicleOf(state, car);
                response.setTimeoutMillis(car.insuranceEnd);
                response.setMaxSize(car.servicingEnd);
                response.setRetries(car.mileage);
                response.setTtl(car.historyRead);
            }
            return StandInServer.Reply.of(MessageType.VEHICLE_VIEW_RESPONSE_MESSAGE, response);
        });

        // The register's history page of one of the user's cars (zipped, the vehicle id in sequence), read as
        // app.roadservice.model.VehicleParseResult tells: PARSE_OK (0) for the car's history or the register's
        // "not found" (no history), PARSE_ERROR (1) for any other page, another car's or no car of the user's.
        server.handle(MessageType.VEHICLE_HISTORY_REQUEST, body -> {
            Messages3.BlobRecord request = MessageNano.mergeFrom(new Messages3.BlobRecord(), body);
            State.Car car = state.carOf(userOf(request.meta), request.sequence);
            RegisterHttp.Report report = RegisterHttp.read(htmlOf(request.data));
            Messages3.ModeMessage response = new Messages3.ModeMessage();
            response.mode = car == null || report == null || (report.found && !car.vin.equalsIgnoreCase(report.facts.get(RegisterHttp.VIN))) ? 1 : 0;
            if (response.mode == 0) {
                synchronized (state) {
                    car.history.clear();
                    car.historyRead = System.currentTimeMillis();
                    if (report.found) {
                        car.insuranceEnd = report.date(RegisterHttp.INSURANCE_END);
                        car.servicingEnd = report.date(RegisterHttp.INSPECTION_END);
                        car.mileage = report.mileage();
                        for (RegisterHttp.Event read : report.events) {
                            Messages3.Event event = new Messages3.Event();
                            event.timestamp = read.date;
                            event.status = read.type;
                            event.name = read.name;
                            if (read.titleAndText != null) {
                                Messages3.KeyValue2 keyValue = new Messages3.KeyValue2();
                                keyValue.key = read.titleAndText[0];
                                keyValue.value = read.titleAndText[1];
                                event.details = new Messages3.KeyValue2[]{keyValue};
                            }
                            car.history.add(event);
                        }
                    }
                }
            }
            return StandInServer.Reply.of(MessageType.PARSE_STATUS_MESSAGE, response);
        });

        // The history the server read of a car of the user's (offset: its id; the main car without one).
        server.handle(MessageType.VEHICLE_HISTORY_REQUEST_MESSAGE, body -> {
            Messages3.Timed request = MessageNano.mergeFrom(new Messages3.Timed(), body);
            long user = userOf(request.marker);
            State.Car car = request.hasOffset() ? state.carOf(user, request.getOffset()) : state.carOf(user);
            Messages3.Group response = new Messages3.Group();
            if (car != null) {
                synchronized (state) {
                    response.header = vehicleOf(state, car);
                    response.children = car.history.toArray(new Messages3.Event[0]);
                }
            }
            return StandInServer.Reply.of(MessageType.VEHICLE_HISTORY_RESPONSE, response);
        });

        // The card number in name; a user without a card gets none.
        server.handle(MessageType.ALNOZA_VIEW_REQUEST, body -> {
            Messages3.Bundle5 request = MessageNano.mergeFrom(new Messages3.Bundle5(), body);
            String card = state.loyaltyCardOf(userOf(request.payload));
            Messages3.Record4 response = new Messages3.Record4();
            if (card != null) {
                response.setName(card);
            }
            return StandInServer.Reply.of(MessageType.ALNOZA_VIEW_RESPONSE, response);
        });

        server.handle(MessageType.EVLANOR_ALNOZA_REGISTER_CARD_REQUEST_MESSAGE, body -> {
            Messages3.LabeledPayloadMessage request = MessageNano.mergeFrom(new Messages3.LabeledPayloadMessage(), body);
            Messages3.KindMessage2 response = new Messages3.KindMessage2();
            response.kind = state.setLoyaltyCard(userOf(request.payload), request.label) ? CARD_OK : CARD_ALREADY_EXIST;
            return StandInServer.Reply.of(MessageType.EVLANOR_ALNOZA_REGISTER_CARD_RESPONSE_MESSAGE, response);
        });

        server.handle(MessageType.EVLANOR_ALNOZA_UN_REGISTER_CARD_REQUEST_MESSAGE, body -> {
            Messages3.PayloadWrapperMessage request = MessageNano.mergeFrom(new Messages3.PayloadWrapperMessage(), body);
            Messages3.KindMessage2 response = new Messages3.KindMessage2();
            response.kind = state.removeLoyaltyCard(userOf(request.payload)) ? CARD_OK : CARD_NOT_EXIST;
            return StandInServer.Reply.of(MessageType.EVLANOR_ALNOZA_UN_REGISTER_CARD_RESPONSE_MESSAGE, response);
        });
    }
}
