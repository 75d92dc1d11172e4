/*
 * Gson model of a banner's image URLs for portrait and landscape orientation, read from the keys
 * "portrait" and "landscape".
 */
package app.config.model;

import com.google.gson.annotations.SerializedName;

public class BannerConfiguration {

    @SerializedName("portrait")
    private String portraitUrl;

    @SerializedName("landscape")
    private String landscapeUrl;

    public BannerConfiguration(String portraitUrl, String landscapeUrl) {
        this.portraitUrl = portraitUrl;
        this.landscapeUrl = landscapeUrl;
    }

    public String getLandscapeUrl() { return landscapeUrl; }
    public String getPortraitUrl() { return portraitUrl; }

    @Override
    public String toString() {
        return "BlaBlaBannerConfiguration{" +
                "portraitUrl='" + portraitUrl + '\'' +
                ", landscapeUrl='" + landscapeUrl + '\'' +
                '}';
    }

    /**
     * Used by MenuConfiguration's no-argument constructor as an empty placeholder; both URLs stay
     * null.
     */
    public BannerConfiguration() {
    }
}
