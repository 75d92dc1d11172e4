/*
 * Sets up and tears down the audio route around each spoken prompt. preparePlayback picks the
 * output stream, may start a Bluetooth SCO link, either redirects away from A2DP or takes ducking
 * focus, and scales the radio down to 0.2. restorePlayback undoes whichever of these it did and
 * sets the radio back to 1.0. The two calls alternate, with playbackStarted tracking which one ran
 * last. SCO changes arrive through onScoStateChanged, which switches the audio mode and arms a 750
 * ms check.
 */
package app.sound.engine;

import android.content.Context;
import android.media.AudioManager;
import android.widget.Toast;

import androidx.annotation.UiThread;

import java.util.LinkedHashMap;
import java.util.Map;

import pl.lorletix.libraries.sounds.R;
import pl.lorletix.libraries.sounds.sound.ScoConnectionManager;

import kotlin.Unit;

import kotlinx.coroutines.Job;

import app.coroutine.lifecycle.CoroutineUtilKt;
import app.events2.EventBus;
import app.log2.CompositeLogger;
import app.log2.CrashReporter;
import app.crashlog.event.LogFeature;
import app.crashlog.event.PlayerEvent;
import app.crashlog.feature.ConsoleFileTagLogger;
import app.crashlog.feature.FeatureLogger;
import app.prefs.AppPreferencesHolder;
import app.prefs.PreferenceKey2;
import app.radio.event.RadioMuteEvent;
import app.service2.ReadyCheck;
import app.lifecycle.service.MainThreadHandler;
import x.c.e.g0.c.mode.AlwaysTrueCondition;
import x.c.e.g0.c.mode.BooleanCondition;
import x.c.e.g0.c.mode.ModernModeCondition;

public class SoundStreamController implements ScoConnectionManager.Listener {
    private final String tag = "SoundStreamController";
    private final CompositeLogger logger = new ConsoleFileTagLogger("Sound - SoundStreamController", "app-log.txt");
    private final FeatureLogger radioLogger = new FeatureLogger(LogFeature.RADIO, "SoundStreamController");
    /**
     * Checked in insertion order, and the first condition whose isAvailable() is true picks
     * redirector, so ModernModeCondition is tried before AlwaysTrueCondition.
     */
    private final Map<BooleanCondition, SoundRedirector> controllers = new LinkedHashMap<>();
    private final Context context;
    private final AudioFocuser audioFocuser;
    private final AudioManager audioManager;
    private final MainThreadHandler muteHandler;
    private final ScoConnectionManager scoManager;
    private SoundRedirector redirector;
    /**
     * Read once at construction, so later SOUND_CHANNEL changes do not reach it.
     */
    private int defaultStream = AppPreferencesHolder.getAppPreferences().getIntPref(PreferenceKey2.SOUND_CHANNEL);
    private int currentStream = defaultStream;
    private boolean playbackStarted;
    private boolean soundSubdued;
    private boolean bluetoothRedirected;
    /**
     * Timer armed when SCO connects. It is cancelled on disconnect, on stopPlayback and by its own
     * callback.
     */
    private Job pendingJob;
    private ReadyCheck stateProvider;
    private boolean scoEnabled;

    public SoundStreamController(MainThreadHandler muteHandler, Context context, ReadyCheck androidAutoStateProvider) {
        this.stateProvider = androidAutoStateProvider;
        this.muteHandler = muteHandler;
        this.context = context;
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        audioFocuser = new AudioFocuser(audioManager);
        // Must exist before waitForSco below, which queries it.
        scoManager = new ScoConnectionManager(this, context);

        controllers.put(new ModernModeCondition(), new BluetoothScoRedirector(audioManager));
        controllers.put(new AlwaysTrueCondition(), new ReflectiveSoundRedirector());

        // In session mode this can block the constructing thread for 2 s.
        if (AppPreferencesHolder.getAppPreferences().getBooleanPref(PreferenceKey2.BLUETOOTH_SOUND_SESSION))
            waitForSco();

        for (Map.Entry<BooleanCondition, SoundRedirector> i : controllers.entrySet()) {
            if (i.getKey().isAvailable()) {
                redirector = i.getValue();
                break;
            }
        }
    }

    private void waitForSco() {

        // No SCO is started while a phone call is flagged or while other music is already active.
        if (AppPreferencesHolder.getAppPreferences().getBooleanPref(PreferenceKey2.PHONE_CALL) || audioManager.isMusicActive()) {
            return;
        }
        if (scoManager.isScoAvailable() && !scoManager.isConnected()) {
            // If the start is refused, the method leaves without prompting or waiting.
            if (!scoManager.startSco())
                return;
            try {
                logger.write("sco delay - " + AppPreferencesHolder.getAppPreferences().getIntPref(PreferenceKey2.BLUETOOTH_SOUND_DELAY));
                if (AppPreferencesHolder.getAppPreferences().getBooleanPref(PreferenceKey2.BLUETOOTH_SOUND_SESSION)) {
                    CoroutineUtilKt.mainThread(this::showScoPrompt);
                    // Blocks the calling thread for 2 s after posting the toast to the main
                    // thread; this happens only in session mode.
                    Thread.sleep(2000L);
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Without force, SCO stops only when it is available and connected and neither a phone call
     * nor a session is flagged.
     */
    private void disconnectSco(boolean forceDisconnect) {
        // a forced disconnect skips the phone call and session checks
        if ((!AppPreferencesHolder.getAppPreferences().getBooleanPref(PreferenceKey2.PHONE_CALL)
                && !AppPreferencesHolder.getAppPreferences().getBooleanPref(PreferenceKey2.BLUETOOTH_SOUND_SESSION)
                && scoManager.isScoAvailable() && scoManager.isConnected()) || forceDisconnect) {
            try {
                // Waits 200 ms on the calling thread before stopping SCO.
                Thread.sleep(200L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            scoManager.stopSco();
        }
    }

    /**
     * Returns Unit so it can be passed as a Kotlin lambda to mainThread.
     */
    private Unit showScoPrompt() {
        Toast.makeText(context, R.string.sco_connecting_prompt, Toast.LENGTH_SHORT).show();
        return Unit.INSTANCE;
    }

    /**
     * Runs 750 ms after SCO connects. If no prompt is playing, no call is flagged and music is
     * active, it cancels the timer and forces SCO off.
     */
    private Unit onMusicPlayingDisconnect(Integer integer) {
        if (!playbackStarted
                && !AppPreferencesHolder.getAppPreferences().getBooleanPref(PreferenceKey2.PHONE_CALL)
                && audioManager.isMusicActive()) {
            logger.write("music playing through the phone, disconnecting SCO");
            if (pendingJob != null)
                pendingJob.cancel(null);
            disconnectSco(true);
        }

        return Unit.INSTANCE;
    }

    @Override
    @UiThread
    public void onScoStateChanged(final boolean connected) {
        if (connected) {
            // While SCO is up, the mode switches to communication and currentStream is raised to
            // its maximum; flags 0 means no volume UI is shown.
            audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
            try {
                audioManager.setStreamVolume(
                        currentStream,
                        audioManager.getStreamMaxVolume(currentStream),
                        0);
            } catch (Exception e) {
                // A refused volume change is reported and ignored, so the timer below is still
                // armed.
                CrashReporter.INSTANCE.logException(e);
            }
            pendingJob = CoroutineUtilKt.timerJob(750L, this::onMusicPlayingDisconnect);
        } else {
            audioManager.setMode(AudioManager.MODE_NORMAL); // reset to normal
            // Cancelling the timer and unregistering run later on muteHandler, not inside this
            // callback.
            muteHandler.post(new Runnable() { // unregister receiver
                @Override
                public void run() {
                    if (pendingJob != null)
                        pendingJob.cancel(null);
                    scoManager.unregister();
                }
            });
        }
    }

    /**
     * Stream chosen by the last preparePlayback or restorePlayback.
     */
    public int getCurrentStream() {
        return currentStream;
    }

    public void restorePlayback() {
        // At most one of the two flags is set, because preparePlayback picks either redirection or
        // ducking.
        if (bluetoothRedirected) {
            audioFocuser.abandonFocus();
            redirector.restore();
            // For both redirectors this is the SOUND_CHANNEL preference as read now, not
            // defaultStream.
            currentStream = redirector.getRedirectState();
            bluetoothRedirected = false;
        } else if (soundSubdued) {
            audioFocuser.abandonFocus();
            soundSubdued = false;
        }

        radioLogger.log(PlayerEvent.SOUND, "Send RadioMuteEvent with 1f modifier");
        EventBus.postTransient(new RadioMuteEvent(1.0f));

        // Not forced, so a flagged session or phone call keeps SCO connected.
        disconnectSco(false);
        playbackStarted = false;

        // Logged after the flags are cleared, so both show false here.
        logger.write("post playback: stream - " + currentStream
                + "; stream volume - " + audioManager.getStreamVolume(currentStream)
                + "; bluetoothRedirected - " + bluetoothRedirected + "; soundSubdued - " + soundSubdued);
    }

    public void preparePlayback() {
        // Repeat calls before restorePlayback do nothing.
        if (playbackStarted)
            return;

        // When the ReadyCheck reports ready, prompts go to STREAM_MUSIC and both SCO and
        // redirection below are skipped.
        if (stateProvider.isReady()) {
            currentStream = AudioManager.STREAM_MUSIC;
        } else {
            currentStream = defaultStream;
        }

        playbackStarted = true;

        if (AppPreferencesHolder.getAppPreferences().getBooleanPref(PreferenceKey2.BLUETOOTH_SOUND)
                && !stateProvider.isReady()) {
            logger.write("connectSco when BLUETOOTH_SOUND: " + PreferenceKey2.BLUETOOTH_SOUND
                    + " PLAY_AUDIO_VIA_BLUETOOTH: " + PreferenceKey2.PLAY_AUDIO_VIA_BLUETOOTH
                    + " and isAndroidAutoRunning: " + !stateProvider.isReady());
            waitForSco();
        }

        if (!AppPreferencesHolder.getAppPreferences().getBooleanPref(PreferenceKey2.PLAY_AUDIO_VIA_BLUETOOTH)
                && audioManager.isBluetoothA2dpOn() && !stateProvider.isReady()) {
            // A refused focus request is only logged, and redirection still proceeds.
            if (!audioFocuser.requestFocus(false)) {
                logger.write("redirection focus not granted");
            }
            redirector.redirect();
            currentStream = redirector.getRedirectState();
            bluetoothRedirected = true;
        } else if (AppPreferencesHolder.getAppPreferences().getBooleanPref(PreferenceKey2.MUTE_BACKGROUND_SOUND)) {
            // Asks for ducking focus, so other audio keeps playing at lower volume.
            if (!audioFocuser.requestFocus(true)) {
                logger.write("mute focus not granted");
            }
            soundSubdued = true;
        }

        radioLogger.log(PlayerEvent.SOUND, "Send RadioMuteEvent with 0.2f modifier");
        // Radio volume is scaled to 0.2 for the prompt; restorePlayback sends 1.0.
        EventBus.postTransient(new RadioMuteEvent(0.2f));

        logger.write("pre playback: stream - " + currentStream
                + "; stream volume - " + audioManager.getStreamVolume(currentStream)
                + "; max stream volume - " + audioManager.getStreamMaxVolume(currentStream)
                + "; soundSubdued - " + soundSubdued + "; isA2DPConnected - " + audioManager.isBluetoothA2dpOn()
                + ", bluetoothRedirected - " + bluetoothRedirected
                + "; sco - UseSco: " + AppPreferencesHolder.getAppPreferences().getBooleanPref(PreferenceKey2.BLUETOOTH_SOUND)
                + ", session: " + AppPreferencesHolder.getAppPreferences().getBooleanPref(PreferenceKey2.BLUETOOTH_SOUND_SESSION)
                + ", isScoConnected: " + scoManager.isConnected());
    }

    public void stopPlayback() {
        // Restores first, then forces SCO off whatever the session or call preferences say.
        restorePlayback();
        if (pendingJob != null)
            pendingJob.cancel(null);
        disconnectSco(true);
    }

}
