package pl.lorletix.pelnodex.mobi.android.common.ads;

import java.util.List;

import app.ads.campaign.CampaignType;
import pl.lorletix.pelnodex.mobi.android.common.ads.skin.AdSkin;
import pl.lorletix.pelnodex.mobi.android.common.services.network.model.Advertising;

/**
 * What AdsService hands its bound screens: a loaded skin, the partner ads of an EVLANOR user, or a
 * custom ad that the app draws itself.
 */
public interface AdsListener {

    void onSkinReady(AdSkin skin);

    void onAdvertisingReady(List<Advertising> ads);

    void onCustomAdReady(CampaignType customAd);
}
