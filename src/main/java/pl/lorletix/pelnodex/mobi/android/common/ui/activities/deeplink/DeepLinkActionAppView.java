/*
 * Deep-link action that parses its string parameter as a numeric view code and passes it, with the
 * calling activity, to the shared ActionLauncher.
 */
package pl.lorletix.pelnodex.mobi.android.common.ui.activities.deeplink;

import android.app.Activity;

import pl.lorletix.pelnodex.mobi.android.common.services.actions.ActionLauncher;

public class DeepLinkActionAppView extends DeepLinkActionHttp {

    public static final String ACTION_APP_VIEW = "y_mobile_view";

    public DeepLinkActionAppView(String parameter) {
        super.parameter = parameter;
    }

    @Override
    protected void startAction(Activity activity) {
        int actionCode;
        try {
            // parseInt throws NumberFormatException for null as well as for non-digit text, so
            // both cases reach the catch below.
            actionCode = Integer.parseInt(parameter);
        } catch (NumberFormatException e) {
            // Like AppViewHandler, a missing or non-numeric view falls back to view 0.
            actionCode = 0;
        }
        ActionLauncher.getInstance().launch(actionCode, activity);
    }
}
