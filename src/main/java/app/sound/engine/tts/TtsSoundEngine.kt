/*
 * Plays lists of sound prompts through Android's TextToSpeech, mixing spoken text with earcons
 * that are registered under each prompt's TTS string. The engine is created in the constructor.
 * When it initializes successfully, earcons are registered and a preference listener is attached
 * that passes speech-rate and pitch changes to the engine. If initialization fails, a toast is
 * shown and verification reports the result. Both canPlay and playAll run verification, which
 * applies the default locale and notifies the VerificationListener. playAll groups consecutive
 * text prompts into single utterances and suspends until a final marker utterance finishes; stop
 * detaches the listener and shuts the engine down.
 */
package app.sound.engine.tts

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import app.coroutine.lifecycle.mainThread
import app.service2.ReadyCheck
import app.lifecycle.service.MainThreadHandler
import app.log2.CrashReporter
import app.prefs.AppPreferencesHolder
import app.prefs.PreferenceKey2
import app.sound.engine.CustomSound
import app.sound.engine.SoundPlayer
import app.sound.engine.SoundPrompt
import app.sound.engine.SoundSource
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import pl.lorletix.libraries.sounds.R
import pl.lorletix.libraries.utils.kotlin.showShortToast
import java.util.Locale

class TtsSoundEngine(context: Context,
                     handler: MainThreadHandler,
                     private val verificationCompletedListener: VerificationListener,
                     androidAutoStateProvider: ReadyCheck
) : SoundPlayer(context, handler, androidAutoStateProvider) {

    override val logTag: String
        get() = TAG
    /**
     * A single reused bundle: playAll overwrites its stream and volume entries before each batch,
     * and every utterance queued in that batch shares it.
     */
    private val volumeParams = Bundle()

    private val initListener = TextToSpeech.OnInitListener { status: Int ->
        if (status == TextToSpeech.SUCCESS) {
            // The callback can arrive before tts holds the new engine. In that case earcon
            // registration runs on the handler after 1000 ms instead.
            if (tts != null) {
                registerEarcons()
            } else {
                handler.runAfterDelay({ registerEarcons() }, 1000)
            }
        } else {
            logger.write("onInit error")
            mainThread { showShortToast(context, R.string.tts_init_failure) }
            // Verification is what passes the failing TtsResult on to the listener.
            verifyTts()
        }
    }

    /**
     * Read on every access, so a change to the device default takes effect at the next
     * verification.
     */
    private val locale: Locale
        get() = Locale.getDefault()

    /**
     * Requests a specific engine package by name; the outcome arrives through initListener.
     */
    private var tts: TextToSpeech? = TextToSpeech(context, initListener, "com.google.android.tts")

    /**
     * Only the TTS_SPEED and TTS_PITCH keys are acted on; any other changed key is ignored.
     */
    private val prefsListener = SharedPreferences.OnSharedPreferenceChangeListener { preferences, key ->
        val speedKey = PreferenceKey2.TTS_SPEED
        if (key == speedKey.name) {
            val prefs = AppPreferencesHolder.appPreferences
            // The getter is chosen by the storage type the key reports; a key that reports no type
            // throws IllegalArgumentException.
            val speed: Float = when {
                speedKey.isBoolUsed() -> prefs.getBoolean(speedKey) as Float
                speedKey.isFloatUsed() -> prefs.getFloat(speedKey)
                speedKey.isIntUsed() -> prefs.getInt(speedKey) as Float
                speedKey.isLongUsed() -> prefs.getLong(speedKey) as Float
                speedKey.isStringUsed() -> prefs.getString(speedKey) as Float
                speedKey.isObjectUsed() -> prefs.getObject(speedKey, Float::class.javaObjectType)
                else -> throw IllegalArgumentException("PrefType has no Type")
            }
            logger.writeDebug("speed: $speed")
            tts?.setSpeechRate(speed)
        } else {
            val pitchKey = PreferenceKey2.TTS_PITCH
            if (key == pitchKey.name) {
                val prefs = AppPreferencesHolder.appPreferences
                val pitch: Float = when {
                    pitchKey.isBoolUsed() -> prefs.getBoolean(pitchKey) as Float
                    pitchKey.isFloatUsed() -> prefs.getFloat(pitchKey)
                    pitchKey.isIntUsed() -> prefs.getInt(pitchKey) as Float
                    pitchKey.isLongUsed() -> prefs.getLong(pitchKey) as Float
                    pitchKey.isStringUsed() -> prefs.getString(pitchKey) as Float
                    pitchKey.isObjectUsed() -> prefs.getObject(pitchKey, Float::class.javaObjectType)
                    else -> throw IllegalArgumentException("PrefType has no Type")
                }
                logger.writeDebug("pitch: $pitch")
                tts?.setPitch(pitch)
            }
        }
    }

    private fun registerEarcons() {
        // Maps each earcon prompt's TTS string to its raw resource, so that playEarcon can later
        // play it by that same string.
        SUPPORTED_SOUNDS.forEach { tts?.addEarcon(it.getTtsString(context), context.packageName, it.soundRes) }

        // Attached only here, so rate and pitch updates start only after a successful init.
        AppPreferencesHolder
                .appPreferences
                .getPreferences(context)
                .registerOnSharedPreferenceChangeListener(prefsListener)
    }

    /**
     * Turns the callback-based engine into a suspending call. It installs a progress listener
     * first, so no completion is missed, then lets action queue the utterances. It resumes once
     * the final-sound utterance finishes or reports an error.
     */
    private suspend fun speakUtterances(speech: TextToSpeech, action: (tts: TextToSpeech) -> Unit) {
        suspendCoroutine<Unit> { cont ->
            speech.setOnUtteranceProgressListener(object : UtteranceProgressListener() {
                override fun onStart(utteranceId: String) {}

                override fun onDone(utteranceId: String) {
                    logger.write("utterance done: $utteranceId")
                    // Utterances with the shared UTTERANCE_ID are only logged. Clearing the
                    // listener before resuming ensures the continuation is resumed once.
                    if (utteranceId == UTTERANCE_ID_FINAL_SOUND) {
                        speech.setOnUtteranceProgressListener(null)
                        cont.resume(Unit)
                    }
                }

                // Required override; it does nothing, so only the two-argument error callback can
                // resume the coroutine.
                override fun onError(utteranceId: String?) {}

                override fun onError(utteranceId: String?, errorCode: Int) {
                    logger.write("utterance error: $errorCode")
                    if (utteranceId == UTTERANCE_ID_FINAL_SOUND) {
                        speech.setOnUtteranceProgressListener(null)
                        cont.resume(Unit)
                    }
                }
            })

            action(speech)
        }
    }

    /**
     * Verifies whether TTS can be used and notifies [verificationCompletedListener] of the result.
     */
    private fun verifyTts(): Boolean {
        val ttsOk = TtsStatusChecker.checkTtsStatus(tts, locale)

        if (ttsOk == TtsResult.OK) {
            try {
                // Setting the language may throw IllegalArgumentException. It is reported, and
                // verification still counts as passed.
                tts?.language = locale
            } catch (e: IllegalArgumentException) {
                CrashReporter.logException(e)
            }
            verificationCompletedListener.onVerificationCompleted()
            logger.write(" - verified")
            return true
        } else {
            logger.write(" - verification error - ${ttsOk.name}")
            verificationCompletedListener.onVerificationFailed(ttsOk)
            return false
        }
    }

    /**
     * True only when the engine exists, verification passes, and every sound has a string resource
     * or is a CustomSound. Verification notifies the listener on every call.
     */
    override fun canPlay(sounds: List<SoundSource>) = tts != null && verifyTts() && sounds.none { it.stringRes == 0 && it !is CustomSound }

    override suspend fun playAll(sounds: List<SoundSource>) {
        // UNKNOWN is only logged and reported; playback still continues.
        if (SoundPrompt.UNKNOWN in sounds) {
            val message = "Sound queue contains UNKNOWN: ${sounds.joinToString()}"
            logger.write(message)
            CrashReporter.logException(IllegalStateException(message))
        }
        // The result is ignored, so playback is attempted even after a failed verification.
        verifyTts()

        val volumeKey = PreferenceKey2.SOUND_VOLUME_MODIFICATOR
        val prefs = AppPreferencesHolder.appPreferences
        val volume: Int = when {
            volumeKey.isBoolUsed() -> prefs.getBoolean(volumeKey) as Int
            volumeKey.isFloatUsed() -> prefs.getFloat(volumeKey) as Int
            volumeKey.isIntUsed() -> prefs.getInt(volumeKey)
            volumeKey.isLongUsed() -> prefs.getLong(volumeKey) as Int
            volumeKey.isStringUsed() -> prefs.getString(volumeKey) as Int
            volumeKey.isObjectUsed() -> prefs.getObject(volumeKey, Int::class.javaObjectType)
            else -> throw IllegalArgumentException("PrefType has no Type")
        }
        // The stored value is treated as a percentage: for example, 80 becomes a volume of 0.8.
        val volumeFloat = volume.toFloat() / 100f
        volumeParams.putInt(TextToSpeech.Engine.KEY_PARAM_STREAM, queue.currentStream)
        volumeParams.putFloat(TextToSpeech.Engine.KEY_PARAM_VOLUME, volumeFloat)

        logger.write("playing sound - " + sounds.joinToString(" "))

        // Every earcon starts its own group, and so does the sound right after one. Other sounds
        // join the previous group. Example: [A, B, BEEP, C, D] becomes [[A, B], [BEEP], [C, D]].
        val buffer: MutableList<MutableList<SoundSource>> = mutableListOf()
        for (aSound in sounds) {
            val currentBuffer = buffer.lastOrNull()
            val previousSound = currentBuffer?.lastOrNull()
            if (aSound in SUPPORTED_SOUNDS || previousSound == null || previousSound in SUPPORTED_SOUNDS) {
                buffer += mutableListOf(aSound)
            } else {
                buffer.last().add(aSound)
            }
        }

        tts?.let {
            speakUtterances(it) { tts ->
                buffer.forEach {
                    // The first element decides the group's type. An earcon group always holds one
                    // sound, so its message is exactly the string registered as its earcon.
                    val isEarcon = SUPPORTED_SOUNDS.contains(it.first())
                    val message = it.joinToString(" ") { sound -> sound.getTtsString(context) }
                    logger.write("playing text - $message")

                    if (isEarcon) tts.playEarcon(message, TextToSpeech.QUEUE_ADD, volumeParams, UTTERANCE_ID) else
                        tts.speak(message, TextToSpeech.QUEUE_ADD, volumeParams, UTTERANCE_ID)
                }
                // The blank utterance is queued last under its own ID. Because QUEUE_ADD keeps
                // order, its completion marks the end of the whole batch and resumes
                // speakUtterances.
                tts.speak(" ", TextToSpeech.QUEUE_ADD, volumeParams, UTTERANCE_ID_FINAL_SOUND)
            }
        }
    }

    override fun stop() {
        super.stop()
        // The listener is removed before shutdown, so later rate or pitch changes no longer reach
        // the released engine.
        AppPreferencesHolder
                .appPreferences
                .getPreferences(context)
                .unregisterOnSharedPreferenceChangeListener(prefsListener)
        tts?.shutdown()
        logger.write(" - release")
    }

    companion object {

        private const val TAG = "TTSSoundEngine"
        private const val UTTERANCE_ID = "UtteranceID"
        private const val UTTERANCE_ID_FINAL_SOUND = "UtteranceID_FINAL_SOUND"

        /**
         * These prompts are played as earcons from registered resources rather than spoken.
         * Membership in this list also drives the grouping in playAll.
         */
        private val SUPPORTED_SOUNDS = listOf(
                SoundPrompt.BEEP_START_INFORM,
                SoundPrompt.DOUBLE_BEEP,
                SoundPrompt.GUNSHOT,
                SoundPrompt.RAILWAY_CROSSING_BELL,
                SoundPrompt.SILENT,
                SoundPrompt.SPEED_LIMIT_EXCEED,
                SoundPrompt.REDBULL_WHISTLE,
                SoundPrompt.HEADSET_ON,
                SoundPrompt.HEADSET_OFF
        )
    }
}
