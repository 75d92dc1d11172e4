/*
 * Shows the quiz welcome layout. When the start button is tapped, it sends StartQuiz to the
 * QuizViewModel. That model is scoped to the host activity through activityViewModels, so other
 * screens of the quiz that observe it can react.
 */
package app.quiz2

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.quiz.ui2.QuizWelcomeBinding
import app.util2.fragmentViewBinding
import pl.lorletix.features.quiz.R

class QuizWelcomeFragment : Fragment(R.layout.fragment_quiz_welcome) {

    private val binding by fragmentViewBinding(QuizWelcomeBinding::bind)
    private val viewModel: QuizViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.startWelcomeButton.setOnClickListener(::onContinueClicked)
    }

    private fun onContinueClicked(view: View) {
        viewModel.setEvent { QuizAnswerState.StartQuiz }
    }
}
