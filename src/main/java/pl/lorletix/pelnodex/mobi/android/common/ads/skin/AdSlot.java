package pl.lorletix.pelnodex.mobi.android.common.ads.skin;

/**
 * The places a skin image is shown; the name is the banner type asked from the banner server.
 */
public enum AdSlot {
    MAIN_BANNER, MAP_BANNER
}
