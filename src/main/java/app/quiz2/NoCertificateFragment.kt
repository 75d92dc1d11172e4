/*
 * Shows the quiz score when no certificate was earned and lets the user retry. It shares
 * QuizViewModel with its activity and renders percent into the title. The try-again button sends a
 * Retry event through that view model.
 */
package app.quiz2

import android.os.Bundle
import android.text.SpannableString
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.quiz.ui2.QuizNoCertificateBinding
import app.util2.fragmentViewBinding
import pl.lorletix.features.quiz.R

class NoCertificateFragment : Fragment(R.layout.fragment_quiz_no_certificate) {
    private val binding by fragmentViewBinding(QuizNoCertificateBinding::bind)
    private val viewModel: QuizViewModel by activityViewModels()

    private fun dispatchRetryEvent() {
        viewModel.setEvent { QuizAnswerState.Retry }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tied to viewLifecycleOwner, so updates follow the view's lifetime. For example, a
        // percent of 75 is passed to the string as "75%".
        viewModel.percent.observeValue(viewLifecycleOwner) { percent ->
            binding.title.text = SpannableString(getString(R.string.quiz_no_certificate_text, "$percent%"))
        }

        binding.tryAgainButton.setOnClickListener {
            dispatchRetryEvent()
        }
    }
}
