/*
 * Stand-in for the garage part of the MAIN server (group 13, Messages8): the cars a user adds by hand
 * (app.vehicle.message.AddVehicleManuallyRequestMessage) or by the Aztec code of the registration certificate
 * (ParseVehicleAztecRequestMessage reads it, AddVehicleRequestMessage adds the car it names), the main car
 * (SetMainVehicleRequestMessage), removing one (RemoveVehicleRequestMessage), a new owner
 * (ChangeVehicleOwnerRequestMessage, UpdateVehicleRequest) and the insurance and servicing end dates
 * (ServicingInsuranceDateRequest). Cars are kept in State, each under the user of the request's header
 * (Messages2.Session2: the user id in duration); the main car is the one the car tab shows.
 *
 * The Aztec key of the registration-certificate reader (LicenseRequestMessage) is a licence: this stand-in
 * always refuses it. The certificate's text is read as its fields separated by '|', in this order:
 * registration number, brand, model, VIN, production year, engine capacity (cm3), power (kW), fuel,
 * owner's name, owner's PESEL or REGON. Codes are not decompressed here.
 */
package standin;

import app.net.message.MessageType;
import app.proto.messages2.Messages2;
import app.proto.messages2.Messages8;
import app.proto.messages2.Messages9;
import com.google.protobuf.nano.MessageNano;

final class GarageService {

    private static final int OK = 0;
    private static final int ERROR = 1;
    /** app.vehicle.message.ResponseStatus.WRONG_ID_VEHICLE */
    private static final int WRONG_ID_VEHICLE = 2;
    private static final int CERTIFICATE_FIELDS = 10;
    private static final double HP_PER_KW = 1.35962;

    private GarageService() {
    }

    private static long userOf(Messages2.Session2 header) {
        return DashboardService.userOf(header);
    }

    private static StandInServer.Reply refused() {
        return StandInServer.Reply.of(MessageType.GENERAL_EXCEPTION_RESPONSE_MESSAGE_APP_CONFIG, new Messages9.Title());
    }

    /** The certificate's fields, or null when the text holds fewer than the certificate has or no brand. */
    static String[] certificateOf(String aztec) {
        if (aztec == null) {
            return null;
        }
        String[] fields = aztec.split("\\|", -1);
        if (fields.length < CERTIFICATE_FIELDS || fields[1].trim().isEmpty()) {
            return null;
        }
        for (int i = 0; i < fields.length; i++) {
            fields[i] = fields[i].trim();
        }
        return fields;
    }

    private static int number(String text) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static void register(StandInServer server) {
        State state = server.state;

        server.handle(MessageType.LICENSE_REQUEST_MESSAGE, body -> {
            MessageNano.mergeFrom(new Messages8.RefOnlyMessage(), body);
            return refused();
        });

        // The certificate as app.message.vehicle.VehicleInfoResponseMessage reads it: make and model where
        // CarDetails.getColor and getVariant read them, the registration number where getCategory does.
        server.handle(MessageType.PARSE_VEHICLE_AZTEC_REQUEST_MESSAGE, body -> {
            Messages8.AttachmentRecord request = MessageNano.mergeFrom(new Messages8.AttachmentRecord(), body);
            String[] certificate = certificateOf(request.label);
            if (certificate == null) {
                return refused();
            }
            Messages8.ProfileRecord response = new Messages8.ProfileRecord();
            response.setNotes(certificate[0]);
            response.setTitle(certificate[1]);
            response.setSubtitle(certificate[2]);
            response.setSize(number(certificate[4]));
            response.setScore(number(certificate[6]));
            response.setPostalCode(certificate[7]);
            response.setPhone(certificate[8]);
            response.setRegion(certificate[9]);
            return StandInServer.Reply.of(MessageType.VEHICLE_INFO_RESPONSE_MESSAGE, response);
        });

        // The car of the certificate, owned by the given other owner when there is one.
        server.handle(MessageType.ADD_VEHICLE_REQUEST_MESSAGE, body -> {
            Messages8.Session3 request = MessageNano.mergeFrom(new Messages8.Session3(), body);
            String[] certificate = certificateOf(request.label);
            Messages8.Counter response = new Messages8.Counter();
            if (certificate == null) {
                response.count = ERROR;
                return StandInServer.Reply.of(MessageType.ADD_VEHICLE_RESPONSE_MESSAGE, response);
            }
            State.Car car = state.newCar(certificate[1], certificate[2]);
            car.registration = certificate[0];
            car.vin = certificate[3];
            car.productionYear = number(certificate[4]);
            car.capacityCubic = number(certificate[5]);
            car.horsepower = (int) Math.round(number(certificate[6]) * HP_PER_KW);
            car.ownerName = certificate[8];
            car.ownerId = certificate[9];
            if (request.detail != null) {
                setOwner(car, request.detail);
            }
            state.addToGarage(userOf(request.payload), car, request.getVisible());
            response.count = OK;
            response.setDuration(car.vehicleId);
            return StandInServer.Reply.of(MessageType.ADD_VEHICLE_RESPONSE_MESSAGE, response);
        });

        // The form's fields as AddVehicleManuallyRequestMessage writes them into DeviceInfo; a car needs a
        // brand and a model.
        server.handle(MessageType.ADD_VEHICLE_MANUALLY_REQUEST_MESSAGE, body -> {
            Messages8.DeviceInfo request = MessageNano.mergeFrom(new Messages8.DeviceInfo(), body);
            Messages8.Metric response = new Messages8.Metric();
            if (request.userId.trim().isEmpty() || request.deviceId.trim().isEmpty()) {
                response.count = ERROR;
                return StandInServer.Reply.of(MessageType.ADD_VEHICLE_MANUALLY_RESPONSE_MESSAGE, response);
            }
            State.Car car = state.newCar(request.userId.trim(), request.deviceId.trim());
            car.vin = request.model;
            car.ownerName = request.appVersion;
            car.ownerSurname = request.locale;
            car.ownerId = request.timezone;
            car.registration = request.channel;
            car.capacityCubic = request.screenWidth;
            car.horsepower = request.screenHeight;
            car.productionYear = request.batteryLevel;
            state.addToGarage(userOf(request.header), car, request.online);
            response.count = OK;
            response.setTimestamp(car.vehicleId);
            return StandInServer.Reply.of(MessageType.ADD_VEHICLE_MANUALLY_RESPONSE_MESSAGE, response);
        });

        server.handle(MessageType.SET_MAIN_VEHICLE_REQUEST_MESSAGE, body -> {
            Messages8.LongRecord request = MessageNano.mergeFrom(new Messages8.LongRecord(), body);
            Messages8.CountMessage response = new Messages8.CountMessage();
            response.count = state.setMainCar(userOf(request.payload), request.amount) ? OK : WRONG_ID_VEHICLE;
            return StandInServer.Reply.of(MessageType.SET_MAIN_VEHICLE_RESPONSE_MESSAGE, response);
        });

        server.handle(MessageType.REMOVE_VEHICLE_REQUEST_MESSAGE, body -> {
            Messages8.Event2 request = MessageNano.mergeFrom(new Messages8.Event2(), body);
            Messages8.IntValueRecord response = new Messages8.IntValueRecord();
            response.value = state.removeCar(userOf(request.target), request.offset) ? OK : ERROR;
            return StandInServer.Reply.of(MessageType.CUK_REMOVE_VEHICLE_RESPONSE_MESSAGE, response);
        });

        StandInServer.Handler changeOwner = body -> {
            Messages8.CompositeRecord request = MessageNano.mergeFrom(new Messages8.CompositeRecord(), body);
            Messages8.IndexMessage2 response = new Messages8.IndexMessage2();
            State.Car car = state.carOf(userOf(request.reference), request.version);
            if (car == null) {
                response.index = ERROR;
            } else {
                if (request.payload != null) {
                    setOwner(car, request.payload);
                }
                response.index = OK;
            }
            return StandInServer.Reply.of(MessageType.UPDATE_VEHICLE_RESPONSE, response);
        };
        server.handle(MessageType.CHANGE_VEHICLE_OWNER_REQUEST_MESSAGE, changeOwner);
        server.handle(MessageType.UPDATE_VEHICLE_REQUEST, changeOwner);

        // The dates are kept with the user's main car; the answer gives back both as they now stand.
        server.handle(MessageType.SERVICING_INSURANCE_DATE_REQUEST, body -> {
            Messages8.RefSpan request = MessageNano.mergeFrom(new Messages8.RefSpan(), body);
            State.Car car = state.carOf(userOf(request.origin));
            Messages8.Span response = new Messages8.Span();
            if (car == null) {
                response.kind = ERROR;
                return StandInServer.Reply.of(MessageType.SERVICING_INSURANCE_DATE_RESPONSE, response);
            }
            synchronized (state) {
                if (request.hasStart()) {
                    car.insuranceEnd = request.getStart();
                }
                if (request.hasEnd()) {
                    car.servicingEnd = request.getEnd();
                }
                response.setStart(car.insuranceEnd);
                response.setEnd(car.servicingEnd);
            }
            response.kind = OK;
            return StandInServer.Reply.of(MessageType.SERVICING_INSURANCE_DATE_RESPONSE, response);
        });
    }

    private static void setOwner(State.Car car, Messages8.Address2 owner) {
        synchronized (car) {
            car.ownerName = owner.line1;
            car.ownerSurname = owner.line2;
            car.ownerId = owner.line3;
        }
    }
}
