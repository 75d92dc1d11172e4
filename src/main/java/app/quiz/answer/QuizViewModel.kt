/*
 * Gates starting a quiz: a non-OK claim result is forwarded straight to statusEvents, while OK
 * sends a ZipQuizRequest through a downloader whose callbacks clear loading and post the server's
 * status, or UNKNOWN on any failure.
 */
package app.quiz.answer

import androidx.lifecycle.ViewModel
import app.net.message.ProtobufMessage
import app.network.downloader.Downloader
import app.util2.SingleEvent
import app.util2.StateLiveData
import kotlinx.coroutines.Dispatchers
import messages.zipper.ClaimResult
import messages.zipper.ZipQuizRequest
import messages.zipper.ZipQuizStatusMessage

internal class QuizViewModel : ViewModel(), Downloader.Listener<ZipQuizRequest, ZipQuizStatusMessage> {

  val loading = StateLiveData(false)
  val statusEvents = SingleEvent<ClaimResult>()

  private val quizRepository = Downloader.Builder(this)
    .withDispatcher(Dispatchers.Main)
    .build()

  fun startQuizIfReady(quizStatusType: ClaimResult) {
    // Skipping the request here means loading is never raised for a rejected claim.
    if (quizStatusType != ClaimResult.OK) {
      statusEvents.post(quizStatusType)
      return
    }

    loading.value = true
    quizRepository.send(ZipQuizRequest())
  }

  override fun onCleared() {
    super.onCleared()
    // Tears down the downloader together with the view model.
    quizRepository.uninitialize()
  }

  override fun onSuccess(
    request: ZipQuizRequest,
    response: ZipQuizStatusMessage
  ) {
    loading.value = false
    statusEvents.post(response.status)
  }

  /**
   * Network failures reuse the custom-error path with no response.
   */
  override fun onNetworkFail(request: ZipQuizRequest) = onCustomError(request, null)

  override fun onCustomError(
    request: ZipQuizRequest,
    response: ProtobufMessage?
  ) {
    loading.value = false
    statusEvents.post(ClaimResult.UNKNOWN)
  }
}
