package pl.lorletix.pelnodex.mobi.android.common.ads;

import android.app.Activity;

import app.action2.AppIntents;
import app.gps.model.UserActionEvent;
import app.message.DelayedMsgTypeMessage;
import app.message.ReportEventRequestMessage;
import app.network.downloader.RequestSender2;
import app.roadservice.model.BannerClickEvent;
import pl.lorletix.pelnodex.mobi.android.common.utils.AppLog;

/**
 * A click on a skin banner: opens the campaign's link and reports the click ("campaign;skin") to
 * the server.
 */
public class AdClickTracker {

    private final AdsController adsController;

    public AdClickTracker(AdsController adsController) {
        this.adsController = adsController;
    }

    public void trackClick(Activity activity, BannerClickEvent clickEvent) {
        final String url = adsController.getAdsUrl();
        if (url != null && !url.isEmpty()) {
            AppIntents.INSTANCE.openExternalUrl(url, activity);
        }
        try {
            final UserActionEvent userActionEvent = new UserActionEvent();
            userActionEvent.setUserActionType(clickEvent);
            userActionEvent.setDescription(adsController.getCampaignId() + ";" + adsController.getSkinId());
            final ReportEventRequestMessage report = new ReportEventRequestMessage();
            report.setUserActionEvent(userActionEvent);
            new RequestSender2<ReportEventRequestMessage, DelayedMsgTypeMessage>().send(report);
        } catch (RuntimeException e) {
            AppLog.logException(e);
        }
    }
}
