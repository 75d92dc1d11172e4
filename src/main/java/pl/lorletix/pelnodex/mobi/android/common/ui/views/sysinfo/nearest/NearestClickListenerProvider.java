/*
 * Base for click handlers on the nearest-POI display: subclasses supply the listener and call the
 * shared actions, which use the stored status and host activity. A click is reported as a
 * transient PoiEvent tagged with the screen it came from, and navigation goes either to a
 * dashboard view by id or to an external URL.
 */
package pl.lorletix.pelnodex.mobi.android.common.ui.views.sysinfo.nearest;

import android.app.Activity;
import android.view.View;

import androidx.annotation.Keep;

import pl.lorletix.pelnodex.mobi.android.common.ui.activities.main.MainReportActivity;

import app.action2.AppIntents;
import app.advert.AdvertAction;
import app.advert.AdvertScreen;
import app.gps.model.PoiEvent;
import app.events2.EventBus;
import app.status.BaseStatus;
import app.dashboard.nav.DashboardRegistry;

public abstract class NearestClickListenerProvider {

    public BaseStatus nearestInformStatus;
    public Activity activity;

    @Keep
    public NearestClickListenerProvider(BaseStatus nearestInformStatus,
                                        Activity activity) {
        this.nearestInformStatus = nearestInformStatus;
        this.activity = activity;
    }

    public abstract View.OnClickListener getClickListener();

    private AdvertScreen getScreen() {
        // Clicks from MainReportActivity count as the main screen; any other host counts as the
        // map screen.
        return (activity instanceof MainReportActivity)
                ? AdvertScreen.MAIN_SCREEN : AdvertScreen.MAP_SCREEN;
    }

    public void onNearestClick() {
        // Requires a non-null status with a POI type; the event carries the status id, screen,
        // click action and POI type id.
        EventBus.postTransient(new PoiEvent(
                nearestInformStatus.getId(),
                getScreen(),
                AdvertAction.NEAREST_CLICK, nearestInformStatus.getPoiType().getTypeId()));
    }

    public void openAppView(int appViewId) {
        DashboardRegistry.getDashboardStarter().startDashboardView(appViewId, activity);
    }

    public void openUrl(String url) {
        AppIntents.openExternalUrl(url, activity);
    }

}
