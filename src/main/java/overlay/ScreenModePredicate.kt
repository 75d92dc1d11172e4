/*
 * Reports whether the stored SCREEN_MODE preference maps to ScreenDimMode.NORMAL;
 * createLayoutParams uses this to decide whether FLAG_KEEP_SCREEN_ON is added.
 */
package overlay

import app.prefs.AppPreferencesHolder
import app.prefs.PreferenceKey2
import app.util2.ScreenDimMode

internal object ScreenModePredicate : () -> Boolean {
    override fun invoke(): Boolean {
        // The stored mode is read with the getter that matches the preference's type
        val prefType = PreferenceKey2.SCREEN_MODE
        val prefs = AppPreferencesHolder.appPreferences
        // If the key reports no type, IllegalArgumentException propagates to the caller.
        val screenMode: Int = when {
            prefType.isBoolUsed() -> prefs.getBooleanPref(prefType) as Int
            prefType.isFloatUsed() -> prefs.getFloatPref(prefType) as Int
            prefType.isIntUsed() -> prefs.getIntPref(prefType)
            prefType.isLongUsed() -> prefs.getLongPref(prefType) as Int
            prefType.isStringUsed() -> prefs.getStringPref(prefType) as Int
            prefType.isObjectUsed() -> prefs.getObject(prefType, Int::class.javaObjectType)
            else -> throw IllegalArgumentException("PrefType has no Type")
        }
        // The stored Int is converted with ScreenDimMode.valueOf and compared with NORMAL, so any
        // other mode returns false.
        return ScreenDimMode.valueOf(
            screenMode
        ) == ScreenDimMode.NORMAL
    }
}
