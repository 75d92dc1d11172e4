package pl.lorletix.pelnodex.mobi.android.common.services.navigation.info;

/**
 * The navigation's current info and the local broadcast that tells it changed.
 */
public final class NavigationConstants {
    public static final String NAVI_INFO_ACTION = "pl.lorletix.pelnodex.mobi.android.common.services.navigation.NAVI_INFO";

    public static volatile NavigationInfo currentInfo = new NavigationInfo();

    private NavigationConstants() {
    }
}
