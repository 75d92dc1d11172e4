package cloud.priravo.sdk.action;

import java.util.Date;
import java.util.UUID;

/**
 * Action that shows nothing; it is only recorded in the history.
 */
public class SilentAction extends Action {

    public SilentAction(UUID uuid, String instanceUuid, Date expiryDate) {
        super(ActionType.SILENT, uuid, null, null, null, null, 0L, instanceUuid, expiryDate);
    }
}
