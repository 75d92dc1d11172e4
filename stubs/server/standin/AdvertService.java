/*
 * Stand-in for the advert campaigns of the MAIN server (group 7): the adverts tab asks for the
 * campaigns at the driver's position (app.dashboard.messages.AdCampaignsRequest) and gets the
 * banners of the campaigns the server runs (BannerCampaignsResponse: campaign and banner ids, the
 * banner's link and its place, app.vehicle.banner.BannerType). Partners' campaigns come
 * from outside the app: a test adds them (StandInServer.addAdCampaign). A request without the
 * driver's position gets no answer.
 */
package standin;

import app.net.message.MessageType;
import app.proto.messages2.Messages3;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;
import java.util.List;

final class AdvertService {

    private AdvertService() {
    }

    static void register(StandInServer server) {
        State state = server.state;

        server.handle(MessageType.AD_CAMPAIGNS_REQUEST, body -> {
            Messages3.Envelope3 request = MessageNano.mergeFrom(new Messages3.Envelope3(), body);
            if (request.range == null) {
                throw new IOException("campaigns request without a position");
            }
            List<State.AdCampaign> campaigns = state.adCampaigns();
            Messages3.Sections response = new Messages3.Sections();
            response.slots = new Messages3.ItemInfo[campaigns.size()];
            for (int i = 0; i < campaigns.size(); i++) {
                State.AdCampaign campaign = campaigns.get(i);
                Messages3.ItemInfo banner = new Messages3.ItemInfo();
                banner.startTime = campaign.campaignId;
                banner.endTime = campaign.bannerId;
                banner.setTitle(campaign.url);
                banner.setMode(campaign.bannerType);
                response.slots[i] = banner;
            }
            return StandInServer.Reply.of(MessageType.BANNER_CAMPAIGNS_RESPONSE, response);
        });
    }
}
