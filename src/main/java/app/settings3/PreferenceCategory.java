/*
 * Setting categories, each with a stored name. fromString compares against these names, not the
 * constant names, with case-sensitive equals. For example, fromString("APP_SETTINGS") gives
 * UNKNOWN while "ApplicationSettings" gives APP_SETTINGS. Null input also gives UNKNOWN.
 */
package app.settings3;

public enum PreferenceCategory {
    SOUND_SETTINGS("SoundSettings"),
    MAP_SETTINGS("MapSettings"),
    POI_WARNING_SETTINGS("POIWarningSettings"),
    NAVIGATION_SETTINGS("NavigationSettings"),
    APP_SETTINGS("ApplicationSettings"),
    SCREEN_SETTINGS("ScreenSettings"),
    EVLANOR_ACTION_SETTINGS("EvlanorActionSettings"),
    ONE_TIME_ACTION_SETTINGS("OneTimeActionSettings"),
    UNKNOWN("UNKNOWN");
    private final String name;

    PreferenceCategory(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public static PreferenceCategory fromString(String string) {
        for (PreferenceCategory category : values()) {
            if (category.getName().equals(string)) {
                return category;
            }
        }
        return UNKNOWN;
    }
}
