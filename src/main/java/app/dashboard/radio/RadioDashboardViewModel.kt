/*
 * Bridges radio events from the event bus to LiveData that the dashboard observes, and loads the
 * track queue, the program and like results from the server. Handlers for each event type are
 * registered when the instance is built and post into private MutableLiveData fields, which are
 * exposed read-only through getters. A RadioDataEvent also drives the shared RadioTrackQueue,
 * refilling it through loadMediaInfo when it runs low or has no match. Intro playback mutes and
 * unmutes the radio by posting RadioMuteEvent and RadioIntroPlayingEvent pairs. All subscriptions
 * are dropped in onCleared.
 */
package app.dashboard.radio

import androidx.lifecycle.LiveData
import app.crashlog.event.LogFeature
import app.crashlog.event.PlayerEvent
import app.crashlog.feature.FeatureLogger
import app.events2.EventBus
import app.events2.EventReceiver
import app.network.messages.radio.RadioProgramsResponse
import app.network.messages.radio.RadioResponse
import app.prefs.AppPreferencesHolder
import app.prefs.PreferenceKey2
import app.radio.event.RadioDataEvent
import app.radio.event.RadioIntroPlayingEvent
import app.radio.event.RadioLikedEvent
import app.radio.event.RadioMuteEvent
import app.radio.event.RadioPlayingEvent
import app.radio.event.RadioPoorQualityEvent
import app.radio.event.RadioQuality
import app.radio.event.RadioQualityEvent
import app.radio.event.RadioStopIntroEvent
import app.radio.event.ShouldHideEvent
import app.radio.event.getArtist
import app.radio.event.getTitle
import app.radio.state.RadioTrackQueue
import app.radio.ui.RadioPlayerHelper
import app.radio.usecase.RadioServerUseCases
import app.sound.engine.SoundPlayer2
import app.sound.engine.SoundPrompt
import app.sound.player.event.SoundEventConstants
import app.util2.StateLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import androidx.lifecycle.viewModelScope

class RadioDashboardViewModel : ViewModel() {
    private val logger = FeatureLogger(LogFeature.RADIO, TAG)
    private val repository = RadioServerUseCases()

    private val _metadata = MutableLiveData<Map<String, String?>>()
    private val _introStopped = MutableLiveData<Boolean>()
    private val _likeEnabled = StateLiveData(false)
    private val _introPlaying = MutableLiveData<Boolean>()
    private val _radioActive = MutableLiveData<Boolean>()
    private val _playbackState = MutableLiveData<RadioQuality>()

    /**
     * Handlers use postValue, which can be called from a background thread, so the suspend
     * handlers can update LiveData off the main thread.
     */
    private val eventsReceiver = EventReceiver(this)
        .subscribeSuspendTo(RadioDataEvent::class.java, false) {
            _metadata.postValue(it.data)

            // Metadata is always posted first, but when both title and artist are null or the
            // "null" string the queue is left untouched.
            if (RadioPlayerHelper.isNullOrNullString(it.getTitle()) &&
                RadioPlayerHelper.isNullOrNullString(it.getArtist())) {
                return@subscribeSuspendTo
            }

            // A low queue is refilled with setQueue, and this branch does not advance by itself;
            // loadMediaInfo advances once the new data arrives.
            if (RadioTrackQueue.isQueueLow()) {
                loadMediaInfo()
                return@subscribeSuspendTo
            }

            // Even after a successful advance the queue may now be low, so it is refilled in that
            // case too.
            if (RadioTrackQueue.advanceToNextMatch()) {
                if (RadioTrackQueue.isQueueLow()) {
                    loadMediaInfo()
                }
            } else {
                // нет в очереди совпадений
                loadMediaInfo(true)
            }
        }.subscribeSuspendTo(RadioPlayingEvent::class.java, false) {
            _introStopped.postValue(it.isPlaying)
        }.subscribeSuspendTo(RadioLikedEvent::class.java, false) {
            _likeEnabled.postValue(it.wasLiked)
        }.subscribeSuspendTo(RadioPoorQualityEvent::class.java, false) {
            // _radioActive carries the poorQuality flag of the event.
            _radioActive.postValue(it.poorQuality)
        }.subscribeSuspendTo(ShouldHideEvent::class.java, false) {
            _introPlaying.postValue(it.shouldHide)
        }.subscribeSuspendTo(RadioStopIntroEvent::class.java, false) {
            logger.log(PlayerEvent.INTRO, "Received RadioStopIntroEvent. Stop intro is = ${it.stopIntro}")
            // Nothing happens unless stopIntro is true; playRadio only picks the volume modifier.
            if (it.stopIntro) {
                applyIntroMute(it.playRadio)
            }
        }.subscribeSuspendTo(RadioQualityEvent::class.java, false) {
            _playbackState.postValue(it.quality)
        }

    companion object {
        private const val TAG = "RadioDashboardViewModel"
    }

    private val _likeResult = MutableLiveData<RadioResponse>()
    private val _program = MutableLiveData<RadioProgramsResponse>()

    val introStopped: LiveData<Boolean>
        get() = _introStopped

    private fun applyIntroMute(playRadio: Boolean) {
        logger.log(PlayerEvent.INTRO, "Try to stop intro")
        stopIntro()

        // For example, playRadio = false gives RadioMuteEvent(0f), so the radio stays muted after
        // the intro is stopped.
        val modifier = if (playRadio) 1f else 0f
        logger.log(PlayerEvent.SOUND, "Send RadioMuteEvent with $modifier modifier")
        EventBus.postEvent(RadioMuteEvent(modifier))
    }

    /**
     * Each call starts a new collection in viewModelScope, cancelled when the ViewModel is
     * cleared; emissions whose data is null are ignored. tryAgainDownload selects loadQueue
     * instead of setQueue.
     */
    private fun loadMediaInfo(tryAgainDownload: Boolean = false) {
        repository.trackMediaInfoLoader.load()
                .onEach {
                    it.data?.let { value ->
                        if (tryAgainDownload) {
                            RadioTrackQueue.loadQueue(value)
                        } else {
                            RadioTrackQueue.setQueue(value)
                        }
                        // Realigns the freshly loaded queue with the current track; the returned
                        // flag is not used here.
                        RadioTrackQueue.advanceToNextMatch()
                    }
                }
                .launchIn(this.viewModelScope)
    }

    /**
     * Emissions with null data are dropped, so _program keeps its last value.
     */
    fun loadProgram() {
        repository.radioProgramLoader.load()
                .onEach {
                    it.data?.let { value ->
                        _program.postValue(value)
                    }
                }
                .launchIn(this.viewModelScope)
    }

    fun getProgram(): LiveData<RadioProgramsResponse> = _program

    fun getPlaybackState(): LiveData<RadioQuality> = _playbackState

    fun getRadioActive(): LiveData<Boolean> = _radioActive

    fun getLikeResult(): LiveData<RadioResponse> = _likeResult

    fun getMetadata(): LiveData<Map<String, String?>> = _metadata

    fun getLikeEnabled(): LiveData<Boolean> = _likeEnabled

    /**
     * Returns early when the caller forbids it or the preference is already true. Otherwise it
     * mutes the radio, announces the intro, plays the prompt, and the finished listener reverses
     * both events.
     */
    fun playIntro(cantPlay: Boolean) {
        val cantBePlayedPref = AppPreferencesHolder.appPreferences
                .getBooleanPref(PreferenceKey2.RADIO_INTRO_CANT_BE_PLAYED)

        if (cantPlay || cantBePlayedPref) {
            logger.log(PlayerEvent.INTRO, "Can't play intro")
            return
        }

        logger.log(PlayerEvent.SOUND, "Send RadioMuteEvent with 0f modifier")
        EventBus.postEvent(RadioMuteEvent(0f))

        logger.log(PlayerEvent.INTRO, "Send RadioIntroPlayingEvent(introPlaying = true)")
        EventBus.postEvent(RadioIntroPlayingEvent(true))

        SoundPlayer2.playWithFinishedListener(object : SoundPlayer2.OnPlaybackFinishedListener {
            override fun onFinished() {
                // Runs only when playback finishes, resetting pushOpened and restoring volume with
                // modifier 1f.
                RadioPlayerHelper.pushOpened = false
                logger.log(PlayerEvent.SOUND, "Send RadioMuteEvent with 1f modifier")
                EventBus.postEvent(RadioMuteEvent(1f))

                logger.log(PlayerEvent.INTRO, "Send RadioIntroPlayingEvent(introPlaying = false)")
                EventBus.postEvent(RadioIntroPlayingEvent(false))
            }
        }, SoundPrompt.RADIO_INTRO)

        // The flag is written right after playback starts, not when it finishes, so later calls
        // return early while it stays true.
        AppPreferencesHolder.appPreferences.putBooleanPref(PreferenceKey2.RADIO_INTRO_CANT_BE_PLAYED, true)
    }

    /**
     * mediaId and eventId come from the queue's current entry at call time, not at response time;
     * a null data result is not posted.
     */
    fun sendNewLike(trackArtist: String, trackTitle: String, trackId: Long? = null) {
        repository.radioLikesSender
                .sendLike(trackArtist, trackTitle, trackId, RadioTrackQueue.currentInfo.mediaId, RadioTrackQueue.currentInfo.eventId)
                .onEach {
                    it.data?.let { result ->
                        _likeResult.postValue(result)
                    }
                }
                .launchIn(this.viewModelScope)
    }

    fun getIntroPlaying(): LiveData<Boolean> = _introPlaying

    /**
     * Does not change the mute level; applyIntroMute follows this call with its own
     * RadioMuteEvent.
     */
    fun stopIntro() {
        RadioPlayerHelper.pushOpened = false
        EventBus.postEvent(SoundEventConstants())

        logger.log(PlayerEvent.INTRO, "Stop intro. Send RadioIntroPlayingEvent(introPlaying = false)")
        EventBus.postEvent(RadioIntroPlayingEvent(false))
    }

    override fun onCleared() {
        super.onCleared()

        // Without this, handlers would keep posting into LiveData of a cleared ViewModel.
        eventsReceiver.unsubscribeAll()
    }

}
