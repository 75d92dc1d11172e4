/*
 * Stand-in for the location sharing of the MAIN server (group 7): app.message.ShareLocationRequestMessage
 * (a point; for a POI also its id and type) is answered with the link for that point, in the forms that
 * app.action.deeplink.MapsDeepLinkAction opens: https://www.navapp.example/s/LAT/LON for a point,
 * .../sp/LAT/LON/ID/TYPE for a POI.
 */
package standin;

import app.net.message.MessageType;
import app.proto.messages2.Messages3;
import com.google.protobuf.nano.MessageNano;

import java.util.Locale;

final class ShareLocationService {

    static final String LINK_HOST = "https://www.navapp.example";

    private ShareLocationService() {
    }

    static void register(StandInServer server) {
        server.handle(MessageType.SHARE_LOCATION_REQUEST_MESSAGE, body -> {
            Messages3.RecordMessage request = MessageNano.mergeFrom(new Messages3.RecordMessage(), body);
            String point = String.format(Locale.ROOT, "%.5f/%.5f", request.meta.latitude, request.meta.longitude);
            String link = request.hasTimestamp() && request.hasLabel()
                    ? LINK_HOST + "/sp/" + point + "/" + request.getTimestamp() + "/" + request.getLabel()
                    : LINK_HOST + "/s/" + point;
            Messages3.TextMessage2 response = new Messages3.TextMessage2();
            response.text = link;
            return StandInServer.Reply.of(MessageType.SHARE_LOCATION_RESPONSE_MESSAGE, response);
        });
    }
}
