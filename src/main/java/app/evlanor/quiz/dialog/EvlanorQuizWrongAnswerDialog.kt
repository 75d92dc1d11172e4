/*
 * Shows a wrong-answer dialog with a single OK view that outside touches do not dismiss. A tap on
 * OK calls onOk on the listener given to setListener. The listener is kept only in a field, and
 * the arguments bundle is created empty. Without a listener, the tap does nothing.
 */
package app.evlanor.quiz.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import pl.lorletix.pelnodex.mobi.android.dashboard.R

class EvlanorQuizWrongAnswerDialog : DialogFragment() {
    private var listener: WrongAnswerDialogListener? = null

    /**
     * Call this before the user taps OK, or the tap is lost.
     */
    fun setListener(listener: WrongAnswerDialogListener?) {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_evlanor_quiz_wrong_answer, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dialog?.setCanceledOnTouchOutside(false)

        requireView().findViewById<TextView>(R.id.evlanor_quiz_ok).setOnClickListener { onOkClick(it) }
    }

    fun getListener(): WrongAnswerDialogListener? {
        return listener
    }

    private fun onOkClick(view: View) {
        getListener()?.onOk()
    }

    companion object {
        private val TAG = "EvlanorQuizWrongAnswerDialog"

        fun getDialogTag(): String {
            return TAG
        }

        /**
         * The arguments bundle is created empty, so this dialog carries no state in its arguments.
         */
        fun newInstance(): EvlanorQuizWrongAnswerDialog {
            val arguments = Bundle()
            val dialog = EvlanorQuizWrongAnswerDialog()

            dialog.arguments = arguments
            return dialog
        }
    }
}
