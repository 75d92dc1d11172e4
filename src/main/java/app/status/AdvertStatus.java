/*
 * Builds an advert status from an AdvertPoi. The id, distance, course and type pass through
 * BaseStatus, whose advert constructor also marks the status as coming from an advert. The
 * advert's URLs, location, type string and highlight flag are copied into this class's own fields.
 * After construction every field can be replaced through setters.
 */
package app.status;

import app.poi.model.types.AdvertPoi;

import pl.lorletix.libraries.events.model.ILocation;

public class AdvertStatus extends BaseStatus {
    private String advertType;
    private String bigBannerUrl;
    private String imageUrl;
    private ILocation location;
    private String smallBannerUrlPortrait;
    private String websiteUrl;
    /**
     * Filled from the advert's highlighted flag.
     */
    private boolean navigationEnabled;
    /**
     * Filled from the advert's details URL, while the advert's small banner URL goes to
     * smallBannerUrlPortrait.
     */
    private String smallBannerUrl;
    private String dashboardBannerUrl;

    public String getAdvertType() {
        return this.advertType;
    }

    public String getBigBannerUrl() {
        return this.bigBannerUrl;
    }

    public String getDashboardBannerUrl() {
        return dashboardBannerUrl;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public ILocation getLocation() {
        return this.location;
    }

    /**
     * Returns the field as it is, including null if setImageUrl(null) was called.
     */
    public String getImageUrlOrEmpty() {
        return this.imageUrl;
    }

    public String getSmallBannerUrlPortrait() {
        return this.smallBannerUrlPortrait;
    }

    public String getWebsiteUrl() {
        return this.websiteUrl;
    }

    public boolean isNavigationEnabled() {
        return this.navigationEnabled;
    }

    public void setAdvertType(String advertType) {
        this.advertType = advertType;
    }

    public void setBigBannerUrl(String bigBannerUrl) {
        this.bigBannerUrl = bigBannerUrl;
    }

    public void setDashboardBannerUrl(String dashboardBannerUrl) {
        this.dashboardBannerUrl = dashboardBannerUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setLocation(ILocation location) {
        this.location = location;
    }

    public void setNavigationEnabled(boolean navigationEnabled) {
        this.navigationEnabled = navigationEnabled;
    }

    public void setSmallBannerUrl(String smallBannerUrl) {
        this.smallBannerUrl = smallBannerUrl;
    }

    public void setSmallBannerUrlPortrait(String smallBannerUrlPortrait) {
        this.smallBannerUrlPortrait = smallBannerUrlPortrait;
    }

    public void setWebsiteUrl(String websiteUrl) {
        this.websiteUrl = websiteUrl;
    }

    public AdvertStatus(AdvertPoi informStatus) {
        super(informStatus);
        this.websiteUrl = informStatus.getWebsiteUrl();
        this.navigationEnabled = informStatus.isHighlighted();
        this.location = informStatus.getLocation();
        this.advertType = informStatus.getAdvertType();
        this.smallBannerUrlPortrait = informStatus.getSmallBannerUrl();
        this.smallBannerUrl = informStatus.getDetailsUrl();
        this.bigBannerUrl = informStatus.getBigBannerUrl();
        // The image URL does not come from the advert; it starts empty and changes only through
        // setImageUrl.
        this.imageUrl = "";
        this.dashboardBannerUrl = informStatus.getDashboardBannerUrl();
    }
}
