/*
 * Keeps the most recent speech recognizer event and, when asked, turns it into a tracking mode
 * request. It also stores the hot-word preference. Events are applied on the handler's thread, so
 * handleSpeechState sees only events that have already been applied there. initialize subscribes;
 * uninitialize ends the subscription and drops pending updates.
 */
package app.map.poibuttons

import android.os.Handler
import app.device.Initializable
import app.drive.session.RecognitionMode
import app.drive.session.TrackingHolder
import app.drive.session.TrackingMode
import app.events2.EventBus
import app.events2.EventReceiver
import app.core.client.android.main.speech.event.RecognizerEvent
import app.prefs.AppPreferencesHolder
import app.prefs.PreferenceKey2
import app.speech.control.provider.RecognitionProvider

class SpeechNotifyController : Initializable {

    private val interactor by lazy { EventReceiver(this) }

    /**
     * Stays null until the first recognizer event is applied; until then handleSpeechState does
     * nothing.
     */
    private var lastEvent: RecognizerEvent? = null

    private val handler = Handler()

    private fun postEvent(event: RecognizerEvent) {
        // lastEvent is written only from the handler's looper thread.
        handler.post { lastEvent = event }
    }

    fun setHotWordEnabled(enabled: Boolean) {
        if (enabled) {
            AppPreferencesHolder.appPreferences.put(PreferenceKey2.APP_HOT_WORD_ENABLED, true)
        } else {
            AppPreferencesHolder.appPreferences.put(PreferenceKey2.APP_HOT_WORD_ENABLED, false)
            // Disabling also posts a TrackingHolder with no mode, while enabling posts nothing.
            EventBus.postEvent(TrackingHolder(null))
        }
    }

    override fun initialize() {
        interactor.subscribeSuspendTo(RecognizerEvent::class.java, skipRetained = false) { event ->
            postEvent(event)
        }
    }

    fun handleSpeechState() {
        if (lastEvent != null) {
            // Only hot-word events act: STARTED requests CONTINUOUS_NORMAL_START and ERROR
            // requests CONTINUOUS. Any other mode or state posts nothing.
            if (lastEvent!!.mode === RecognitionMode.HOT_WORD && lastEvent!!.state === RecognitionProvider.ProviderState.STARTED) {
                EventBus.postEvent(TrackingHolder(TrackingMode.CONTINUOUS_NORMAL_START))
            } else if (lastEvent!!.mode === RecognitionMode.HOT_WORD && lastEvent!!.state === RecognitionProvider.ProviderState.ERROR) {
                EventBus.postEvent(TrackingHolder(TrackingMode.CONTINUOUS))
            }
        }
    }

    override fun uninitialize() {
        interactor.unsubscribeAll()
        handler.removeCallbacksAndMessages(null)
    }
}
