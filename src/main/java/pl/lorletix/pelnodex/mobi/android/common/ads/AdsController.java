package pl.lorletix.pelnodex.mobi.android.common.ads;

import pl.lorletix.pelnodex.mobi.android.common.ads.skin.AdSkin;
import pl.lorletix.pelnodex.mobi.android.common.services.network.messages.AdCampaignResponse;

/**
 * The state of the last campaign the server gave AdsService: its ids, the skin token, the link a
 * banner click opens and whether the campaign shows a main banner of its own.
 */
public class AdsController {

    private long campaignId;
    private long skinId;
    private String skinToken;
    private String adsUrl;
    private AdVisibility mainBannerVisibility = AdVisibility.VISIBLE;

    public AdSkin createSkin() {
        return new AdSkin();
    }

    /**
     * The banner URL stands for the skin's token: a new banner of the same skin loads it again. A
     * campaign with a banner of its own shows it as the main banner; without one the skin brings
     * the main banner image.
     */
    public void update(AdCampaignResponse response) {
        campaignId = response.getCampaignId();
        skinId = response.getSkinId();
        skinToken = response.getBannerUrl();
        adsUrl = response.getAdsUrl();
        mainBannerVisibility = response.getBannerId() != 0 ? AdVisibility.VISIBLE : AdVisibility.GONE;
    }

    public long getCampaignId() {
        return campaignId;
    }

    public long getSkinId() {
        return skinId;
    }

    public String getSkinToken() {
        return skinToken;
    }

    public String getAdsUrl() {
        return adsUrl;
    }

    public void setAdsUrl(String adsUrl) {
        this.adsUrl = adsUrl;
    }

    public AdVisibility getMainBannerVisibility() {
        return mainBannerVisibility;
    }
}
