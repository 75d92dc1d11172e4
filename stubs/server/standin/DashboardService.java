/*
 * Stand-in for the dashboard part of the MAIN server: the vehicle view the car tab asks for
 * (app.network.dashboard.VehicleViewRequestMessage), answered with the car the stand-in holds for
 * the user, its insurance and servicing end dates; and the user's fuel-brand loyalty card
 * (AlnozaViewRequest, EvlanorAlnozaRegister/UnRegisterCardRequestMessage). Each request names its
 * user in its header (Messages2.Session2 of group 7: the user id in duration). Card statuses are
 * those of app.network.dashboard.CardStatus.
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
        return vehicle;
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
            }
            return StandInServer.Reply.of(MessageType.VEHICLE_VIEW_RESPONSE_MESSAGE, response);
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
