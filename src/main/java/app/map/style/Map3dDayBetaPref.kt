package app.map.style

import app.prefs.AppPreferencesHolder
import app.prefs.PrefType

object Map3dDayBetaPref : () -> String {
    override fun invoke(): String {
        // Read on every call; '!!' throws if the preference returns null.
        return AppPreferencesHolder.appPreferences.getString(PrefType.MAP_3D_DAY_BETA)!!
    }
}
