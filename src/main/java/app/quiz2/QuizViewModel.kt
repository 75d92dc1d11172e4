/*
 * Runs a quiz screen: it loads the questions when created, steps the user through them one at a
 * time while recording answers, then submits the correct and incorrect counts and turns the
 * server's verdict into a screen outcome. Every QuizAnswerState goes through setEvent into a
 * shared flow, and a coroutine started in init feeds each one to handleEvent, so all transitions
 * pass through that one reducer. The begin and finish requests run in viewModelScope coroutines
 * and report back through setState, one-shot dialogs through the effect channel, and progress
 * through StateLiveData. The question list, quiz type, certified flag and answers map are mutable
 * state shared by the reducer and both request coroutines.
 */
package app.quiz2

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.event.AnalyticsAction
import app.analytics.event.AnalyticsEvent
import app.analytics.quiz.QuizAnswerEvent
import app.analytics.quiz.QuizStartEvent
import app.config.share.ShareUtils
import app.device.Clock2
import app.events2.EventBus
import app.events2.LastLocationStore
import app.quiz.model.QuizAnswer
import app.quiz.model.QuizFinishStatus
import app.quiz.model.QuizQuestion
import app.quiz.model.QuizType
import app.quiz.usecases.QuizBeginUseCase
import app.quiz.usecases.QuizFinishUseCase
import app.tracking.TrackingEvent
import app.util2.StateLiveData
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import pl.lorletix.features.quiz.R
import pl.lorletix.libraries.network.model.Coordinates
import java.io.ByteArrayOutputStream

/**
 * appView is passed to both use cases and copied into every answer analytics event.
 */
class QuizViewModel(
    val appView: Int
) : ViewModel() {

  // ---- stan UI ----
  private val _state by lazy { MutableStateFlow<QuizOutcome>(QuizOutcome.Award) }
  /**
   * Starts as Award, which both request coroutines also set while a request is in flight.
   */
  val state = _state.asStateFlow()

  /**
   * A default Channel has no buffer, so each send suspends until a collector takes the effect, and
   * each effect reaches one collector once.
   */
  private val _effect = Channel<QuizDialogEvent>()
  val effects = _effect.receiveAsFlow()

  /**
   * No replay or buffer, so an event emitted while nothing collects is not kept for later
   * collectors.
   */
  private val _events = MutableSharedFlow<QuizAnswerState>()
  private val events = _events.asSharedFlow()

  // ---- stan quizu ----
  private var questions: List<QuizQuestion> = emptyList()
  /**
   * Only ONE_CHOICE changes the screen state on Retry, and any other type leaves it as it was.
   */
  private var quizType = QuizType.UNKNOWN_QUIZ_TYPE
  /**
   * Copied from the begin result; when true, StartQuiz shows a dialog instead of restarting the
   * quiz.
   */
  private var certified = false

  val currentQuestion = StateLiveData<QuizQuestion?>(null)
  /**
   * Pair of the one-based number of the current question and the total, e.g. 3 to 10.
   */
  val questionPosition = StateLiveData(0 to 0)
  val percent = StateLiveData(100)
  val message = StateLiveData("")
  /**
   * Keyed by question id, so answering the same question again replaces the earlier answer instead
   * of adding one.
   */
  private val answers = mutableMapOf<Long, QuizAnswer>()

  // ---- repozytoria / use-case'y ----
  private val repository = QuizBeginUseCase()
  private val finishRepository = QuizFinishUseCase()

  /**
   * The collector is started before the begin request, whose failure dialog sends Loading or
   * Initial back through the event flow.
   */
  init {
    subscribeToEvents()
    refreshBeginQuest()
  }

  // ---------- reduktor zdarzeń ----------

  private fun handleEvent(quizAnswerState: QuizAnswerState) {
    when (quizAnswerState) {
      // Loading comes from the try-again button of the begin failure dialog and repeats the
      // request.
      QuizAnswerState.Loading -> refreshBeginQuest()

      QuizAnswerState.Initial -> {
        setEffect { QuizDialogEvent.Hidden }
      }

      QuizAnswerState.StartQuiz -> {
        // A certified user gets an information dialog whose OK button moves the screen to Pending,
        // skipping the questions.
        if (certified) {
          setEffect {
            QuizDialogEvent.Confirm(
                titleRes = null,
                messageRes = R.string.quiz_feature_already_certificated,
                positiveRes = R.string.quiz_feature_ok_text,
                negativeRes = null,
                positiveAction = { setState(QuizOutcome.Pending) },
                negativeAction = {},
            )
          }
        } else {
          setEvent { QuizAnswerState.Retry }
        }
      }

      QuizAnswerState.Retry -> {
        // Restarts from scratch, so for 10 questions the position becomes 1 to 10 and no earlier
        // answers count.
        answers.clear()
        currentQuestion.value = questions.first()
        questionPosition.value = 1 to questions.size
        when (quizType) {
          QuizType.ONE_CHOICE -> {
            setState(QuizOutcome.Retry)
          }

          else -> {}
        }
        TrackingEvent.create(1)
            .putInt("current_screen", 301)
            .putInt("question_view", 0)
            .putString("police_info_view_type", "start")
            .send()
      }

      is QuizAnswerState.Answered -> {
        val myAnswer = quizAnswerState.answer
        val question = currentQuestion.value
        // A null answer means nothing was selected, so the question stays and a message dialog is
        // shown.
        if (myAnswer != null && question != null) {
          answers[question.id] = myAnswer
          // Position is found by id. With 5 questions, answering index 3 moves to index 4 with
          // position 5 to 5, and answering index 4 starts the finish request.
          val index = questions.indexOfFirst { it.id == question.id }
          // Posted before the position advances, so questionCounter carries the number of the
          // question just answered, and coordinates are null when no location is stored.
          EventBus.postEvent(
              AnalyticsEvent(
                  QuizAnswerEvent(
                      timestamp = Clock2.getServerTime(),
                      appView = appView,
                      questionId = question.id,
                      answeredCorrectly = myAnswer.isCorrect,
                      questionCounter = questionPosition.value.first,
                      coordinates =
                          LastLocationStore.bestLocation?.let {
                            Coordinates(it.latitude, it.longitude)
                          },
                  ),
                  AnalyticsAction.QUIZ_STATISTIC,
              )
          )
          if (index < questions.size - 1) {
            currentQuestion.value = questions[index + 1]
            questionPosition.value = (index + 2) to questions.size
          } else {
            refreshFinishQuest()
          }
          // The zero-based index is reported plus one, matching the shown question number.
          TrackingEvent.create(1)
              .putInt("current_screen", 302)
              .putInt(
                  "question_view",
                  (index + 1),
              ) // z indexu przez 0 numerejemy od 1
              .putLong(
                  "police_question_id",
                  question.id,
              )
              .send()
        } else {
          setEffect {
            QuizDialogEvent.Message2(R.string.quiz_feature_not_selected_answer)
          }
        }
      }

      // Finished comes from the try-again button of the finish failure dialog and resubmits the
      // same answers.
      QuizAnswerState.Finished -> refreshFinishQuest()

      QuizAnswerState.OpenCertificate -> {
        EventBus.postEvent(
            AnalyticsEvent(
                QuizStartEvent(),
                AnalyticsAction.QUIZ_SHARE_CLICK,
            )
        )

        setEffect {
          // The block runs with a receiver that supplies resources, contentResolver and this, so
          // it executes where the effect is collected and not inside the ViewModel.
          QuizDialogEvent.ActionEvent {

            val image =
                BitmapFactory.decodeResource(
                    resources,
                    R.drawable.quiz_certificate_fasten_seatbelt,
                )
            val bytes = ByteArrayOutputStream()
            image.compress(Bitmap.CompressFormat.JPEG, 100, bytes)

            // insertImage returns null when the image cannot be stored, and the block then returns
            // without sharing.
            val path =
                MediaStore.Images.Media.insertImage(
                    contentResolver,
                    image,
                    "certyfiakat_odpowiedzialnego_kierowcy",
                    null,
                ) ?: return@ActionEvent
            val imageUri = Uri.parse(path)
            ShareUtils.shareUri(
                this,
                "Certyfikat odpowiedzialnego kierowcy.",
                imageUri,
            )
          }
        }
      }
    }
  }

  // ---------- backend ----------

  private fun refreshBeginQuest() {
    // The screen shows Award while the request runs and switches to NoAward once questions arrive,
    // while a failure leaves Award under the dialog.
    viewModelScope.launch {
      setState(QuizOutcome.Award)
      when (val begin = repository.fetch(appView)) {
        is QuizBeginUseCase.BeginResult.Failed -> {
          setEffect {
            QuizDialogEvent.Confirm(
                titleRes = null,
                messageRes = begin.errorText,
                positiveRes = R.string.quiz_feature_try_again,
                negativeRes = R.string.quiz_feature_cancel,
                positiveAction = { setEvent { QuizAnswerState.Loading } },
                negativeAction = { setEvent { QuizAnswerState.Initial } },
            )
          }
        }

        is QuizBeginUseCase.BeginResult.Loaded -> {
          certified = begin.alreadySolved
          questions = begin.questions
          quizType = begin.quizType
          if (certified) {
            message.postValue(begin.certificateUrl)
          }
          setState(QuizOutcome.NoAward)
        }
      }
    }
  }

  private fun refreshFinishQuest() {
    viewModelScope.launch {
      setState(QuizOutcome.Award)
      // Counts come only from recorded answers, one per question id.
      val correct = answers.count { it.value.isCorrect }
      val incorrect = answers.count { !it.value.isCorrect }
      // Integer division truncates, e.g. 7 correct of 9 gives 700 / 9 = 77.
      percent.value = correct * 100 / questions.size
      when (val finish = finishRepository.fetch(appView, correct, incorrect)) {
        is QuizFinishUseCase.FinishResult.Failed -> {
          setEffect {
            QuizDialogEvent.Confirm(
                titleRes = null,
                messageRes = finish.errorText,
                positiveRes = R.string.quiz_feature_try_again,
                negativeRes = null,
                positiveAction = { setEvent { QuizAnswerState.Finished } },
                negativeAction = {},
            )
          }
        }

        is QuizFinishUseCase.FinishResult.Finished -> {
          // OK and already-granted both end in Pending, but only OK posts a certificate URL, low
          // results end in Unknown, and any other status leaves the screen at Award.
          when (finish.status) {
            QuizFinishStatus.OK_QUIZ_FINISH -> {
              setState(QuizOutcome.Pending)
              message.postValue(finish.certificateUrl)
              TrackingEvent.create(1)
                  .putInt("current_screen", 301)
                  .putInt("question_view", 10)
                  .putString("police_info_view_type", "passed")
                  .send()
            }

            QuizFinishStatus.AWARD_ALREADY_GRANTED -> {
              setState(QuizOutcome.Pending)
              TrackingEvent.create(1)
                  .putInt("current_screen", 301)
                  .putInt("question_view", 10)
                  .putString("police_info_view_type", "passed")
                  .send()
            }

            QuizFinishStatus.LOW_RESULT_TO_AWARD -> {
              setState(QuizOutcome.Unknown)
              TrackingEvent.create(1)
                  .putInt("current_screen", 301)
                  .putInt("question_view", 10)
                  .putString("police_info_view_type", "not passed")
                  .send()
            }

            else -> {} // nic
          }
        }
      }
    }
  }

  // ---------- plumbing ----------

  private fun subscribeToEvents() {
    viewModelScope.launch { events.collect { handleEvent(it) } }
  }

  /**
   * The builder runs right away on the caller's thread, while the send happens in a launched
   * coroutine so the caller never waits for a collector.
   */
  fun setEffect(builder: () -> QuizDialogEvent) {
    val effect = builder()
    viewModelScope.launch { _effect.send(effect) }
  }

  /**
   * handleEvent does not run inline here; it runs later in the collector coroutine started by
   * subscribeToEvents.
   */
  fun setEvent(builder: () -> QuizAnswerState) {
    val event = builder()
    viewModelScope.launch { _events.emit(event) }
  }

  fun setState(quizOutcome: QuizOutcome) {
    // An equal outcome is not written again, so observers see no repeated value.
    if (_state.value != quizOutcome) {
      _state.value = quizOutcome
    }
  }
}
