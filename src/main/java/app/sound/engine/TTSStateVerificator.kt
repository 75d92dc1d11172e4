/*
 * ViewModel that copies the latest TtsSnapshot from the event bus into observable state and builds
 * an error dialog from it. The subscription is opened in init and dropped in onCleared.
 */
package app.sound.engine

import androidx.lifecycle.ViewModel
import app.events2.EventReceiver
import app.sound.engine.tts.TtsErrorDialog
import app.sound.engine.tts.TtsResult
import app.sound.player.event.TtsSnapshot
import app.util2.StateLiveData

class TtsStateVerificator : ViewModel() {
    private val tts = EventReceiver(this)

    // True while TTS is in use but its state is neither OK nor UNKNOWN
    val usingTts = StateLiveData<Boolean>(false)

    val ttsState = StateLiveData(TtsResult.UNKNOWN)

    init {
        tts.subscribeSuspendTo(TtsSnapshot::class.java, false,
                {
                    ttsState.value = it.status
                    usingTts.value = it.usingTts && it.status !in arrayOf(TtsResult.OK, TtsResult.UNKNOWN)
                })

    }

    fun getTtsStateSnapshot(): TtsErrorDialog {
        // If no snapshot has arrived yet, this builds the dialog for UNKNOWN, the initial value.
        return TtsErrorDialog.newInstance(ttsState.getValue())
    }

    public override fun onCleared() {
        tts.unsubscribeAll()
    }

}
