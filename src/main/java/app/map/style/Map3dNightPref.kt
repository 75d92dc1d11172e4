/*
 * Reads the NORMAL_3D night style URL from preferences on each call. It throws if the preference
 * is null.
 */
package app.map.style

import app.prefs.AppPreferencesHolder
import app.prefs.PreferenceKey2

object Map3dNightPref : () -> String {
    override fun invoke(): String {
        return AppPreferencesHolder.appPreferences.getStringPref(PreferenceKey2.MAP_3D_NIGHT)!!
    }
}
