/*
 * Redirects by switching the audio mode to ringtone and reporting STREAM_RING. It restores by
 * returning to normal mode and reporting the preferred SOUND_CHANNEL stream.
 */
package app.sound.engine;

import android.media.AudioManager;

import app.prefs.AppPreferencesHolder;
import app.prefs.PreferenceKey2;

public class BluetoothScoRedirector implements SoundRedirector {

    private AudioManager audioManager;
    /**
     * Stream to use; 0 until redirect or restore first runs.
     */
    private int redirectState;

    public BluetoothScoRedirector(AudioManager audioManager) {
        this.audioManager = audioManager;
    }

    @Override
    public int getRedirectState() {
        return redirectState;
    }

    @Override
    public void redirect() {
        audioManager.setMode(AudioManager.MODE_RINGTONE);
        redirectState = AudioManager.STREAM_RING;
    }

    @Override
    public void restore() {
        // Read fresh on each restore, so a changed preference takes effect.
        redirectState = AppPreferencesHolder.getAppPreferences().getIntPref(PreferenceKey2.SOUND_CHANNEL);
        audioManager.setMode(AudioManager.MODE_NORMAL); // reset to normal
    }
}
