/*
 * Gson model of a side-menu entry and a search-route banner: a multilingual title, icon and click
 * URLs, banner images and extra website parameters. getLocalizedMenuTitle picks the title from the
 * device's default locale. The no-argument constructor pre-creates empty title and banner objects,
 * so those getters do not return null when their keys are absent from the JSON.
 */
package app.config.model;

import com.google.gson.annotations.SerializedName;

import java.util.Locale;

public class MenuConfiguration {

    @SerializedName("search_route_banner_url")
    private BannerConfiguration bannerConfiguration;
    @SerializedName("side_menu_title")
    private MenuTitleConfiguration menuTitleConfiguration;
    @SerializedName("side_menu_website_url")
    private String menuClickUrl;
    @SerializedName("side_menu_icon_url")
    private String menuIconUrl;
    @SerializedName("search_route_banner_website_url")
    private String bannerClickUrl;
    /**
     * This field and the one below are not set by the other constructor, so they stay null unless
     * filled from JSON.
     */
    @SerializedName("side_menu_website_params")
    private String sideMenuWebsiteParams;
    @SerializedName("search_route_banner_website_params")
    private String searchRouteBannerWebsiteParams;

    public MenuConfiguration(MenuTitleConfiguration menuTitleConfiguration,
        String menuClickUrl, String menuIconUrl, String bannerClickUrl, BannerConfiguration bannerConfiguration) {
        this.menuTitleConfiguration = menuTitleConfiguration;
        this.menuClickUrl = menuClickUrl;
        this.menuIconUrl = menuIconUrl;
        this.bannerClickUrl = bannerClickUrl;
        this.bannerConfiguration = bannerConfiguration;
    }

    public String getBannerClickUrl() {
        return bannerClickUrl;
    }

    public BannerConfiguration getBannerConfiguration() { return bannerConfiguration; }

    public String getSearchRouteBannerWebsiteParams() {
        return searchRouteBannerWebsiteParams;
    }

    public String getMenuClickUrl() {
        return menuClickUrl;
    }

    public String getMenuIconUrl() {
        return menuIconUrl;
    }

    /**
     * Switches on the language code from Locale.getDefault(): pl, uk and en map to their own
     * titles, and any other language, e.g. de, falls back to the default title. The chosen title
     * is null if its key was missing.
     */
    public String getLocalizedMenuTitle() {
        switch (Locale.getDefault().getLanguage()) {
            case "pl":
                return menuTitleConfiguration.getPolishTitle();
            case "uk":
                return menuTitleConfiguration.getUkrainianTitle();
            case "en":
                return menuTitleConfiguration.getEnglishTitle();
            default:
                return menuTitleConfiguration.getDefaultTitle();
        }
    }

    public MenuTitleConfiguration getMenuTitleConfiguration() {
        return menuTitleConfiguration;
    }

    public String getSideMenuWebsiteParams() {
        return sideMenuWebsiteParams;
    }

    /**
     * The output leaves out both website-params fields.
     */
    @Override
    public String toString() {
        return "BlaBlaConfiguration{" +
                "menuTitleConfiguration=" + menuTitleConfiguration +
                ", menuClickUrl='" + menuClickUrl + '\'' +
                ", menuIconUrl='" + menuIconUrl + '\'' +
                ", bannerClickUrl='" + bannerClickUrl + '\'' +
                ", bannerConfiguration=" + bannerConfiguration +
                '}';
    }

    public MenuConfiguration() {
        menuTitleConfiguration = new MenuTitleConfiguration();
        bannerConfiguration = new BannerConfiguration();
    }
}
