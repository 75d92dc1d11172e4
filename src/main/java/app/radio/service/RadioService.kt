package app.radio.service

import android.content.Context
import android.media.AudioAttributes
import android.media.MediaPlayer
import app.analytics.event.AnalyticsAction
import app.events2.EventBus
import app.events2.EventReceiver
import app.radio.event.EmptyRadioEvent
import app.radio.event.RadioDataEvent
import app.radio.event.RadioMuteEvent
import app.radio.event.RadioPlayEvent
import app.radio.event.RadioPlayingEvent
import app.radio.event.RadioPoorQualityEvent
import app.radio.event.RadioQuality
import app.radio.event.RadioQualityEvent
import app.radio.event.RadioUrlEvent
import app.radio.model3.RadioMetadata
import app.radio.state.RadioPlaybackState
import app.radio.state.RadioTrackQueue
import app.radio.ui.RadioPlayerHelper
import app.service2.BaseService
import kotlinx.coroutines.Dispatchers
import pl.lorletix.libraries.radio.data.model.analytics.RadioParamQuality
import java.io.DataInputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import kotlin.concurrent.thread

/**
 * The radio's part of the app session: a session starts with the radio stopped and its
 * per-session flags cleared, and the radio stops when the session ends or the user logs out.
 * While the session runs it plays the stream the radio tab names (RadioUrlEvent) when the user
 * turns the radio on (RadioPlayEvent), at the volume the sound mixer sets (RadioMuteEvent), and
 * tells the player screens whether it plays and
 * whether it is still buffering. When the stream fails, it goes on with the station's low-quality
 * stream, if the tab named one, and tells the screens (and analytics) the quality it plays at.
 * MediaPlayer gives no stream metadata, so beside it the service reads the stream's ICY titles
 * ("Artist - Title") and hands each new one on: the track queue's defaultInfo and RadioDataEvent.
 */
class RadioService(context: Context) : BaseService(context) {

    private var streamUrl: String? = null
    private var lowQualityUrl: String? = null
    private var quality = RadioQuality.HIGH
    private var player: MediaPlayer? = null
    private var volume = 1f
    private var events: EventReceiver? = null
    @Volatile
    private var titles: HttpURLConnection? = null

    override fun onCreateAsync() {
        super.onCreateAsync()
        resetSession()
        events = EventReceiver(this).withDispatcher(Dispatchers.Main)
            .subscribeSuspendTo<RadioUrlEvent> {
                streamUrl = it.url
                lowQualityUrl = it.urlLowQuality
            }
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
        playStream(streamUrl ?: return, RadioQuality.HIGH)
    }

    private fun playStream(url: String, streamQuality: RadioQuality) {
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
                setQuality(streamQuality)
                EventBus.postEvent(RadioPoorQualityEvent(false))
                EventBus.postEvent(RadioPlayingEvent(true))
            }
            setOnErrorListener { failed, _, _ ->
                val lowQuality = lowQualityUrl
                if (streamQuality == RadioQuality.HIGH && lowQuality != null) {
                    failed.release()
                    player = null
                    playStream(lowQuality, RadioQuality.LOW)
                } else {
                    stopStream()
                }
                true
            }
            prepareAsync()
        }
        readTitles(url)
    }

    /** Icy-MetaData asks the stream for a metadata block after each icy-metaint bytes of audio. */
    private fun readTitles(url: String) {
        val connection = try {
            URL(url).openConnection() as HttpURLConnection
        } catch (e: IOException) {
            return
        }
        connection.setRequestProperty("Icy-MetaData", "1")
        titles = connection
        thread(isDaemon = true, name = "RadioService titles") {
            try {
                val interval = connection.getHeaderFieldInt("icy-metaint", 0)
                val stream = DataInputStream(connection.inputStream.buffered())
                val audio = ByteArray(interval)
                var last = ""
                while (interval > 0 && titles == connection) {
                    stream.readFully(audio)
                    val block = ByteArray(stream.readUnsignedByte() * 16).also { stream.readFully(it) }
                    val title = Regex("StreamTitle='(.*?)';").find(String(block, Charsets.UTF_8))?.groupValues?.get(1)
                    if (!title.isNullOrEmpty() && title != last) {
                        last = title
                        mainHandler.post { if (titles == connection) onTitle(title) }
                    }
                }
            } catch (e: IOException) {
                // The stream ended, or stopStream closed it.
            } finally {
                connection.disconnect()
            }
        }
    }

    private fun onTitle(title: String) {
        val data = RadioPlayerHelper.splitTitleArtist(title)
        RadioTrackQueue.defaultInfo = RadioMetadata(data["title"].orEmpty(), data["artist"].orEmpty())
        EventBus.postEvent(RadioDataEvent(data))
    }

    private fun stopStream() {
        titles?.disconnect()
        titles = null
        player?.let {
            it.release()
            player = null
            EventBus.postEvent(RadioPoorQualityEvent(false))
            EventBus.postEvent(RadioPlayingEvent(false))
        }
    }

    private fun setQuality(newQuality: RadioQuality) {
        if (newQuality == quality) return
        quality = newQuality
        EventBus.postEvent(RadioQualityEvent(newQuality))
        RadioPlayerHelper.sendAnalytics(AnalyticsAction.RADIO_QUALITY_CHANGE, RadioParamQuality(new_quality = newQuality.analytics))
    }

    private fun resetSession() {
        RadioPlaybackState.setRadioActive(false)
        RadioPlaybackState.setRadioDismissed(false)
        RadioPlaybackState.setAdvertPlayed(false)
    }

    override fun provideUniqueServiceTag(): String = "RadioService"
}
