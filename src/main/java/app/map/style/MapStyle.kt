/*
 * Enumerates the map styles, each with a numeric value and a pair of day and night URL providers.
 * getDayUrl and getNightUrl invoke the provider on every call, so preference-backed URLs reflect
 * current settings. The companion resolves a style from its number or from the current flag and
 * preferences.
 */
package app.map.style

import app.prefs.AppPreferencesHolder
import app.prefs.PreferenceKey2

enum class MapStyle(
    val value: Int,
    private var dayUrlProvider: () -> String,
    private var nightUrlProvider: () -> String
) : StyleUrls {
    NORMAL_2D(1, Map2dDayPref, Map2dNightPref),
    NORMAL_3D(2, Map3dDayPref, Map3dNightPref),
    NORMAL_2D_BETA(3, Map2dDayBetaPref, Map2dNightBetaPref),
    NORMAL_3D_BETA(4, Map3dDayBetaPref, Map3dNightBetaPref),
    /**
     * The day slot uses RestrictionStyleUrlAlt and the night slot uses RestrictionStyleUrl.
     */
    RESTRICTION(5, RestrictionStyleUrlAlt, RestrictionStyleUrl),
    HIGHWAY_TICKETS(6, HighwayDayStyleUrl, HighwayNightStyleUrl),
    NOT_SELECTED(-666, NotSelectedDayUrl, NotSelectedNightUrl);

    override fun getDayUrl(): String = dayUrlProvider()

    override fun getNightUrl(): String = nightUrlProvider()

    companion object {
        // Scans the values in declaration order and returns the first match. For example, 4 gives
        // NORMAL_3D_BETA, -666 gives NOT_SELECTED, and 7 gives null.
        fun fromValue(value: Int): MapStyle? {
            for (style in MapStyle.values()) {
                if (style.value == value) {
                    return style
                }
            }
            return null

        }

        @JvmStatic
        fun getStyle(forTalraFen: Boolean): MapStyle {
            if (forTalraFen) {
                return MapStyle.HIGHWAY_TICKETS
            }
            val buildings3dEnabled = AppPreferencesHolder.appPreferences.getBooleanPref(PreferenceKey2.MAP_BUILDINGS_3D)
            if (buildings3dEnabled) {
                return MapStyle.NORMAL_3D
            }
            return MapStyle.NORMAL_2D
        }
    }
}
