/*
 * Stand-in for what the MAIN server tells the app at its start: whether a newer release is out
 * (app.message.CheckForUpdateRequest, group 1; UpdateType values), the start-app adverts with their
 * banners and emission times (StartAppAdvertsRequest, group 1), the operator's messages to every driver
 * (app.dashboard.messages.SystemNotificationRequest, group 1) and the start pop-ups
 * (app.startview.message.StartViewRequest, group 7). Releases, adverts and pop-ups come from
 * outside the app (the store, the operator): a test adds them (StandInServer.publishRelease,
 * addStartAppCampaign, addSystemNotice, addStartView). Ended adverts and pop-ups are not sent.
 */
package standin;

import app.net.message.MessageType;
import app.proto.messages2.Messages3;
import app.proto.messages2.Messages9;
import com.google.protobuf.nano.MessageNano;

import java.util.List;

final class StartService {

    private static final int UNKNOWN_UPDATE_TYPE = 0;

    private StartService() {
    }

    static void register(StandInServer server) {
        State state = server.state;

        // Without a published release the newest one is the version the app runs (in its header).
        server.handle(MessageType.CHECK_FOR_UPDATE_REQUEST, body -> {
            Messages9.Ref request = MessageNano.mergeFrom(new Messages9.Ref(), body);
            State.Release release = state.release();
            Messages9.Tag2 response = new Messages9.Tag2();
            if (release != null) {
                response.count = release.versionCode;
                response.label = String.valueOf(release.minSdk);
                response.setMode(release.updateType);
            } else {
                response.count = request.info == null ? 0 : request.info.size;
                response.setMode(UNKNOWN_UPDATE_TYPE);
            }
            return StandInServer.Reply.of(MessageType.CHECK_FOR_UPDATE_RESPONSE_MESSAGE, response);
        });

        // Campaigns as app.network.messages.startappadvert.model.BannerMapper reads them; no hour or day
        // limits (the app shows such a campaign at any hour, any day).
        server.handle(MessageType.START_APP_ADVERTS_REQUEST, body -> {
            MessageNano.mergeFrom(new Messages9.Header(), body);
            List<State.StartAppCampaign> campaigns = state.startAppCampaignsAt(System.currentTimeMillis());
            Messages9.Bundle2 response = new Messages9.Bundle2();
            response.segments = new Messages9.Segment[campaigns.size()];
            for (int i = 0; i < campaigns.size(); i++) {
                State.StartAppCampaign campaign = campaigns.get(i);
                Messages9.Segment segment = new Messages9.Segment();
                segment.start = campaign.id;
                segment.timing = new Messages9.Timing();
                segment.timing.time = campaign.bannerId;
                segment.timing.source = campaign.squareImageUrl;
                segment.timing.target = campaign.rectangularImageUrl;
                segment.offset = campaign.start;
                segment.length = campaign.end;
                segment.mode = campaign.timesADay;
                response.segments[i] = segment;
            }
            return StandInServer.Reply.of(MessageType.START_APP_ADVERTS_RESPONSE, response);
        });

        // The operator's messages to every driver, as app.dashboard.messages.SystemNotificationsMessage reads them.
        server.handle(MessageType.SYSTEM_NOTIFICATION_REQUEST, body -> {
            MessageNano.mergeFrom(new Messages9.Holder(), body);
            List<State.SystemNotice> notices = state.systemNotices();
            Messages9.Catalog response = new Messages9.Catalog();
            response.items = new Messages9.Item[notices.size()];
            for (int i = 0; i < notices.size(); i++) {
                State.SystemNotice notice = notices.get(i);
                response.items[i] = new Messages9.Item();
                response.items[i].first = notice.id;
                response.items[i].second = notice.message;
                response.items[i].number = notice.bgColor;
            }
            return StandInServer.Reply.of(MessageType.SYSTEM_NOTIFICATIONS_MESSAGE, response);
        });

        // Pop-ups as app.startview.message.StartViewMapper reads them.
        server.handle(MessageType.START_VIEW_REQUEST, body -> {
            MessageNano.mergeFrom(new Messages3.SinglePayloadMessage(), body);
            List<State.StartView> views = state.startViewsAt(System.currentTimeMillis());
            Messages3.GroupListMessage response = new Messages3.GroupListMessage();
            response.groups = new Messages3.Session2[views.size()];
            for (int i = 0; i < views.size(); i++) {
                State.StartView view = views.get(i);
                Messages3.Session2 group = new Messages3.Session2();
                group.code = view.id;
                group.title = view.title;
                group.note = view.content;
                group.mode = view.position;
                group.limit = view.priority;
                group.setTimestamp(view.endTime);
                response.groups[i] = group;
            }
            return StandInServer.Reply.of(MessageType.START_VIEWS_RESPONSE, response);
        });
    }
}
