package cloud.priravo.sdk.action;

import android.net.Uri;

import java.util.Date;
import java.util.UUID;

/**
 * Message action of type MESSAGE_URI.
 */
public class UriMessageAction extends Action {

    public UriMessageAction(UUID uuid, String subject, String body, Uri uri, String payload, long creationDate, String instanceUuid, Date expiryDate) {
        super(ActionType.MESSAGE_URI, uuid, subject, body, uri, payload, creationDate, instanceUuid, expiryDate);
    }
}
