package pl.lorletix.pelnodex.mobi.android.common.services.sound;

import java.util.ArrayList;
import java.util.List;

import app.events2.EventBus;
import app.sound.engine.SoundMode;
import app.sound.engine.SoundPrompt;
import app.sound.engine.SoundSource;
import app.sound.player.event.PlayRequest;
import app.sound.player.event.SoundPlayEvent;
import kotlin.Unit;

/**
 * Static entry of the older screens and services to the sound engine (app.sound.engine): sounds
 * given by their raw resource ids go to SoundService as a SoundPlayEvent, and lector changes as a
 * PlayRequest.
 */
public final class SoundPlayer {

    public interface PlaybackCallback {
        void onPlaybackFinished();
    }

    private SoundPlayer() {
    }

    public static void play(int... sounds) {
        EventBus.postEvent(new SoundPlayEvent(toSources(sounds)), false);
    }

    /**
     * The callback runs when the engine has played the sounds.
     */
    public static void play(final PlaybackCallback callback, int... sounds) {
        EventBus.postEvent(new SoundPlayEvent(toSources(sounds), null, null, () -> {
            callback.onPlaybackFinished();
            return Unit.INSTANCE;
        }), false);
    }

    private static List<SoundSource> toSources(int[] sounds) {
        List<SoundSource> sources = new ArrayList<>();
        for (int sound : sounds) {
            sources.add(SoundPrompt.Companion.findBySoundRes(sound, 0));
        }
        return sources;
    }

    public static SoundMode getLectorType() {
        return SoundMode.getCurrentMode();
    }

    public static void setLectorType(SoundMode lectorType) {
        switchLectorType(lectorType, false);
    }

    /**
     * Stores the lector and switches the engine to it; force restarts an engine already running.
     */
    public static void switchLectorType(SoundMode lectorType, boolean force) {
        SoundMode.setCurrentMode(lectorType);
        EventBus.postEvent(new PlayRequest(lectorType, force), false);
    }

    /**
     * Restarts the current engine, which then reads the sound settings, channel and locale again.
     */
    public static void reloadSettings() {
        switchLectorType(SoundMode.getCurrentMode(), true);
    }

    public static void refreshAudioChannel() {
        reloadSettings();
    }

    public static void onLocaleChanged() {
        reloadSettings();
    }
}
