/*
 * Tracks recording and visibility events: recording events update recordingState and swap the dot
 * image, while visibility events drive resetFlow and the flag that stopRecordingIfActive checks.
 * initialize must run before any event is handled, and uninitialize drops every subscription.
 */
package app.map.controllers

import android.widget.ImageView
import app.device.Initializable
import app.events2.EventBus
import app.events2.EventReceiver
import app.events2.RecordingEvent
import app.events2.ShowEvent
import app.events2.VisibilityEvent
import app.util2.SingleEvent
import app.util2.StateLiveData
import app.util2.createSingleEvent
import app.util2.postUnit
import kotlinx.coroutines.Dispatchers
import pl.lorletix.pelnodex.mobi.android.core.R

class DvrRecordingDotController(
    private val dotView: ImageView? = null,
) : Initializable {

    private val eventBus = EventReceiver(returnDispatcher = Dispatchers.Main)
    val recordingState = StateLiveData(false)
    /**
     * Holds the visible flag of the last VisibilityEvent, not the RecordingEvent state. It starts
     * false, so a first hidden event posts no reset.
     */
    private var recording = false

    val resetFlow: SingleEvent<Unit> = createSingleEvent()

    override fun initialize() {
        eventBus.subscribeSuspendTo(RecordingEvent::class.java, false) { onRecordingEvent(it) }
            .subscribeSuspendTo(VisibilityEvent::class.java, false) { onStatusEvent(it) }
    }

    private fun onRecordingEvent(event: RecordingEvent) {
        recordingState.value = event.recording
        if (event.recording) {
            dotView?.setImageResource(R.drawable.dvr_record_start)
        } else {
            dotView?.setImageResource(R.drawable.rec)
        }
    }

    private fun onStatusEvent(event: VisibilityEvent) {
        // Signal a reset only when switching from visible to hidden.
        if (!event.visible && recording != event.visible) {
            resetFlow.postUnit()
        }
        // Updated after the check so the comparison sees the previous visibility: visible then
        // hidden posts one reset, and a second hidden posts none.
        recording = event.visible
    }

    fun stopRecordingIfActive(): Boolean {
        if (recording) {
            // Posts to the global EventBus, not the local receiver. Returns true only when this
            // hide was requested.
            EventBus.postEvent(ShowEvent(false), false)
            return true
        }
        return false
    }

    override fun uninitialize() {
        eventBus.unsubscribeAll()
    }
}
