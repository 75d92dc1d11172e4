/*
 * HTTP action for the "actioncaradd" key. It keeps the parameter from the link but ignores it,
 * always launching ActionLauncher code 4 from the given activity.
 */
package pl.lorletix.pelnodex.mobi.android.common.ui.activities.deeplink.actionhttp;

import android.app.Activity;

import pl.lorletix.pelnodex.mobi.android.common.services.actions.ActionLauncher;
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.deeplink.DeepLinkActionHttp;

public class DeepLinkActionHttpCarAdd extends DeepLinkActionHttp {

    public static final String ACTION_CAR_ADD = "actioncaradd";

    public DeepLinkActionHttpCarAdd(String parameter) {
        super.parameter = parameter;
    }

    @Override
    protected void startAction(Activity activity) {
        ActionLauncher.getInstance().launch(4, activity);
    }
}
