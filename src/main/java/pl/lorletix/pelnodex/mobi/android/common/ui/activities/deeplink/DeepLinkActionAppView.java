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
        int actionCode = Integer.parseInt(parameter);
        ActionLauncher.getInstance().launch(actionCode, activity);
    }
}
