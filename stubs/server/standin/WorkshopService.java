/*
 * Stand-in for the workshop appointments of the POI server: the car brands and models of its
 * catalogue (app.network.messages.poi.GetVehicleBrandsRequestMessage; the catalogue comes from
 * outside the app, StandInServer.addVehicleModel), the appointment the driver asks of a workshop
 * (MakeAppointmentRequestMessage), for which a four-digit code goes by SMS to the given phone (sent
 * again on each repeated request), and its confirmation with that code (VerifyAppointmentRequestMessage).
 * Statuses are those of app.network.messages.poi.ResponseStatus and ResponseStatus2.
 */
package standin;

import app.net.message.MessageType;
import app.proto.messages2.Messages6;
import com.google.protobuf.nano.MessageNano;

import java.util.List;
import java.util.Map;

final class WorkshopService {

    private static final int OK = 0;
    private static final int ERROR = 1;
    private static final int INCORRECT_NUMBER = 2;

    private WorkshopService() {
    }

    /** A phone number as the form sends it (spaces and dashes of its mask aside): digits, an optional leading +. */
    private static String phoneOf(String typed) {
        String phone = typed.replaceAll("[\\s-]", "");
        return phone.matches("\\+?[0-9]{9,15}") ? phone : null;
    }

    static void register(StandInServer server) {
        State state = server.state;

        server.handle(MessageType.GET_VEHICLE_BRANDS_REQUEST_MESSAGE, body -> {
            MessageNano.mergeFrom(new Messages6.Wrapper2(), body);
            List<State.VehicleBrand> brands = state.vehicleBrands();
            Messages6.ItemBatch response = new Messages6.ItemBatch();
            response.entries = new Messages6.Batch4[brands.size()];
            for (int i = 0; i < brands.size(); i++) {
                State.VehicleBrand brand = brands.get(i);
                Messages6.Batch4 entry = new Messages6.Batch4();
                entry.summary = new Messages6.Summary();
                entry.summary.amount = brand.id;
                entry.summary.unit = brand.name;
                entry.entries = new Messages6.Entry2[brand.models.size()];
                int j = 0;
                for (Map.Entry<Long, String> model : brand.models.entrySet()) {
                    entry.entries[j] = new Messages6.Entry2();
                    entry.entries[j].weight = model.getKey();
                    entry.entries[j++].text = model.getValue();
                }
                response.entries[i] = entry;
            }
            return StandInServer.Reply.of(MessageType.BRANDS_RESPONSE_MESSAGE, response);
        });

        // A phone that is no number is refused; a repeated request for the same workshop and phone sends a new code.
        server.handle(MessageType.MAKE_APPOINTMENT_REQUEST_MESSAGE, body -> {
            Messages6.Envelope4 request = MessageNano.mergeFrom(new Messages6.Envelope4(), body);
            String phone = phoneOf(request.url);
            Messages6.Ordinal response = new Messages6.Ordinal();
            if (phone == null) {
                response.value = INCORRECT_NUMBER;
            } else if (request.title.trim().isEmpty() || request.owner == null || request.source == null) {
                response.value = ERROR;
            } else {
                State.Appointment appointment = state.pendingAppointment(request.timestamp, phone);
                if (appointment == null) {
                    appointment = new State.Appointment(request.timestamp, request.payload == null ? 0
                            : request.payload.uptime, request.title, phone, request.owner.unit, request.source.text,
                            request.priority, request.note);
                    state.addAppointment(appointment);
                }
                state.sendCode(appointment);
                response.value = OK;
            }
            return StandInServer.Reply.of(MessageType.STATUS_RESPONSE_MESSAGE_POI, response);
        });

        // Only the last code sent confirms the appointment.
        server.handle(MessageType.VERIFY_APPOINTMENT_REQUEST_MESSAGE, body -> {
            Messages6.Attachment request = MessageNano.mergeFrom(new Messages6.Attachment(), body);
            String phone = phoneOf(request.url);
            State.Appointment appointment = phone == null ? null : state.pendingAppointment(request.timestamp, phone);
            Messages6.Status2 response = new Messages6.Status2();
            if (phone == null) {
                response.code = INCORRECT_NUMBER;
            } else if (appointment == null || !request.title.equals(appointment.code)) {
                response.code = ERROR;
            } else {
                appointment.confirmed = true;
                response.code = OK;
            }
            return StandInServer.Reply.of(MessageType.VERIFY_APPOINTMENT_RESPONSE_MESSAGE, response);
        });
    }
}
