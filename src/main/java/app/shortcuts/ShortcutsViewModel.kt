/*
 * Exposes recording state as videoDotState, which starts false and is updated from RecordingEvent
 * posts through a subscription that is dropped in onCleared.
 */
package app.shortcuts

import androidx.lifecycle.ViewModel
import app.events2.EventReceiver
import app.events2.RecordingEvent
import app.util2.StateLiveData

class ShortcutsViewModel : ViewModel() {
    private val subscription = EventReceiver().subscribeSuspendTo<RecordingEvent> {
        videoDotState.value = it.recording
    }

    val videoDotState = StateLiveData(false)

    override fun onCleared() {
        super.onCleared()
        subscription.unsubscribeAll()
    }
}
