/*
 * Steps the user through the questions of a parcelled quiz model one at a time, showing two
 * shuffled answers per question and a three-step progress indicator. Choosing an answer enables
 * the next button. Pressing it reports the answer to the hosting activity's QuizFlowListener and
 * then either moves on, finishes the quiz after the last question, or opens a wrong-answer dialog.
 * Confirming that dialog shows the same question again. The current question index is the only
 * state saved across recreation, and the dialog is found again by its tag so that its callback
 * still reaches this fragment.
 */
package app.evlanor.quiz.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatRadioButton
import app.analytics.aware.AnalyticsFragment
import evlanor.quiz.presenter.QuizFlowListener
import app.evlanor.quiz.dialog.EvlanorQuizWrongAnswerDialog as WrongAnswerDialog
import app.evlanor.quiz.dialog.WrongAnswerDialogListener
import java.util.Collections
import pl.lorletix.pelnodex.mobi.android.dashboard.R
import pl.lorletix.pelnodex.mobi.android.dashboard.coupons.quiz.model.EvlanorQuizModel
import pl.lorletix.pelnodex.mobi.android.dashboard.coupons.quiz.model.Question

class QuizQuestionsFragment : AnalyticsFragment(), WrongAnswerDialogListener {

    companion object Factory {
        const val TAG = "EvlanorQuizQuestionsFragment"
        const val KEY_CURRENT = "CURRENT"

        /**
         * Stores the model under the same key that modelLazy reads, so a fragment created without
         * this factory has no model and fails on its first access to model.
         */
        fun newInstance(model: EvlanorQuizModel): QuizQuestionsFragment {
            val fragment = QuizQuestionsFragment()
            val arguments = Bundle()
            arguments.putParcelable("EvlanorQuizModel", model)
            fragment.setArguments(arguments)
            return fragment
        }
    }

    /**
     * The activity is cast on first use and the result is kept, even when it is null. If the host
     * does not implement QuizFlowListener, every listener call is skipped.
     */
    private val activityLazy = lazy { activity as? QuizFlowListener }

    private val modelLazy = lazy {
        arguments?.getParcelable<EvlanorQuizModel>("EvlanorQuizModel")!!
    }

    val listener: QuizFlowListener?
        get() = activityLazy.value

    val model: EvlanorQuizModel
        get() = modelLazy.value

    /**
     * Zero-based position in model.questions. It is saved under KEY_CURRENT and shown to the user
     * and to the listener as currentIndex + 1.
     */
    var currentIndex = 0
    var dialog: WrongAnswerDialog? = null

    /**
     * Throws if currentIndex is past the end of the list, which is why currentIndex is only
     * increased when another question exists.
     */
    private val question: Question
        get() = model.questions[currentIndex]

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.fragment_evlanor_quiz_question,
            container,
            false
        )
    }

    private fun restoreState(savedInstanceState: Bundle?) {
        if (savedInstanceState != null && savedInstanceState.containsKey(KEY_CURRENT)) {
            currentIndex = savedInstanceState.getInt(KEY_CURRENT)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt(KEY_CURRENT, currentIndex)
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before showCurrentQuestion so that a recreated fragment shows the saved
        // question rather than the first one.
        restoreState(savedInstanceState)
        // After recreation, a dialog that was showing is restored by the child fragment manager
        // without a listener, so it is looked up by tag and reconnected here.
        dialog = childFragmentManager
            .findFragmentByTag(WrongAnswerDialog.getDialogTag()) as? WrongAnswerDialog
        dialog?.setListener(this)
        requireView().findViewById<TextView>(R.id.evlanor_quiz_next_button)
            .setOnClickListener { checkAnswer() }
        requireView().findViewById<RadioGroup>(R.id.evlanor_quiz_answers)
            .setOnCheckedChangeListener { group, checked -> updateNextButton() }
        showCurrentQuestion()
    }

    private fun showCurrentQuestion() {
        // Reorders the answer list inside the model itself, so the positions checkAnswer uses are
        // those of the latest shuffle. A question shown again after a wrong answer gets a new
        // order.
        Collections.shuffle(question.answers)
        updateStepIndicators()
        bindQuestion()
        updateNextButton()
    }

    /**
     * Called by the wrong-answer dialog. The index is unchanged, so the same question is bound
     * again with a new answer order and no selection.
     */
    override fun onOk() {
        dialog?.dismiss()
        showCurrentQuestion()
    }

    private fun checkAnswer() {
        // The next button is disabled while nothing is checked, so a checked button is expected
        // here. Its position among the group's children is taken as the answer's position in the
        // list.
        val checkedAnswerId = requireView().findViewById<RadioGroup>(R.id.evlanor_quiz_answers)
            .checkedRadioButtonId
        val checkedAnswerUI = requireView().findViewById<RadioGroup>(R.id.evlanor_quiz_answers)
            .findViewById<RadioButton>(checkedAnswerId)
        val index = requireView().findViewById<RadioGroup>(R.id.evlanor_quiz_answers)
            .indexOfChild(checkedAnswerUI)
        val correct = question.answers[index].isCorrect
        // Every submission is reported, right or wrong, with a 1-based number: the third question
        // (currentIndex 2) is sent as 3.
        listener?.onAnswerSubmitted(
            model.id,
            question.id,
            currentIndex + 1,
            correct
        )
        if (correct) {
            // With three questions, a correct answer at currentIndex 2 gives 3 == 3, which ends
            // the quiz without moving the index.
            if (model.questions.size == currentIndex + 1) {
                listener?.onQuizFinished()
            } else {
                currentIndex++
                showCurrentQuestion()
            }
        } else {
            val fragmentManager = childFragmentManager
            // Showing is skipped when a dialog with this tag is already attached, so a second tap
            // does not stack dialogs.
            if (fragmentManager.findFragmentByTag(WrongAnswerDialog.getDialogTag()) == null) {
                val dialog = WrongAnswerDialog.newInstance()
                this.dialog = dialog
                dialog?.setListener(this)
                this.dialog?.show(childFragmentManager, WrongAnswerDialog.getDialogTag())
            }
        }
    }

    private fun bindQuestion() {
        requireView().findViewById<TextView>(R.id.evlanor_quiz_question).text = question.text
        // Clearing the check makes the user choose again and, with the following updateNextButton
        // call, leaves the next button disabled. Only the first two answers are bound, so each
        // question needs at least two.
        requireView().findViewById<RadioGroup>(R.id.evlanor_quiz_answers).clearCheck()
        requireView().findViewById<AppCompatRadioButton>(R.id.evlanor_quiz_answer1).text =
            question.answers[0].text
        requireView().findViewById<AppCompatRadioButton>(R.id.evlanor_quiz_answer2).text =
            question.answers[1].text
    }

    /**
     * Enabled state and alpha follow whether an answer is checked. The label reads send on the
     * last question and next otherwise; with three questions, that means send only at currentIndex
     * 2.
     */
    private fun updateNextButton() {
        if (requireView().findViewById<RadioGroup>(R.id.evlanor_quiz_answers)
                .checkedRadioButtonId != -1
        ) {
            requireView().findViewById<TextView>(R.id.evlanor_quiz_next_button).isEnabled = true
            requireView().findViewById<TextView>(R.id.evlanor_quiz_next_button).alpha = 1f
        } else {
            requireView().findViewById<TextView>(R.id.evlanor_quiz_next_button).isEnabled = false
            requireView().findViewById<TextView>(R.id.evlanor_quiz_next_button).alpha = 0.3f
        }
        if (model.questions.size == currentIndex + 1) {
            requireView().findViewById<TextView>(R.id.evlanor_quiz_next_button).text = getString(R.string.send)
        } else {
            requireView().findViewById<TextView>(R.id.evlanor_quiz_next_button).text = getString(R.string.next_text)
        }
    }

    private fun updateStepIndicators() {
        requireView().findViewById<TextView>(R.id.evlanor_quiz_question_number).text =
            getString(R.string.question_number, currentIndex + 1)
        // Steps before the current one show as done, the current step as current, and later steps
        // as undone. Any index of 2 or more marks step 3 as current.
        if (currentIndex == 0) {
            requireView().findViewById<ImageView>(R.id.evlanor_quiz_question_step1)
                .setImageResource(R.drawable.ic_evlanor_quiz_question_current)
            requireView().findViewById<ImageView>(R.id.evlanor_quiz_question_step2)
                .setImageResource(R.drawable.ic_evlanor_quiz_question_undone)
            requireView().findViewById<ImageView>(R.id.evlanor_quiz_question_step3)
                .setImageResource(R.drawable.ic_evlanor_quiz_question_undone)
        } else if (currentIndex == 1) {
            requireView().findViewById<ImageView>(R.id.evlanor_quiz_question_step1)
                .setImageResource(R.drawable.ic_evlanor_quiz_question_done)
            requireView().findViewById<ImageView>(R.id.evlanor_quiz_question_step2)
                .setImageResource(R.drawable.ic_evlanor_quiz_question_current)
            requireView().findViewById<ImageView>(R.id.evlanor_quiz_question_step3)
                .setImageResource(R.drawable.ic_evlanor_quiz_question_undone)
        } else {
            requireView().findViewById<ImageView>(R.id.evlanor_quiz_question_step1)
                .setImageResource(R.drawable.ic_evlanor_quiz_question_done)
            requireView().findViewById<ImageView>(R.id.evlanor_quiz_question_step2)
                .setImageResource(R.drawable.ic_evlanor_quiz_question_done)
            requireView().findViewById<ImageView>(R.id.evlanor_quiz_question_step3)
                .setImageResource(R.drawable.ic_evlanor_quiz_question_current)
        }
    }

    override fun provideAnalyticsId(): Int {
        return 2
    }
}
