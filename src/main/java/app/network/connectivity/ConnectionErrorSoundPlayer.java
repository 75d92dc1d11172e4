/*
 * Plays the connection-error sound prompt when called, but only if the matching boolean preference
 * is enabled; otherwise play does nothing.
 */
package app.network.connectivity;

import app.prefs.AppPreferencesHolder;
import app.prefs.PreferenceKey2;
import app.sound.engine.SoundPlayer2;
import app.sound.engine.SoundPrompt;

public class ConnectionErrorSoundPlayer implements ErrorSoundPlayer {

	@Override
	public void play() {
		if (AppPreferencesHolder.getAppPreferences().getBooleanPref(PreferenceKey2.SOUND_CONNECTION_ERROR)) {
			SoundPlayer2.playSounds(SoundPrompt.CONNECTION_ERROR);
		}
	}

}
