/*
 * Maps each stored sound-mode number to an enum constant naming the engine class that plays that
 * mode. The companion property reads and writes the current mode through the SOUND_MODE
 * preference, so every access goes to preferences rather than to a cached field. A separate check
 * reports whether that preference has been stored at all.
 */
package app.sound.engine

import app.prefs.AppPreferencesHolder
import app.prefs.PreferenceKey2
import app.prefs.setPref
import app.sound.engine2.MutedSoundEngine
import app.sound.engine2.OldSoundEngine
import app.sound.engine2.PathSoundEngine
import app.sound.engine2.PelnodexSoundEngine
import app.sound.engine.tts.TtsSoundEngine
import kotlin.jvm.JvmStatic

enum class SoundMode(val value: Int, val engineClass: Class<out SoundPlayer>) {
    MUTED(0, MutedSoundEngine::class.java),
    PELNODEX(1, PelnodexSoundEngine::class.java),
    TTS(2, TtsSoundEngine::class.java),
    PELNODEX_OLD(3, OldSoundEngine::class.java),
    URL(4, PathSoundEngine::class.java);

    companion object {
        @JvmStatic
        var currentMode: SoundMode
            get() {
                val prefType = PreferenceKey2.SOUND_MODE
                val prefs = AppPreferencesHolder.appPreferences
                // The key's declared storage type decides which preference getter supplies the
                // number.
                val currentEngine: Int = when {
                    prefType.isBoolUsed() -> prefs.getBooleanPref(prefType) as Int
                    prefType.isFloatUsed() -> prefs.getFloatPref(prefType) as Int
                    prefType.isIntUsed() -> prefs.getIntPref(prefType)
                    prefType.isLongUsed() -> prefs.getLongPref(prefType) as Int
                    prefType.isStringUsed() -> prefs.getStringPref(prefType) as Int
                    prefType.isObjectUsed() -> prefs.getObject(prefType, Int::class.javaObjectType)
                    else -> throw IllegalArgumentException("PrefType has no Type")
                }
                // A stored number that matches no constant, for example 7, throws instead of
                // falling back to a default mode.
                return values().firstOrNull { it.value == currentEngine }
                    ?: throw IllegalStateException("Nie istnieje taki sound engine")
            }
            set(soundMode) {
                // Stores the number rather than the name, so the constants can be reordered as
                // long as each keeps its value.
                setPref(PreferenceKey2.SOUND_MODE, soundMode.value)
            }

        /**
         * Checks only whether the key is present, not whether its stored number matches a
         * constant.
         */
        fun hasSoundMode(): Boolean =
            AppPreferencesHolder.appPreferences.containsPreference(PreferenceKey2.SOUND_MODE)
    }
}
