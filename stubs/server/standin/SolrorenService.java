/*
 * Stand-in for the car-wash subscription part of the MAIN server (group 17, app.torbevio): each user (the
 * header's duration field is the user id, as app.gps.model.Header writes it for group 17) gets a subscription
 * on the first status request; the status (ServiceStatusRequest) says NEW until the user activates it
 * (ActivateSolrorenRequestMessage), ACTIVE after, with the subscription id where the app reads it (the
 * Snapshot's extra5). Status codes are those of app.torbevio.ActiveUserStatus and ActivationStatus. No
 * payment, car or wash code is kept here.
 */
package standin;

import app.net.message.MessageType;
import app.proto.messages2.Messages5;
import app.proto.messages2.Messages9;
import com.google.protobuf.nano.MessageNano;

import java.util.HashMap;
import java.util.Map;

final class SolrorenService {

    private static final int ACTIVE_USER_ACTIVE = 1;
    private static final int ACTIVE_USER_NEW = 4;
    private static final int ACTIVATION_SUCCESS = 0;
    private static final int ACTIVATION_ALREADY_ACTIVE = 1;

    private static final class Subscription {
        final long id;
        boolean active;

        Subscription(long id) {
            this.id = id;
        }
    }

    private SolrorenService() {
    }

    static void register(StandInServer server) {
        Map<Long, Subscription> subscriptions = new HashMap<>();

        server.handle(MessageType.SERVICE_STATUS_REQUEST, body -> {
            Messages5.Wrapper request = MessageNano.mergeFrom(new Messages5.Wrapper(), body);
            Messages5.Snapshot response = new Messages5.Snapshot();
            synchronized (subscriptions) {
                Subscription subscription = subscriptions.computeIfAbsent(request.message.duration,
                        user -> new Subscription(subscriptions.size() + 1L));
                response.state = subscription.active ? ACTIVE_USER_ACTIVE : ACTIVE_USER_NEW;
                response.extra5 = subscription.id;
            }
            return StandInServer.Reply.of(MessageType.SERVICE_STATUS_RESPONSE_SOLROREN, response);
        });

        // Only the user's own subscription can be activated, once.
        server.handle(MessageType.ACTIVATE_SOLROREN_REQUEST_MESSAGE, body -> {
            Messages5.Record request = MessageNano.mergeFrom(new Messages5.Record(), body);
            Messages5.Count response = new Messages5.Count();
            synchronized (subscriptions) {
                Subscription subscription = subscriptions.get(request.message.duration);
                if (subscription == null || subscription.id != request.id) {
                    return StandInServer.Reply.of(MessageType.GENERAL_EXCEPTION_RESPONSE_MESSAGE_APP_CONFIG, new Messages9.Title());
                }
                response.value = subscription.active ? ACTIVATION_ALREADY_ACTIVE : ACTIVATION_SUCCESS;
                subscription.active = true;
            }
            return StandInServer.Reply.of(MessageType.ACTIVATE_SOLROREN_RESPONSE, response);
        });
    }
}
