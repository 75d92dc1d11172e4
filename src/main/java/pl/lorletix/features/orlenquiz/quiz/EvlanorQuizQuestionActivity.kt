/*
 * Walks the user through an array of questions taken from the launching intent, one at a time,
 * showing each question's answers as single-choice radio rows in a RecyclerView. Pressing next
 * reports the chosen answer's index and the time spent to QuizAnalytics, then advances only if the
 * correct answer is selected, otherwise it shows a snackbar. After the last question it calls the
 * view model's startQuizIfReady with the status extra. The view model's status events either show
 * a network error for UNKNOWN or open the congratulations screen and finish. The current index
 * survives recreation through the saved state.
 */
package pl.lorletix.features.orlenquiz.quiz

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.radiobutton.MaterialRadioButton
import app.quiz.BR
import app.quiz.answer.AnswerItem
import app.quiz.answer.QuizViewModel
import app.quiz.ui.ItemQuizRadioBinding
import app.ui.widgets.BaseActivity
import app.messages.showSnackbar
import messages.zipper.ClaimResult
import messages.zipper.Question2
import pl.lorletix.features.orlenquiz.EvlanorQuizCongratulationsActivity
import pl.lorletix.features.orlenquiz.QuizAnalytics
import pl.lorletix.features.orlenquiz.R
import pl.lorletix.libraries.utils.kotlin.lazyIntentExtra
import androidx.lifecycle.ViewModelProviders
import androidx.databinding.ObservableArrayList
import com.github.nitrico.lastadapter.LastAdapter
import com.github.nitrico.lastadapter.Type
import kotlinx.android.synthetic.main.orlen_quiz_activity.*

class EvlanorQuizQuestionActivity : BaseActivity() {

    private val viewModel by lazy { ViewModelProviders.of(this).get(QuizViewModel::class.java) }

    private val quizStatus: ClaimResult

            by lazyIntentExtra(EXTRA_QUIZ_STATUS_KEY)

    private val questions: Array<Question2> by lazyIntentExtra(EXTRA_QUESTIONS_KEY)

    // -1 means no question shown yet; showNextQuestion increments before reading, so its first
    // call shows index 0.
    private var currentIndex = -1
    // Shared by the adapter and the question logic; refilled for every question, with each item's
    // isSelected mirroring its radio button.
    private val answers = ObservableArrayList<AnswerItem>()

    // Reset on each submit, so the time reported per answer is the span since the previous submit,
    // or since creation for the first one.
    private var startTime = System.currentTimeMillis()

    private fun showNextQuestion() {
        // With 5 questions, answering index 4 makes 4 + 1 == 5, so the index stays put and the
        // view model is called instead.
        if (currentIndex + 1 == questions.size) {
            viewModel.startQuizIfReady(quizStatus)
        } else {
            currentIndex++

            nextButton.isEnabled = false
            // One-based, so the first question fills one step.
            quizSteps.progress = currentIndex + 1

            val question = questions[currentIndex]
            questionText.text = question.content
            answers.clear()
            // New items all start unselected, so Next stays disabled until a radio is checked.
            answers.addAll(question.answers.map { AnswerItem(it.text, it.isCorrect, false) })
        }
    }

    private fun submitAnswer() {
        val time = System.currentTimeMillis() - startTime
        startTime = System.currentTimeMillis()

        with(questions[currentIndex]) {
            // Next is only enabled after a check, so this is normally a real index rather than -1.
            val index = this@EvlanorQuizQuestionActivity.answers.indexOfFirst { it.isSelected }
            QuizAnalytics.addAnswer(this.questionId, index, time)

            // Only the first correct answer counts, and a question with none makes first throw
            // NoSuchElementException.
            this@EvlanorQuizQuestionActivity.answers.first { it.isCorrect }.run {
                if (this.isSelected)
                    showNextQuestion()
                else
                    showSnackbar(R.string.wrong_answer)
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The close button also routes here, so both exits send the collected analytics.
        QuizAnalytics.send()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(STATE_CURRENT_INDEX, currentIndex)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.evlanor_quiz_activity)
        // Set before the first question is shown, because setting max rebuilds the steps and
        // resets progress to 0.
        quizSteps.max = questions.size
        closeButton.setOnClickListener { onBackPressed() }
        nextButton.setOnClickListener { submitAnswer() }

        viewModel.run {
            loading.observe(this@EvlanorQuizQuestionActivity) {
                showProgress(it)
            }
            statusEvents.observe(this@EvlanorQuizQuestionActivity) {
                // UNKNOWN is treated as a network failure and keeps the user on the current
                // screen.
                if (it == ClaimResult.UNKNOWN) {
                    showSnackbar(R.string.autostop_network_fail)
                    return@observe
                }

                val congratulationsIntent = Intent(this@EvlanorQuizQuestionActivity, EvlanorQuizCongratulationsActivity::class.java)
                congratulationsIntent.putExtra(EXTRA_QUIZ_STATUS_KEY, it)
                startActivity(congratulationsIntent)
                // Finishing removes the quiz from the back stack once the result screen is open.
                finish()
            }
        }

        // Stores one less than the saved index (or 0), clamped first, because showNextQuestion
        // increments before use; a saved 2 becomes 1 and shows question 2 again with a fresh,
        // unselected answer list.
        currentIndex = (savedInstanceState?.getInt(STATE_CURRENT_INDEX) ?: 0).coerceAtLeast(0) - 1
        showNextQuestion()

        answersRecycler.layoutManager = LinearLayoutManager(this)
        LastAdapter(answers, BR.answer)
                .map<AnswerItem, ItemQuizRadioBinding>(
                        AnswerItem::class.java, Type<ItemQuizRadioBinding>(R.layout.item_quiz_radio, null).apply {
                    onCreate {
                        (it.itemView as MaterialRadioButton).setOnCheckedChangeListener { _, isChecked ->
                            if (!isChecked) return@setOnCheckedChangeListener
                            nextButton.isEnabled = true
                            // Enforces a single choice: the previously selected item is cleared
                            // and its row refreshed so its radio unchecks, then the tapped item is
                            // marked.
                            val index = answers.indexOfFirst { it.isSelected }
                            answers.getOrNull(index)?.isSelected = false
                            answersRecycler.adapter?.notifyItemChanged(index)
                            it.binding.answer?.isSelected = isChecked
                        }
                    }
                }
                ).into(answersRecycler)
    }

    override fun provideAnalyticsId() = -1

    companion object {
        const val EXTRA_QUESTIONS_KEY = "EXTRA_QUESTIONS"
        const val EXTRA_QUIZ_STATUS_KEY = "EXTRA_QUIZ_STATUS"
        private const val STATE_CURRENT_INDEX = "STATE_CURRENT_INDEX"
    }


}
