/*
 * Displays one yes/no question and reports the tapped answer, together with the question's index,
 * to the hosting controller. The question text and its zero-based number travel only in the
 * argument bundle built by newInstance, so they survive recreation of the fragment.
 */
package quiz.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.cardview.widget.CardView

import app.addcar.AnalyticsEvent

import pl.lorletix.pelnodex.mobi.android.dashboard.R

class QuizQuestionFragment : BaseQuizFragment() {

    companion object {
        const val QUESTION_KEY = "question"
        const val QUESTION_NUMBER_KEY = "question_number"

        /**
         * Use this factory rather than the constructor, since both fields below are read lazily
         * from these arguments.
         */
        fun newInstance(question: String, questionNumber: Int) =
                QuizQuestionFragment().apply {
                    arguments = Bundle().apply {
                        putString(QUESTION_KEY, question)
                        putInt(QUESTION_NUMBER_KEY, questionNumber)
                    }
                }
    }

    /**
     * Null when the fragment has no arguments, in which case the question view shows empty text.
     */
    private val question by lazy { arguments?.getString(QUESTION_KEY, "") }
    /**
     * Falls back to 0 when the argument is missing, which displays as question 1.
     */
    private val questionNumber by lazy { arguments?.getInt(QUESTION_NUMBER_KEY, 0) ?: 0 }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_alko_quiz_question, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState == null) {
            AnalyticsEvent.newBuilder(1).param("current_screen", 302).param("question_id", questionNumber).send()
        }
        // The stored number is zero-based, so index 0 shows as 1/9; the total of 9 is fixed in
        // this text.
        requireView().findViewById<TextView>(R.id.questionNumberText).text = "Pytanie ${questionNumber + 1}/9"
        requireView().findViewById<TextView>(R.id.questionText).text = question
        requireView().findViewById<CardView>(R.id.yesButton).setOnClickListener(this::onYesClicked)
        requireView().findViewById<CardView>(R.id.noButton).setOnClickListener(this::onNoClicked)
    }

    /**
     * Both handlers pass the same index, so the controller knows which question received the
     * answer.
     */
    private fun onYesClicked(view: View) = controller.onAnswer(true, questionNumber)
    private fun onNoClicked(view: View) = controller.onAnswer(false, questionNumber)

}
