/*
 * Banner and recommendation click events numbered 1 to 7, plus UNKNOWN at 69. value() exposes the
 * code, and no reverse lookup exists.
 */
package app.roadservice.model;

public enum BannerClickEvent {
    CLICK_MAIN_BANNER(1), CLICK_MAP_BANNER(2), SEND_RECOMMENDATION_SMS(
            3), CLICK_ADVERTISING_POI(4), CLICK_COUPONS_BANNER(
            5), CLICK_MAP_SEARCH_BANNER(6), CLICK_ADS_BANNERS(
            7), UNKNOWN(69);

    private final int value;

    private BannerClickEvent(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
