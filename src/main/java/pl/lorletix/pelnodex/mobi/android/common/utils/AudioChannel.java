package pl.lorletix.pelnodex.mobi.android.common.utils;

import android.media.AudioManager;

/**
 * The audio stream the prompts play on. The id is the AudioManager stream type, the value the
 * sound settings store (3, music, by default).
 */
public enum AudioChannel {
    MUSIC(AudioManager.STREAM_MUSIC),
    NOTIFICATION(AudioManager.STREAM_NOTIFICATION),
    ALARM(AudioManager.STREAM_ALARM),
    SYSTEM(AudioManager.STREAM_SYSTEM);

    private final int id;

    AudioChannel(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    /**
     * An unknown id gives MUSIC.
     */
    public static AudioChannel fromId(int id) {
        for (AudioChannel channel : values()) {
            if (channel.id == id) {
                return channel;
            }
        }
        return MUSIC;
    }
}
