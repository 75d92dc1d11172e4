package pl.lorletix.pelnodex.mobi.android.common.pelnodex_connect;

/**
 * The map screen's side of ConnectController: its ad banners give way while a car is connected.
 */
public interface ConnectCallback {

    void showBanners();

    void hideBanners();
}
