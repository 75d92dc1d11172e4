/*
 * Holds the details of one shown advert: banner and campaign ids, URLs, a name and extra text, all
 * starting as 0 or empty strings. setAdsInfo fills the URL, ids and extra text in one call and
 * logs them. clear puts every field back to its starting value, so one instance can be reused.
 */
package app.ads.campaign;

import app.log2.AppLogger;

public class AdvertInfo {

    private long bannerId = 0L;
    private String bannerName = "";
    private String advertUrl = "";
    private String campaignUrl = "";
    private long campaignId = 0L;
    private String additionalInfo = "";

    public void clear() {
        campaignId = 0L;
        bannerId = 0L;
        campaignUrl = "";
        advertUrl = "";
        bannerName = "";
        additionalInfo = "";
    }

    public String getAdditionalInfo() {
        return additionalInfo;
    }

    public String getBannerName() {
        return bannerName;
    }

    public String getAdvertUrl() {
        return advertUrl;
    }

    public long getBannerId() {
        return bannerId;
    }

    public long getCampaignId() {
        return campaignId;
    }

    public String getCampaignUrl() {
        return campaignUrl;
    }

    public void setAdvertUrl(String url) {
        this.advertUrl = url;
    }

    public void setAdsInfo(String url, long id, long campaign, String info) {
        this.advertUrl = url;
        this.bannerId = id;
        this.campaignId = campaign;
        this.additionalInfo = info;
        // The log is written before the reset below, so ids 1 and 18 appear in it as passed.
        AppLogger.logInfo(String.format("AdsInfo: bannerId=%s, advertUrl=%s, campaignUrl=%s", bannerId, url, campaignUrl));

        // Banner ids 1 and 18 are stored as 0. Any other id is kept as given.
        if(bannerId == 1 || bannerId == 18) {
            this.bannerId = 0;
        }
    }
}
