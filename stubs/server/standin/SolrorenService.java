/*
 * Stand-in for the car-wash subscription part of the MAIN server (group 17, app.torbevio): each user (the
 * header's duration field is the user id, as app.gps.model.Header writes it for group 17) gets a subscription
 * on the first status request; the status (ServiceStatusRequest) says NEW until the user activates it
 * (ActivateSolrorenRequestMessage), ACTIVE after, with the subscription id where the app reads it (the
 * Snapshot's extra5). Status codes are those of app.torbevio.ActiveUserStatus and ActivationStatus. The
 * subscription's car (AddCarRequestMessage: brand, model, registration number) is kept once given; another
 * car can't take its place (app.torbevio.CarStatus). No payment or wash code is kept here.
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
    private static final int CAR_SUCCESS = 1;
    private static final int CAR_CANT_CHANGE = 2;
    private static final int CAR_WRONG_DATA = 3;

    private static final class Subscription {
        final long id;
        boolean active;
        long carId;
        String registration;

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

        // The car of the user's own subscription: a car needs a brand, a model and a registration number.
        server.handle(MessageType.ADD_CAR_REQUEST_MESSAGE, body -> {
            Messages5.Summary request = MessageNano.mergeFrom(new Messages5.Summary(), body);
            Messages5.Period response = new Messages5.Period();
            synchronized (subscriptions) {
                Subscription subscription = subscriptions.get(request.message == null ? 0 : request.message.duration);
                String registration = request.extra7.trim().toUpperCase(java.util.Locale.ROOT);
                if (subscription == null || subscription.id != request.id || request.extra4.trim().isEmpty()
                        || request.extra5.trim().isEmpty() || registration.isEmpty()) {
                    response.type = CAR_WRONG_DATA;
                } else if (subscription.registration != null && !subscription.registration.equals(registration)) {
                    response.type = CAR_CANT_CHANGE;
                    response.id = subscription.carId;
                } else {
                    if (subscription.registration == null) {
                        subscription.carId = request.extra3 != 0 ? request.extra3 : subscription.id;
                        subscription.registration = registration;
                    }
                    response.type = CAR_SUCCESS;
                    response.id = subscription.carId;
                }
            }
            return StandInServer.Reply.of(MessageType.CAR_STATUS_RESPONSE, response);
        });
    }
}
