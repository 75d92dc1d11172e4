/*
 * Keeps the sound mode as an int preference and maps it to SoundMode by each constant's value, so
 * a mode saved by setSoundMode is found again by getSoundMode.
 */
package app.sound;

import app.prefs.AppPreferencesHolder;
import app.prefs.PreferenceKey2;
import app.sound.engine.SoundMode;

public class SoundModeHelper {

    public static SoundMode getSoundMode() {

        int sound = AppPreferencesHolder.getAppPreferences().getIntPref(PreferenceKey2.SOUND_MODE);

        for (SoundMode soundMode : SoundMode.values()) {
            if (soundMode.getValue() == sound) {
                return soundMode;
            }
        }

        // If the stored int matches no constant's value, no default is chosen and the call fails
        // here.
        throw new IllegalStateException("Nie istnieje taki sound engine");
    }

    public static boolean isSoundModeOn() {
        return SoundMode.Companion.hasSoundMode();
    }

    public static void setSoundMode(SoundMode mode) {
        AppPreferencesHolder.getAppPreferences().putIntPref(PreferenceKey2.SOUND_MODE, mode.getValue());
    }

}
