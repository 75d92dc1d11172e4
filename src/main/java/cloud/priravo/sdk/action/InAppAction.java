package cloud.priravo.sdk.action;

import android.net.Uri;

import java.util.Date;
import java.util.UUID;

/**
 * Message action of type MESSAGE_IN_APP; it takes the payload before the uri.
 */
public class InAppAction extends Action {

    public InAppAction(UUID uuid, String subject, String body, String payload, Uri uri, long creationDate, String instanceUuid, Date expiryDate) {
        super(ActionType.MESSAGE_IN_APP, uuid, subject, body, uri, payload, creationDate, instanceUuid, expiryDate);
    }
}
