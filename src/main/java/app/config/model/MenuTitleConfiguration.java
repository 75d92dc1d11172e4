/*
 * Gson model of a menu title in several languages, keyed "default", "pl", "en" and "uk".
 * MenuConfiguration chooses among them by locale.
 */
package app.config.model;

import com.google.gson.annotations.SerializedName;

public class MenuTitleConfiguration {

    /**
     * Fallback for any locale language other than pl, uk or en.
     */
    @SerializedName("default")
    private String defaultTitle;
    @SerializedName("pl")
    private String polishTitle;
    @SerializedName("en")
    private String englishTitle;
    @SerializedName("uk")
    private String ukrainianTitle;

    public MenuTitleConfiguration(String defaultValue, String pl, String en, String uk) {
        defaultTitle = defaultValue;
        polishTitle = pl;
        englishTitle = en;
        ukrainianTitle = uk;
    }

    public String getDefaultTitle() {
        return defaultTitle;
    }

    public String getEnglishTitle() {
        return englishTitle;
    }

    public String getPolishTitle() {
        return polishTitle;
    }

    public String getUkrainianTitle() {
        return ukrainianTitle;
    }

    @Override
    public String toString() {
        return "BlaBlaMenuTitleConfiguration{"
                + "defaultValue='" + defaultTitle + '\''
                + ", pl='" + polishTitle + '\''
                + ", en='" + englishTitle + '\''
                + ", uk='" + ukrainianTitle + '\''
                + '}';
    }

    /**
     * Leaves every title null. MenuConfiguration creates one this way as a placeholder, which Gson
     * may then fill.
     */
    public MenuTitleConfiguration() {
    }
}
