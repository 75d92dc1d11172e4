/*
 * HTTP action whose start does nothing. DeepLinkActionFactory registers no class under its
 * "dashboard" key, so links cannot reach it through that factory.
 */
package pl.lorletix.pelnodex.mobi.android.common.ui.activities.deeplink.actionhttp;

import android.app.Activity;

import pl.lorletix.pelnodex.mobi.android.common.ui.activities.deeplink.DeepLinkActionHttp;

public class DeepLinkActionHttpDashboardWidget extends DeepLinkActionHttp {

    public static final String DASHBOARD_ACTION = "dashboard";

    public DeepLinkActionHttpDashboardWidget(String parameter) {
        super.parameter = parameter;
    }

    @Override
    protected void startAction(Activity activity) {
    }
}
