/*
 * Holds a public Intent that launch starts in a new task, after the abstract share step runs. The
 * EXTRA_ constants are key strings for intent extras. intent must be assigned before launch, or
 * launch throws NullPointerException.
 */
package app.action;

import android.content.Context;
import android.content.Intent;

public abstract class ShareIntentLauncher {
    public static final String EXTRA_LATITUDE = "LATITUDE";

    public static final String EXTRA_LONGITUDE = "LONGITUDE";

    public static final String EXTRA_ADDRESS = "ADDRESS";

    public static final String EXTRA_SHARE = "SHARE";

    public static final String EXTRA_SHARE_POI = "SHARE_POI";

    public static final String EXTRA_SHARE_POI_TYPE = "SHARE_POI_TYPE";

    public static final String EXTRA_SHARE_POI_ID = "SHARE_POI_ID";

    public Intent intent;

    public abstract void share(Context context, String address);

    public void launch(Context context) {
        // CLEAR_TASK works only together with NEW_TASK: the target's existing task is cleared and
        // the started activity becomes its root.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
