/*
 * Identifies advert-bearing screens by an integer screen type, and converts a banner click event
 * into the screen the click came from.
 */
package app.advert;

import app.roadservice.model.BannerClickEvent;

public enum AdvertScreen {
    ADS_BANNERS_SCREEN(4),
    MAP_SEARCH_SCREEN(3),
    COUPONS_SCREEN(2),
    MAIN_SCREEN(1),
    MAP_SCREEN(0),
    UNKNOWN(-1);

    private final int screenType;

    AdvertScreen(final int screenType) {
        this.screenType = screenType;
    }

    /**
     * The constants are declared from 4 down to -1, but the lookup only compares codes, so order
     * does not matter. Unmatched values such as 5 give UNKNOWN.
     */
    public static AdvertScreen fromInt(int screenType) {
        for (AdvertScreen value : values()) {
            if (value.getScreenType() == screenType) {
                return value;
            }
        }

        return UNKNOWN;
    }

    public int getScreenType() {
        return screenType;
    }

    /**
     * Each handled click event maps to exactly one screen, and events without a case fall to
     * UNKNOWN. A null event throws NullPointerException, because switching on a null enum does.
     */
    public static AdvertScreen getTypeFromUserAction(BannerClickEvent userActionType) {
        switch (userActionType) {
            case CLICK_ADS_BANNERS:
                return ADS_BANNERS_SCREEN;
            case CLICK_COUPONS_BANNER:
                return COUPONS_SCREEN;
            case CLICK_MAP_BANNER:
                return MAP_SCREEN;
            case CLICK_MAP_SEARCH_BANNER:
                return MAP_SEARCH_SCREEN;
            case CLICK_MAIN_BANNER:
                return MAIN_SCREEN;
            default:
                return UNKNOWN;
        }
    }
}
