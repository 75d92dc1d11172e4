package pl.lorletix.pelnodex.mobi.android.common.services.ads.model;

/**
 * Advertisers whose banners the app draws itself, with the app view (NotificationModel.AppView
 * code) that a click on their banner opens.
 */
public enum AdProvider {
    YU(0);

    private final int appView;

    AdProvider(int appView) {
        this.appView = appView;
    }

    public int getAppView() {
        return appView;
    }
}
