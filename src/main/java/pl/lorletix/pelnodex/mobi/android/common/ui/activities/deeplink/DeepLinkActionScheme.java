/*
 * Base for scheme actions: a subclass builds intent in startAction and then calls startActivity.
 * The constants are extra keys shared with the activities that receive the intent.
 */
package pl.lorletix.pelnodex.mobi.android.common.ui.activities.deeplink;

import android.content.Context;
import android.content.Intent;

public abstract class DeepLinkActionScheme {

    public static final String LATITUDE = "LATITUDE";
    public static final String LONGITUDE = "LONGITUDE";
    public static final String ADDRESS = "ADDRESS";
    public static final String SHARE = "SHARE";
    public static final String NO_ADD = "n_a";
    public static final String NOTIFICATION_ID = "NOTIFICATION_ID";
    protected Intent intent;

    protected abstract void startAction(Context context, String deepLink, boolean preventAdd);

    /**
     * intent must be assigned first; the two flags start it as the root of a new, cleared task.
     */
    protected void startActivity(Context context) {
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
