/*
 * Shows one single-choice quiz question from the activity-shared QuizViewModel and submits the
 * chosen answer. Each question update rebuilds one radio button per answer and records it in
 * answerButtons. The next button reads that map to find the checked answer and sends it as an
 * Answered event. A separate observer fills the counter from questionPosition.
 */
package app.quiz2

import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.RadioButton
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.quiz.model.QuizAnswer
import app.quiz.ui2.QuizQuestionBinding
import app.util2.fragmentViewBinding
import com.google.android.material.radiobutton.MaterialRadioButton
import pl.lorletix.features.quiz.R

class OneChoiceQuestionFragment: Fragment(R.layout.fragment_quiz_one_choice_question) {

    private val binding by fragmentViewBinding(QuizQuestionBinding::bind)

    private val viewModel: QuizViewModel by activityViewModels()

    /**
     * Maps each answer to its button so the selection can be turned back into a QuizAnswer. It is
     * rebuilt for every question.
     */
    private val answerButtons = mutableMapOf<QuizAnswer, RadioButton>()

    private fun observeCounter() {
        // A pair such as (3, 10) fills the counter string with 3 and 10.
        viewModel.questionPosition
            .observeValue(viewLifecycleOwner) { (numberOfQuestion, total) ->
                binding.counter.text = getString(R.string.quiz_one_question_counter, numberOfQuestion, total)
            }
    }

    private fun observeQuestion() {
        viewModel.currentQuestion
            .observeValue(viewLifecycleOwner) { question ->
                question?.let {
                    // Clearing the views and the map first keeps the previous question's buttons
                    // from lingering or being submitted.
                    binding.answerRadioGroup.removeAllViews()
                    answerButtons.clear()

                    binding.questionText.text = question.content
                    question.answers.forEach { answer ->
                        MaterialRadioButton(ContextThemeWrapper(requireContext(), R.style.Quiz_Theme)).apply {
                            // Each button needs its own id so the RadioGroup can keep only one
                            // checked at a time.
                            id = View.generateViewId()
                            text = answer.content
                            answerButtons[answer] = this
                            binding.answerRadioGroup.addView(this)
                        }
                    }
                }
            }
    }

    private fun submitAnswer() {
        viewModel.setEvent {
            // Null when no button is checked, so Answered can carry no answer.
            val selectedAnswer = answerButtons.filter { it.value.isChecked }.keys.firstOrNull()
            QuizAnswerState.Answered(selectedAnswer)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeQuestion()
        observeCounter()

        binding.nextButton.setOnClickListener {
            submitAnswer()
        }
    }

}
