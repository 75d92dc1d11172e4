/*
 * Requests and releases transient audio focus for spoken navigation guidance. On Android O and
 * later it uses the AudioFocusRequest API, and below that the older listener-based calls. Each
 * requestFocus builds fresh attributes and a fresh request. On O+ abandonFocus releases whichever
 * request was built last, so requestFocus must run before abandonFocus there. The same object
 * serves as the focus listener, and focus changes are only logged.
 */
package app.sound.engine;

import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;

import androidx.annotation.RequiresApi;

import app.log2.AppLogger;

public final class AudioFocuser
        implements AudioManager.OnAudioFocusChangeListener {

    private final AudioManager audioManager;
    /**
     * Rebuilt on each O+ request and read by buildFocusRequest.
     */
    private AudioAttributes audioAttributes;
    /**
     * Last request built, which abandonFocusRequest hands back; it stays null until requestFocus
     * has run on O+.
     */
    private AudioFocusRequest focusRequest;

    public AudioFocuser(AudioManager audioManager) {
        this.audioManager = audioManager;
    }

    private boolean abandonFocusLegacy() {
        // True only when the system answers AUDIOFOCUS_REQUEST_GRANTED; any other answer gives
        // false.
        return audioManager.abandonAudioFocus(this) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private boolean abandonFocusRequest() {
        return audioManager.abandonAudioFocusRequest(focusRequest) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private boolean requestFocusLegacy(boolean duck) {
        // With ducking, other apps may keep playing at lower volume; without it, plain transient
        // gain is requested.
        int mode = (duck ? AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK : AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        // On this path focus is tied to STREAM_SYSTEM.
        return audioManager.requestAudioFocus(this, AudioManager.STREAM_SYSTEM, mode) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private boolean requestFocusWithRequest(boolean duck) {
        // Attributes are built first because buildFocusRequest reads audioAttributes.
        buildAudioAttributes();
        buildFocusRequest(duck);
        // A delayed or failed answer counts as false.
        return audioManager.requestAudioFocus(focusRequest) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void buildAudioAttributes() {
        audioAttributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_ASSISTANCE_NAVIGATION_GUIDANCE)
                .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                .build();
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void buildFocusRequest(boolean duck) {
        int mode = (duck ? AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK : AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);

        focusRequest = new AudioFocusRequest.Builder(mode)
                .setAudioAttributes(audioAttributes)
                .setOnAudioFocusChangeListener(this)
                .build();
    }

    public final boolean abandonFocus() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            return abandonFocusRequest();
        else
            return abandonFocusLegacy();
    }

    public final boolean requestFocus(boolean duck) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            return requestFocusWithRequest(duck);
        else
            return requestFocusLegacy(duck);
    }

    @Override
    public final void onAudioFocusChange(int focusChange) {
        String name;

        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_GAIN:
                name = "AUDIOFOCUS_GAIN";
                break;
            case AudioManager.AUDIOFOCUS_LOSS:
                name = "AUDIOFOCUS_LOSS";
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                name = "AUDIOFOCUS_LOSS_TRANSIENT";
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                name = "AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK";
                break;
            default:
                // Codes not listed above, such as AUDIOFOCUS_GAIN_TRANSIENT, log an empty name.
                name = "";
        }

        AppLogger.logDebug("AudioFocuser - onAudioFocusChange - " + name);
    }

}
