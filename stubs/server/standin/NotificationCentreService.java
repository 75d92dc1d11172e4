/*
 * Stand-in for the main server's notification centre (app.network.dashboard.NotificationsRequest, group 7): the
 * cards left for each user (by the operator or a partner; a test adds them with StandInServer.addNotification),
 * answered to the user of the request's header in the order they were left
 * (app.network.dashboard.NotificationListMessage).
 */
package standin;

import app.net.message.MessageType;
import app.proto.messages2.Messages3;
import com.google.protobuf.nano.MessageNano;

final class NotificationCentreService {

    private NotificationCentreService() {
    }

    static void register(StandInServer server) {
        State state = server.state;

        server.handle(MessageType.NOTIFICATIONS_REQUEST, body -> {
            Messages3.Link request = MessageNano.mergeFrom(new Messages3.Link(), body);
            Messages3.ItemList3 response = new Messages3.ItemList3();
            response.items = state.notificationsOf(DashboardService.userOf(request.target))
                    .toArray(new Messages3.ItemInfo2[0]);
            return StandInServer.Reply.of(MessageType.NOTIFICATION_LIST_MESSAGE, response);
        });
    }
}
