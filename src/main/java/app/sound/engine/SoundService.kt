/*
 * Runs sound playback as a background service at audio thread priority. Events from the event bus
 * are queued on an unlimited channel, and a coroutine launched by switchEngine drains it, handing
 * each SoundPlayEvent to one SoundPlayer held in listeners. switchEngine rebuilds that player list
 * for the chosen SoundMode, cancelling the previous consumer job and stopping the old players;
 * restart requests from stop events, navigation and low memory all go through it. Phone-call
 * preferences are watched so every player can be put on hold during a call. Because the consumer
 * coroutine, preference callbacks and lifecycle methods all touch listeners, each access locks on
 * it.
 */
package app.sound.engine

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Process
import androidx.lifecycle.lifecycleScope
import app.events.navigation.NavigationSignal
import app.events2.EventBus
import app.events2.EventReceiver
import app.events2.InitializedEvent
import app.prefs.AppPreferencesHolder
import app.prefs.PreferenceKey2
import app.service2.BaseService
import app.service2.ReadyCheck
import app.sound.engine.tts.TtsResult
import app.sound.engine.tts.TtsSoundEngine
import app.sound.engine.tts.VerificationListener
import app.sound.engine2.MutedSoundEngine
import app.sound.engine2.OldSoundEngine
import app.sound.engine2.PathSoundEngine
import app.sound.engine2.PelnodexSoundEngine
import app.sound.player.event.PlayRequest
import app.sound.player.event.SoundEventConstants
import app.sound.player.event.SoundPlayEvent
import app.sound.player.event.TtsSnapshot
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel

class SoundService(context: Context) : BaseService(context), ReadyCheck {

    companion object {
        private const val TAG: String = "Sound - SoundService"

        private const val LOW_MEMORY_FLAG_EXTRA: String = "handle_low_memory_flag_extra"
    }

    /**
     * Only onNewExtras changes this, and only when the extras carry LOW_MEMORY_FLAG_EXTRA. While
     * it is false, onLowMemoryAsync leaves the engine running.
     */
    private var handleLowMemory: Boolean = false
    override val isReady: Boolean
        get() = ready
    private var ready: Boolean = false
    private val eventBus = EventReceiver(this)
    /**
     * Only one consumer exists at a time, because switchEngine cancels this job before launching a
     * new one.
     */
    private var engineJob: Job? = null
    private val listeners = mutableListOf<SoundPlayer>()
    private val currentMode: SoundMode
        get() = SoundMode.currentMode
    /**
     * An unlimited buffer lets the event subscriber's send return without suspending. Events
     * queued while the job is being replaced stay in the channel for the next consumer.
     */
    private val switchChannel = Channel<SoundPlayEvent>(Channel.UNLIMITED)

    /**
     * The mode flag is read when the callback fires, so a result that arrives after a switch away
     * from TTS reports false.
     */
    private val engineListener = object : VerificationListener {
        override fun onVerificationCompleted() {
            EventBus.postEvent(
                TtsSnapshot(
                    currentMode == SoundMode.TTS,
                    TtsResult.OK
                )
            )
        }

        override fun onVerificationFailed(resultType: TtsResult?) {
            EventBus.postEvent(
                TtsSnapshot(
                    currentMode == SoundMode.TTS,
                    resultType ?: TtsResult.UNKNOWN
                )
            )
        }
    }

    // Reads a preference value according to the type the key is stored as
    private inline fun <reified T> readPref(prefType: PreferenceKey2): T {
        val prefs = AppPreferencesHolder.appPreferences
        // The type flags are tested in this order and the first match wins. Because T is reified,
        // a stored type that does not match T fails the cast at runtime.
        return when {
            prefType.isBoolUsed -> prefs.getBooleanPref(prefType) as T
            prefType.isFloatUsed -> prefs.getFloatPref(prefType) as T
            prefType.isIntUsed -> prefs.getIntPref(prefType) as T
            prefType.isLongUsed -> prefs.getLongPref(prefType) as T
            prefType.isStringUsed -> prefs.getStringPref(prefType) as T
            prefType.isObjectUsed -> prefs.getObject(prefType, T::class.java)
            else -> throw IllegalArgumentException("PrefType has no Type")
        }
    }

    private fun refreshPhoneCallState() {
        val isPhoneCallSoundDisabled = readPref<Boolean>(
            PreferenceKey2.PHONE_CALL_SOUND_OFF_SETTINGS
        )
        val isPhoneCall = readPref<Boolean>(
            PreferenceKey2.PHONE_CALL
        )
        // For example, a call in progress with the sound-off setting false gives true (hold). With
        // that setting true, the result is false and playback continues.
        val isPhoneCallHolding = !isPhoneCallSoundDisabled && isPhoneCall
        synchronized(listeners) {
            listeners.forEach {
                it.holdPlaying(isPhoneCallHolding)
            }
        }
    }

    /**
     * The listener is kept in a field so the same instance can be unregistered in onDestroyAsync.
     */
    private val preferencesListener = SharedPreferences.OnSharedPreferenceChangeListener { sharedPreferences, s ->
        onPreferenceChanged(sharedPreferences, s)
    }

    private fun onPreferenceChanged(sharedPreferences: SharedPreferences, key: String?){
        val holdPlaybackPrefKeyList = listOf(
            AppPreferencesHolder.appPreferences.getPrefName(PreferenceKey2.PHONE_CALL),
            AppPreferencesHolder.appPreferences.getPrefName(PreferenceKey2.PHONE_CALL_SOUND_OFF_SETTINGS)
        )
        // Only the two phone-call keys trigger a refresh, so any other key, including a null one,
        // is ignored.
        if(holdPlaybackPrefKeyList.contains(key)){
            refreshPhoneCallState()
        }
    }

    init {
        logger.write("creating - $currentMode")
        // forceRestart is needed because newMode equals the current mode here, and without it no
        // players would be built.
        switchEngine(newMode = currentMode, forceRestart = true)
    }

    private fun restartEngine() {
        switchEngine(newMode = SoundMode.currentMode, forceRestart = true)
        // Players created by the switch are given the current hold state again.
        refreshPhoneCallState()
    }

    private fun switchEngine(newMode: SoundMode, forceRestart: Boolean = false) {
        if (SoundMode.currentMode == newMode && !forceRestart) {
            return
        }
        logger.write("Switching engine - $newMode")
        // The old consumer is cancelled before the list is rebuilt, so two loops never pull from
        // the channel at once.
        engineJob?.cancel()
        engineJob = null
        SoundMode.currentMode = newMode
        // TTS status is reported as UNKNOWN until the verification listener reports a result for
        // the new players.
        EventBus.postEvent(
            TtsSnapshot(
                currentMode == SoundMode.TTS,
                TtsResult.UNKNOWN
            )
        )
        synchronized(listeners) {
            // Old players are stopped before they are dropped, so nothing from the previous mode
            // keeps sounding.
            listeners.forEach(SoundPlayer::stop)
            listeners.clear()
            // Order sets fallback priority: the mode-specific player first, then TTS (except when
            // muted), then Path, then Muted. For PELNODEX this gives [Pelnodex, Tts, Path, Muted].
            if (newMode == SoundMode.PELNODEX) {
                listeners.add(PelnodexSoundEngine(context, handler, this))
            }
            if (newMode == SoundMode.PELNODEX_OLD) {
                listeners.add(OldSoundEngine(context, handler, this))
            }
            if (newMode != SoundMode.MUTED)
                listeners.add(TtsSoundEngine(context, handler, engineListener, this))
            listeners.add(PathSoundEngine(context, handler, this))
            listeners.add(MutedSoundEngine(context, handler, this))
        }
        // The loop is suspended while the lifecycle is below STARTED, and incoming events wait in
        // the channel meanwhile.
        engineJob = lifecycleScope.launchWhenStarted {
            while (true) {
                val sound = switchChannel.receive()

                // Prefer the engine of the requested mode, else the first one able to play the sounds
                @Suppress("UNCHECKED_CAST")
                val soundPlayer: SoundPlayer = synchronized(listeners) {
                    // An exact class match is used only if it can play the sounds. Otherwise the
                    // first capable player is chosen, and first throws NoSuchElementException if
                    // none can play them.
                    listeners
                        .firstOrNull {
                            it.javaClass == sound.engine?.engineClass
                        }
                        ?.takeIf {
                            it.canPlay(sound.sounds)
                        }
                        ?: listeners.first {
                            it.canPlay(sound.sounds)
                        }
                } as SoundPlayer

                sound.onPlaybackStarted?.invoke()
                // The next event is received only after play returns, so playback requests are
                // handled one at a time.
                soundPlayer.play(sound.sounds)
                sound.onPlaybackFinished?.invoke()
            }
        }
    }

    override fun provideUniqueServiceTag() = TAG

    override fun shouldRunOnUiThread() = false

    override fun provideThreadPriority() = Process.THREAD_PRIORITY_AUDIO

    override fun onCreateAsync() {
        super.onCreateAsync()
        eventBus.withDispatcher(Dispatchers.Default)
            .subscribeSuspendTo(
                clazz = SoundPlayEvent::class.java,
                skipRetained = false
            ) { sound: SoundPlayEvent ->
                switchChannel.send(sound)
            }
            .subscribeSuspendTo(
                clazz = SoundEventConstants::class.java,
                skipRetained = false
            ) {
                // A SoundEventConstants event is handled as a stop signal and rebuilds the players
                // for the current mode.
                logger.write("Received SoundStopEvent. Try to restart engine.")
                restartEngine()
            }
            .subscribeSuspendTo(
                clazz = PlayRequest::class.java,
                skipRetained = false
            ) { request ->
                switchEngine(newMode = request.engine, forceRestart = request.forceRestart)
                // A hold state is applied to whatever players the switch left in place.
                refreshPhoneCallState()
            }
            .subscribeSuspendTo(
                clazz = NavigationSignal::class.java,
                skipRetained = false
            ) {
                restartEngine()
            }
            .subscribeSuspendTo(
                clazz = InitializedEvent::class.java,
                skipRetained = false
            ) {
                // isReady reflects only the most recent InitializedEvent.
                ready = it.isInitialized
            }
        AppPreferencesHolder.appPreferences.getPreferences(context)
            .registerOnSharedPreferenceChangeListener(preferencesListener)
        // The preference listener fires only on changes, so the current call state is applied once
        // here.
        refreshPhoneCallState()
    }

    override fun onDestroyAsync() {
        super.onDestroyAsync()
        // Teardown mirrors switchEngine: the consumer is cancelled, then subscriptions are
        // removed, players are stopped and the list is cleared under the lock.
        engineJob?.cancel()
        engineJob = null
        eventBus.unsubscribeAll()
        synchronized(listeners) {
            listeners.forEach(SoundPlayer::stop)
            listeners.clear()
        }
        AppPreferencesHolder.appPreferences.getPreferences(context)
            .unregisterOnSharedPreferenceChangeListener(preferencesListener)
    }

    override fun onLowMemoryAsync() {
        super.onLowMemoryAsync()

        if (handleLowMemory) {
            restartEngine()
        }
    }

    override fun onNewExtras(extras: Bundle?) {
        super.onNewExtras(extras)
        extras?.let {
            // When the key is absent, the previous value is kept.
            if (it.containsKey(LOW_MEMORY_FLAG_EXTRA)) {
                handleLowMemory = it.getBoolean(LOW_MEMORY_FLAG_EXTRA)
            }
        }
    }
}
