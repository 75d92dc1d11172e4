/*
 * Stand-in for the driver's own insurance policy (group 13): the policy photo the app uploads to
 * the Kafka ingest (app.message.vehicle.VehicleInsuranceUploadRequestMessage, answered with the
 * Kafka status) and the policy data it sends to the MAIN server (app.message.ChangeInsuranceDataRequest:
 * registration, end date, price in grosze; answered with the empty EmptyMessage). Both are kept
 * under the nick of their header (app.gps.model.Header writes it as the Session2 appVersion). A
 * photo without a header or data is refused; policy data without a header gets no answer.
 */
package standin;

import app.net.message.MessageType;
import app.proto.messages2.Messages8;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

final class PolicyService {

    private PolicyService() {
    }

    static void register(StandInServer server) {
        State state = server.state;

        server.handle(MessageType.VEHICLE_INSURANCE_UPLOAD_REQUEST_MESSAGE, body -> {
            Messages8.BlobRecord request = MessageNano.mergeFrom(new Messages8.BlobRecord(), body);
            if (request.reference == null || request.data == null || request.data.length == 0) {
                return StandInServer.Reply.status(false);
            }
            state.policyOf(request.reference.appVersion).photo = request.data;
            return StandInServer.Reply.status(true);
        });

        server.handle(MessageType.CHANGE_INSURANCE_DATA_REQUEST, body -> {
            Messages8.PriorityRecord request = MessageNano.mergeFrom(new Messages8.PriorityRecord(), body);
            if (request.reference == null) {
                throw new IOException("policy data without a header");
            }
            State.Policy policy = state.policyOf(request.reference.appVersion);
            policy.registration = request.label;
            policy.endDate = request.timestamp;
            policy.price = request.hasPriority() ? request.getPriority() : -1;
            return StandInServer.Reply.of(MessageType.EMPTY_MESSAGE, new Messages8.PriorityRecord());
        });
    }
}
