package pl.lorletix.pelnodex.mobi.android.common.services.navigation.info;

/**
 * Last event of the navigation that NavigationInfo carries.
 */
public enum NavigationEventType {
    NONE,
    CALCULATE_COMPLETED
}
