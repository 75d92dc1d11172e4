package pl.lorletix.pelnodex.mobi.android.common.services.network.messages;

import java.io.IOException;

import app.message.AdResponseMessage;
import pl.lorletix.pelnodex.mobi.android.common.services.network.InboundMessage;

/**
 * Answer to AdLocationRequest: the campaign for the position, in the answer the app's
 * AdResponseMessage reads (campaign, skin, banner and the campaign's ads URL).
 */
public class AdCampaignResponse extends InboundMessage {
    private static final long serialVersionUID = 1L;

    private final AdResponseMessage response = new AdResponseMessage();

    @Override
    public void parseFrom(byte[] data) throws IOException {
        response.parseFrom4(data);
    }

    public long getCampaignId() {
        return response.getCampaignId();
    }

    public long getSkinId() {
        return response.getSkinId();
    }

    public String getAdsUrl() {
        return response.getCampaignUrl();
    }

    public long getBannerId() {
        return response.getBannerId();
    }

    public String getBannerUrl() {
        return response.getBannerUrl();
    }
}
