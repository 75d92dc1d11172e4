package cloud.priravo.sdk.action;

import android.net.Uri;

import java.util.Date;
import java.util.UUID;

/**
 * Message action of type MESSAGE_WEBSITE.
 */
public class VisitWebsiteAction extends Action {

    public VisitWebsiteAction(UUID uuid, String subject, String body, Uri uri, String payload, long creationDate, String instanceUuid, Date expiryDate) {
        super(ActionType.MESSAGE_WEBSITE, uuid, subject, body, uri, payload, creationDate, instanceUuid, expiryDate);
    }
}
