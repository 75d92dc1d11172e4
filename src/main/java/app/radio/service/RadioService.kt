package app.radio.service

import android.content.Context
import android.media.AudioAttributes
import android.media.MediaPlayer
import app.events2.EventBus
import app.events2.EventReceiver
import app.radio.event.EmptyRadioEvent
import app.radio.event.RadioMuteEvent
import app.radio.event.RadioPlayEvent
import app.radio.event.RadioPlayingEvent
import app.radio.event.RadioPoorQualityEvent
import app.radio.event.RadioUrlEvent
import app.radio.state.RadioPlaybackState
import app.service2.BaseService
import kotlinx.coroutines.Dispatchers

/**
 * The radio's part of the app session: a session starts with the radio stopped and its
 * per-session flags cleared, and the radio stops when the session ends or the user logs out.
 * While the session runs it plays the stream the radio tab names (RadioUrlEvent) when the user
 * turns the radio on (RadioPlayEvent), at the volume the sound mixer sets (RadioMuteEvent), stops
 * it from the notification (EmptyRadioEvent), and tells the player screens whether it plays and
 * whether it is still buffering.
 */
class RadioService(context: Context) : BaseService(context) {

    private var streamUrl: String? = null
    private var player: MediaPlayer? = null
    private var volume = 1f
    private var events: EventReceiver? = null

    override fun onCreateAsync() {
        super.onCreateAsync()
        resetSession()
        events = EventReceiver(this).withDispatcher(Dispatchers.Main)
            .subscribeSuspendTo<RadioUrlEvent> { streamUrl = it.url }
            .subscribeSuspendTo<RadioPlayEvent>(skipRetained = true) { if (it.play) play() else stopStream() }
            .subscribeSuspendTo<RadioMuteEvent> {
                volume = it.modifier
                player?.setVolume(volume, volume)
            }
            .subscribeSuspendTo<EmptyRadioEvent>(skipRetained = true) { stopStream() }
    }

    override fun onLogout() {
        super.onLogout()
        stopStream()
        resetSession()
    }

    override fun onDestroyAsync() {
        events?.unsubscribeAll()
        events = null
        stopStream()
        resetSession()
        super.onDestroyAsync()
    }

    /** Without a stream named yet there is nothing to play. */
    private fun play() {
        val url = streamUrl ?: return
        stopStream()
        EventBus.postEvent(RadioPoorQualityEvent(true))
        player = MediaPlayer().apply {
            setAudioAttributes(AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .build())
            setDataSource(url)
            setVolume(volume, volume)
            setOnPreparedListener {
                it.start()
                EventBus.postEvent(RadioPoorQualityEvent(false))
                EventBus.postEvent(RadioPlayingEvent(true))
            }
            setOnErrorListener { _, _, _ ->
                stopStream()
                true
            }
            prepareAsync()
        }
    }

    private fun stopStream() {
        player?.let {
            it.release()
            player = null
            EventBus.postEvent(RadioPoorQualityEvent(false))
            EventBus.postEvent(RadioPlayingEvent(false))
        }
    }

    private fun resetSession() {
        RadioPlaybackState.setRadioActive(false)
        RadioPlaybackState.setRadioDismissed(false)
        RadioPlaybackState.setAdvertPlayed(false)
    }

    override fun provideUniqueServiceTag(): String = "RadioService"
}
