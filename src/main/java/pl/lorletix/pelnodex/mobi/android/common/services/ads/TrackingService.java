package pl.lorletix.pelnodex.mobi.android.common.services.ads;

import android.app.Activity;

import app.gps.model.UserActionEvent;
import app.message.DelayedMsgTypeMessage;
import app.message.ReportEventRequestMessage;
import app.network.downloader.RequestSender2;
import app.roadservice.model.BannerClickEvent;
import pl.lorletix.pelnodex.mobi.android.common.services.actions.ActionLauncher;
import pl.lorletix.pelnodex.mobi.android.common.services.ads.model.AdProvider;
import pl.lorletix.pelnodex.mobi.android.common.utils.AppLog;

/**
 * A click on a banner the app draws itself: opens the advertiser's view and reports the click,
 * with the advertiser's name, to the server (as AdClickTracker does for skin banners).
 */
public class TrackingService {
    private static final TrackingService INSTANCE = new TrackingService();

    public static TrackingService getInstance() {
        return INSTANCE;
    }

    public void onAdClick(AdProvider provider, Activity activity) {
        ActionLauncher.getInstance().launch(provider.getAppView(), activity);
        try {
            final UserActionEvent userActionEvent = new UserActionEvent();
            userActionEvent.setUserActionType(BannerClickEvent.CLICK_ADS_BANNERS);
            userActionEvent.setDescription(provider.name());
            final ReportEventRequestMessage report = new ReportEventRequestMessage();
            report.setUserActionEvent(userActionEvent);
            new RequestSender2<ReportEventRequestMessage, DelayedMsgTypeMessage>().send(report);
        } catch (RuntimeException e) {
            AppLog.logException(e);
        }
    }
}
