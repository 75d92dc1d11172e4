/*
 * Base for actions that hold one string parameter and start from an activity.
 */
package pl.lorletix.pelnodex.mobi.android.common.ui.activities.deeplink;

import android.app.Activity;

public abstract class DeepLinkActionHttp {

    protected String parameter;

    protected abstract void startAction(Activity activity);
}
