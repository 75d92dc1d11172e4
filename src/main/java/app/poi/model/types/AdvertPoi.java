/*
 * Advert point of interest, built either from an advert status object or from plain values,
 * carrying banner and link URLs, a highlight flag and a location. Banner and details URLs start as
 * empty strings and are filled in later through setters. getDuration prefers a positive informing
 * time and otherwise reads the advert duration from the selected remote configuration.
 */
package app.poi.model.types;

import app.action.model.FeatureConfig;
import app.action.model.RemoteConfigRegistry;
import app.poi.PoiType;
import app.config.model.DurationConfig;
import app.poi.model2.TypedPoi;
import pl.lorletix.libraries.events.model.ILocation;

public class AdvertPoi extends TypedPoi<app.poi2.AdvertPoi> {
    private String websiteUrl;
    private String advertType;
    private String smallBannerUrl;
    private String bigBannerUrl;
    private String detailsUrl;
    private String dashboardBannerUrl;
    private boolean highlighted;
    private ILocation location;

    /**
     * Field mapping from the source: websiteUrl comes from its label, imageId from its length,
     * highlighted from isOneWay and advertType from its title.
     */
    public AdvertPoi(app.poi2.AdvertPoi advertPoi) {
        super(advertPoi);
        this.websiteUrl = advertPoi.getLabel();
        this.imageId = advertPoi.getLength();
        this.highlighted = advertPoi.isOneWay();
        this.location = advertPoi.getLocation();
        this.advertType = advertPoi.getTitle();
        this.smallBannerUrl = "";
        this.detailsUrl = "";
        this.bigBannerUrl = "";
        this.dashboardBannerUrl = "";
    }

    public String getAdvertType() {
        return advertType;
    }

    public String getBigBannerUrl() {
        return bigBannerUrl;
    }

    public String getDashboardBannerUrl() {
        return dashboardBannerUrl;
    }

    public ILocation getLocation() {
        return location;
    }

    public String getDetailsUrl() {
        return detailsUrl;
    }

    public String getSmallBannerUrl() {
        return smallBannerUrl;
    }

    public String getWebsiteUrl() {
        return websiteUrl;
    }

    public boolean isHighlighted() {
        return highlighted;
    }

    public void setBigBannerUrl(String bigBannerUrl) {
        this.bigBannerUrl = bigBannerUrl;
    }

    public void setDashboardBannerUrl(String dashboardBannerUrl) {
        this.dashboardBannerUrl = dashboardBannerUrl;
    }

    /**
     * Zero until set; any value of zero or less makes getDuration fall back to the remote
     * configuration.
     */
    private int informingTime = 0;

    public void setInformingTime(int informingTime) {
        this.informingTime = informingTime;
    }

    public void setDetailsUrl(String url) {
        this.detailsUrl = url;
    }

    public void setSmallBannerUrl(String smallBannerUrl) {
        this.smallBannerUrl = smallBannerUrl;
    }

    public int getDuration() {
        // Example: informingTime 0 reads the configured advert duration, while 12 returns 12.
        if (informingTime <= 0) {
            final DurationConfig durationConfig = RemoteConfigRegistry.getSelectedPrefs().getObject(FeatureConfig.ADVERT_DURATION, DurationConfig.class);
            return durationConfig.getAdvertDuration();
        }
        return informingTime;
    }

    /**
     * Location stays null and highlighted stays false here, as neither comes from the arguments.
     */
    public AdvertPoi(long id, int distance, int course, long imageId, PoiType poiType, String websiteUrl, String advertType) {
        super(id, distance, course, poiType);
        this.imageId = imageId;
        this.websiteUrl = websiteUrl;
        this.advertType = advertType;
        this.smallBannerUrl = "";
        this.detailsUrl = "";
        this.bigBannerUrl = "";
        this.dashboardBannerUrl = "";
    }
}
