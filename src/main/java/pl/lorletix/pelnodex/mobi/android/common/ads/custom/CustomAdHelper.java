package pl.lorletix.pelnodex.mobi.android.common.ads.custom;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.ads.campaign.CampaignType;
import app.ui.content.info.campaign.CampaignFilter;
import pl.lorletix.pelnodex.mobi.android.resources.R;

/**
 * Custom ads are the campaigns the app draws itself instead of a skin: the YU insurance offers
 * (their legacy ids resolve through CampaignFilter).
 */
public final class CustomAdHelper {

    private CustomAdHelper() {
    }

    public static boolean isCustomAd(long campaignId) {
        final CampaignType type = CampaignFilter.INSTANCE.resolveCampaign(campaignId);
        return type == CampaignType.YU_OFFER_STANDARD_CAMPAIGN || type == CampaignType.YU_OFFER_PROMO_CAMPAIGN;
    }

    public static CampaignType createCustomAd(int idx) {
        return CampaignFilter.INSTANCE.resolveCampaign(idx);
    }

    /**
     * The banner for the map screen's ad slot: the small YU banner, which binds the cached YU offer
     * itself.
     */
    public static View createView(CampaignType customAd, ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_ad_yu_small, parent, false);
    }
}
