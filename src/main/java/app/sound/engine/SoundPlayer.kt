/*
 * Base class for sound engines. play() drops the request if the hold flag is set. Otherwise it
 * wraps the request in the stream controller's prepare and restore pair, may wait a configured
 * delay for Bluetooth output, and passes the list, led by a silent prompt, to the subclass's
 * playAll. The hold flag is first taken from preferences and can later be changed only through
 * holdPlaying. stop() stops the shared queue, and overriding engines are expected to call super.
 */
package app.sound.engine

import android.content.Context
import androidx.annotation.CallSuper
import app.crashlog.feature.ConsoleFileTagLogger
import app.prefs.AppPreferencesHolder
import app.prefs.PreferenceKey2
import app.service2.ReadyCheck
import app.lifecycle.service.MainThreadHandler
import kotlinx.coroutines.delay

abstract class SoundPlayer(
    val context: Context,
    handler: MainThreadHandler,
    androidAutoStateProvider: ReadyCheck
) {

    abstract val logTag: String
    abstract fun canPlay(sounds: List<SoundSource>): Boolean
    /**
     * Receives the list already prefixed with the silent prompt; when reached through play, it
     * runs between preparePlayback and restorePlayback.
     */
    abstract suspend fun playAll(list: List<SoundSource>)

    val logger = ConsoleFileTagLogger("Sound - ${logTag} - ", "app-log.txt")

    // Sound is held during phone calls unless that setting is turned off
    private var holding: Boolean = run {
        val soundOffType = PreferenceKey2.PHONE_CALL_SOUND_OFF_SETTINGS
        val soundOffPrefs = AppPreferencesHolder.appPreferences
        // The key's declared storage type picks which preference getter is read; the same pattern
        // repeats for each setting below.
        val soundOff: Boolean = when {
            soundOffType.isBoolUsed() -> soundOffPrefs.getBoolean(soundOffType)
            soundOffType.isFloatUsed() -> soundOffPrefs.getFloat(soundOffType) as Boolean
            soundOffType.isIntUsed() -> soundOffPrefs.getInt(soundOffType) as Boolean
            soundOffType.isLongUsed() -> soundOffPrefs.getLong(soundOffType) as Boolean
            soundOffType.isStringUsed() -> soundOffPrefs.getString(soundOffType) as Boolean
            soundOffType.isObjectUsed() -> soundOffPrefs.getObject(soundOffType, Boolean::class.javaObjectType)
            else -> throw IllegalArgumentException("PrefType has no Type")
        }
        // The result is true only when the sound-off setting is false and the phone-call flag is
        // true. For example, sound-off false with a phone call true gives true. It is read once,
        // at construction.
        if (!soundOff) {
            val phoneCallType = PreferenceKey2.PHONE_CALL
            val phoneCallPrefs = AppPreferencesHolder.appPreferences
            val phoneCall: Boolean = when {
                phoneCallType.isBoolUsed() -> phoneCallPrefs.getBoolean(phoneCallType)
                phoneCallType.isFloatUsed() -> phoneCallPrefs.getFloat(phoneCallType) as Boolean
                phoneCallType.isIntUsed() -> phoneCallPrefs.getInt(phoneCallType) as Boolean
                phoneCallType.isLongUsed() -> phoneCallPrefs.getLong(phoneCallType) as Boolean
                phoneCallType.isStringUsed() -> phoneCallPrefs.getString(phoneCallType) as Boolean
                phoneCallType.isObjectUsed() -> phoneCallPrefs.getObject(phoneCallType, Boolean::class.javaObjectType)
                else -> throw IllegalArgumentException("PrefType has no Type")
            }
            phoneCall
        } else {
            false
        }
    }

    /**
     * One controller per player; play and stop both go through this same instance.
     */
    val queue: SoundStreamController =
        SoundStreamController(handler, context, androidAutoStateProvider)

    /**
     * Affects only later play calls, because play checks the flag once at its start and does not
     * stop sound that is already playing.
     */
    fun holdPlaying(hold: Boolean) {
        holding = hold
        logger.write("holdPlaying - hold: ${hold}")
    }

    open suspend fun play(sounds: List<SoundSource>) {
        // Returns before preparePlayback, so a held request never touches the controller and needs
        // no restore.
        if (holding) {
            logger.write("sound during phone call disabled, returning")
            return
        }
        // Called outside the try, so if preparation itself throws, restorePlayback is not run.
        queue.preparePlayback()
        // Everything after preparation, including a cancelled delay or a failing playAll, still
        // reaches restorePlayback in the finally block.
        try {
        val sessionType = PreferenceKey2.BLUETOOTH_SOUND_SESSION
        val sessionPrefs = AppPreferencesHolder.appPreferences
        val bluetoothSession: Boolean = when {
            sessionType.isBoolUsed() -> sessionPrefs.getBoolean(sessionType)
            sessionType.isFloatUsed() -> sessionPrefs.getFloat(sessionType) as Boolean
            sessionType.isIntUsed() -> sessionPrefs.getInt(sessionType) as Boolean
            sessionType.isLongUsed() -> sessionPrefs.getLong(sessionType) as Boolean
            sessionType.isStringUsed() -> sessionPrefs.getString(sessionType) as Boolean
            sessionType.isObjectUsed() -> sessionPrefs.getObject(sessionType, Boolean::class.javaObjectType)
            else -> throw IllegalArgumentException("PrefType has no Type")
        }
        // The wait applies only when the session setting is off and the Bluetooth sound setting is
        // on. For example, session false, sound true and delay 500 suspends for 500 ms before
        // playing.
        if (!bluetoothSession) {
            val soundType = PreferenceKey2.BLUETOOTH_SOUND
            val soundPrefs = AppPreferencesHolder.appPreferences
            val bluetoothSound: Boolean = when {
                soundType.isBoolUsed() -> soundPrefs.getBoolean(soundType)
                soundType.isFloatUsed() -> soundPrefs.getFloat(soundType) as Boolean
                soundType.isIntUsed() -> soundPrefs.getInt(soundType) as Boolean
                soundType.isLongUsed() -> soundPrefs.getLong(soundType) as Boolean
                soundType.isStringUsed() -> soundPrefs.getString(soundType) as Boolean
                soundType.isObjectUsed() -> soundPrefs.getObject(soundType, Boolean::class.javaObjectType)
                else -> throw IllegalArgumentException("PrefType has no Type")
            }
            if (bluetoothSound) {
                val delayType = PreferenceKey2.BLUETOOTH_SOUND_DELAY
                val delayPrefs = AppPreferencesHolder.appPreferences
                val bluetoothDelay: Int = when {
                    delayType.isBoolUsed() -> delayPrefs.getBoolean(delayType) as Int
                    delayType.isFloatUsed() -> delayPrefs.getFloat(delayType) as Int
                    delayType.isIntUsed() -> delayPrefs.getInt(delayType)
                    delayType.isLongUsed() -> delayPrefs.getLong(delayType) as Int
                    delayType.isStringUsed() -> delayPrefs.getString(delayType) as Int
                    delayType.isObjectUsed() -> delayPrefs.getObject(delayType, Int::class.javaObjectType)
                    else -> throw IllegalArgumentException("PrefType has no Type")
                }
                delay(bluetoothDelay.toLong())
            }
        }
        // A silent prompt is played ahead of the requested sounds
        val prompts = listOf(SoundPrompt.SILENT, *sounds.toTypedArray())
        // For a request [A, B], playAll receives [SILENT, A, B]; an empty request still plays the
        // silent prompt.
        playAll(prompts)
        } finally {
            // Pairs every successful preparePlayback with a restore, whether playAll returns
            // normally or throws.
            queue.restorePlayback()
        }
    }

    /**
     * Lint flags overrides that skip the super call, so that the queue stop stays in place for
     * every engine.
     */
    @CallSuper
    open fun stop() {
        queue.stopPlayback()
    }
}
