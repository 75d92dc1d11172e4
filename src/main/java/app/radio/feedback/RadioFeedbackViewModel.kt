/*
 * Holds the feedback screen's state: recording state, the selected message, the paged feedback
 * list with its offset and total, and the result of sending feedback. Each loader or sender call
 * returns a flow that is collected in viewModelScope, and each emission is written into a LiveData
 * the UI observes. A push-message subscription made at construction parses incoming payloads and,
 * for one app view, loads the referenced message through getFeedback. onCleared releases that
 * subscription.
 */
package app.radio.feedback

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.events2.EventReceiver
import app.network.messages.radio.FeedbacksResponse
import app.network.messages.radio.MessageTypeResponse
import app.permission.Result2
import app.push.message.FcmPushMessageEvent
import app.radio.model.RadioMessage
import app.radio.usecase.RadioFirebaseUseCases
import app.radio.usecase.RadioServerUseCases
import com.google.gson.Gson
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import pl.lorletix.libraries.network.model.Coordinates
import java.io.File

class RadioFeedbackViewModel : ViewModel() {
    /**
     * These states are only stored here: the view model starts at READY and otherwise changes them
     * only through setRecordingState.
     */
    enum class RecordingState {
        READY, RECORDING, RECORDED, PLAY
    }

    private val _recordingState = MutableLiveData(RecordingState.READY)
    private val _selectedFeedback = MutableLiveData<RadioMessage>()

    private val eventsReceiver = EventReceiver(this).subscribeSuspendTo(FcmPushMessageEvent::class.java, false) {
        try {
            // The push message is parsed as JSON, and a payload with no appView key gets null, so
            // it skips the branch below.
            val data  = Gson().fromJson(it.message, JsonObject::class.java)
            val appView = if (data.has("appView")) data.get("appView").asInt else null
            // app view 58 carries the id of a feedback message to open
            if (appView == 58) {
                val extra = data.get("extra").asString
                // The extra field holds JSON with escaped quotes, so backslashes are stripped
                // before the second parse, e.g. {\"messageId\":7} becomes {"messageId":7}.
                val extraData  = extra.replace("\\","")
                val id = Gson().fromJson(extraData, JsonObject::class.java).get("messageId").asLong
                getFeedback(id.toInt())
            }
        } catch (e: Exception) {
            // malformed push payloads are ignored
        }
    }

    private val feedbackRepository = RadioServerUseCases()

    private val radioConfig = RadioFirebaseUseCases()

    private val _sendResult = MutableLiveData<Result2<MessageTypeResponse>>()
    private val _feedbackList = MutableLiveData<Result2<FeedbacksResponse>>()

    val feedbackList: LiveData<Result2<FeedbacksResponse>> = _feedbackList

    /**
     * These hold the paging position and the server-reported item count for callers; loadFeedbacks
     * updates total but never offset.
     */
    private var offset = 0
    private var total = 0

    val recordingState: LiveData<RecordingState> = _recordingState
    val selectedFeedback: LiveData<RadioMessage> = _selectedFeedback
    val sendResult: LiveData<Result2<MessageTypeResponse>> = _sendResult

    /**
     * This is read anew from radioConfig on every access, and nothing is cached.
     */
    val baseUrl: String get() = radioConfig.radioFeedbackStatement.readText()
    fun getOffset() = offset
    fun getTotal() = total

    fun setOffset(value: Int) {
        offset = value
    }

    fun setTotal(value: Int) {
        total = value
    }

    fun setRecordingState(value: RecordingState) {
        _recordingState.value = value
    }

    fun sendFeedback(coordinates: Coordinates, text: String?, audioContent: ByteArray?, audioLength: Int?) {
        feedbackRepository
            .feedbackSender.sendFeedback(coordinates, text, audioContent, audioLength)
            .onEach {
                // Every emission of the send flow replaces _sendResult. Collection stops when
                // viewModelScope is cancelled.
                _sendResult.value = it
            }.launchIn(viewModelScope)
    }

    fun getFeedback(id: Int) {
        feedbackRepository
            .feedbackLoader
            .load(id)
            .onEach {
                // An emission without a feedback leaves the selected message unchanged.
                it.data?.feedback?.let { feedback -> _selectedFeedback.value = feedback }
            }
            .launchIn(viewModelScope)
    }

    /**
     * The offset parameter shadows the field, so callers pass the page start themselves, e.g. the
     * third page with PAGE_SIZE 20 starts at offset 40.
     */
    fun loadFeedbacks(limit: Int = PAGE_SIZE, offset: Int = 0) {
        feedbackRepository
            .feedbacksLoader
            .load(limit, offset)
            .onEach {
                // An emission without data keeps the last total, so a failed page can be retried.
                it.data?.count?.let { count -> setTotal(count) }
                _feedbackList.value = it
            }.launchIn(viewModelScope)
    }

    fun deleteFileIfExists(file: File) {
        if (file.exists()) {
            file.delete()
        }
    }

    companion object {
        const val PAGE_SIZE = 20
    }

    override fun onCleared() {
        super.onCleared()
        // This stops push events from reaching this view model after it is cleared.
        eventsReceiver.unsubscribeAll()
    }
}
