/*
 * Loads the riding-quiz result for the screen. reload marks the state as loading and sends a
 * ZipRidingQuizRequest. Success publishes the response and preloads its first education image, and
 * any failure ends loading with a null response. events is a shared one-shot channel that
 * TermsFragment posts to.
 */
package app.quiz.result

import androidx.lifecycle.ViewModel
import app.device.AppEnvironment
import app.image2.ImageLoader
import app.image2.recycleOnLoad
import app.net.message.ProtobufMessage
import app.network.downloader.Downloader
import app.util2.StateLiveData
import app.util2.createSingleEvent
import kotlinx.coroutines.Dispatchers
import messages.zipper.QuizResponse
import messages.zipper.ZipRidingQuizRequest

internal class ResultViewModel : ViewModel(), Downloader.Listener<ZipRidingQuizRequest, QuizResponse> {

  /**
   * Starts in the loading state; in this class only reload sends the request.
   */
  val state = StateLiveData(ResultState(isProgress = true, response = null))
  val events = createSingleEvent()

  private val quizRepository = Downloader.Builder(this)
    .withDispatcher(Dispatchers.Main)
    .build()

  override fun onCleared() {
    super.onCleared()
    quizRepository.uninitialize()
  }

  override fun onSuccess(
    request: ZipRidingQuizRequest,
    response: QuizResponse
  ) {
    state.value = ResultState(isProgress = false, response = response)

    // Preloads the first education image; load gets null when eduInfos is empty.
    ImageLoader.with(AppEnvironment.context)
      .asBitmap()
      .load(response.eduInfos.firstOrNull()?.url)
      .recycleOnLoad()
  }

  override fun onNetworkFail(request: ZipRidingQuizRequest) = onCustomError(request, null)

  override fun onCustomError(
    request: ZipRidingQuizRequest,
    response: ProtobufMessage?
  ) {
    // isProgress false with a null response is what marks a failed load.
    state.value = ResultState(isProgress = false, response = null)
  }

  fun reload() {
    state.value = ResultState(isProgress = true, response = null)
    quizRepository.send(ZipRidingQuizRequest())
  }
}
