/*
 * Shows a screen with one action button, which sends the host activity either onQuizFinished or
 * onQuizStarted. The choice depends on the solved flag passed into newInstance and read back from
 * the arguments.
 */
package app.quiz.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import app.analytics.aware.AnalyticsFragment
import evlanor.quiz.presenter.QuizFlowListener
import pl.lorletix.pelnodex.mobi.android.dashboard.R

class QuizUnavailableFragment : AnalyticsFragment() {
    override fun provideAnalyticsId(): Int {
        return 4
    }

    companion object Factory {
        const val TAG = "EvlanorQuizUnavailableFragment"
        const val ARG_QUIZ_SOLVED = "QUIZ_SOLVED"

        fun newInstance(quizFinished: Boolean): QuizUnavailableFragment {
            val fragment = QuizUnavailableFragment()
            val args = Bundle()
            args.putBoolean(ARG_QUIZ_SOLVED, quizFinished)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Cast on first use; it is null when the activity does not implement QuizFlowListener, which
     * makes the button do nothing.
     */
    val host by lazy { activity as? QuizFlowListener }
    val quizSolved by lazy { arguments?.getBoolean(ARG_QUIZ_SOLVED) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_evlanor_quiz_unavailable, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<Button>(R.id.evlanor_quiz_action_button).setOnClickListener { onActionClicked(it) }
    }

    private fun onActionClicked(view: View) {
        // If the argument is missing, the flag is null and the click is ignored; true routes to
        // onQuizFinished and false routes to onQuizStarted.
        quizSolved?.let { isQuizSolved ->
            if (isQuizSolved) {
                host?.onQuizFinished()
            } else {
                host?.onQuizStarted()
            }
        }
    }
}
