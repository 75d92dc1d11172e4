/*
 * Stand-in for the settings backup of the MAIN server (group 1, app.message.BackupJSONRequestMessage):
 * a SEND keeps the user's backup JSON (the header's updated field is the user id, as app.gps.model.Header
 * writes it), a GET answers the one kept, empty when there is none. Operation codes are those of
 * app.backup.model.BackupOperationType; a request without its header is refused.
 */
package standin;

import app.net.message.MessageType;
import app.proto.messages2.Messages9;
import com.google.protobuf.nano.MessageNano;

import java.util.HashMap;
import java.util.Map;

final class BackupService {

    private static final int SEND = 1;
    private static final int GET = 2;

    private BackupService() {
    }

    static void register(StandInServer server) {
        Map<Long, String> backups = new HashMap<>();

        server.handle(MessageType.BACKUP_JSON_REQUEST_MESSAGE, body -> {
            Messages9.Option request = MessageNano.mergeFrom(new Messages9.Option(), body);
            if (request.info == null || request.index != SEND && request.index != GET) {
                return StandInServer.Reply.of(MessageType.GENERAL_EXCEPTION_RESPONSE_MESSAGE_APP_CONFIG, new Messages9.Title());
            }
            long userId = request.info.getUpdated();
            Messages9.Label2 response = new Messages9.Label2();
            response.count = request.index;
            synchronized (backups) {
                if (request.index == SEND) {
                    backups.put(userId, request.getTitle());
                }
                response.setText(backups.getOrDefault(userId, ""));
            }
            return StandInServer.Reply.of(MessageType.BACKUP_RESPONSE_MESSAGE, response);
        });
    }
}
