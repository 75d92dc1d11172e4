/*
 * Shows the quiz welcome screen, with a pool count and an action button, and gates entry behind a
 * one-time rules dialog. If a stored preference says the rules were accepted, the button asks the
 * host for the rules step directly; otherwise it opens the rules dialog. Accepting in the dialog
 * stores that preference and then makes the same host call, while cancelling only dismisses the
 * dialog. The dialog reports back through the RulesDialogListener methods this fragment
 * implements.
 */
package app.quiz.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import app.analytics.aware.AnalyticsFragment
import app.prefs.AppPreferencesHolder
import app.prefs.PreferenceKey2
import evlanor.quiz.presenter.QuizFlowListener
import app.evlanor.quiz.dialog.EvlanorQuizRulesDialog as QuizRulesDialog
import app.evlanor.quiz.dialog.RulesDialogListener
import pl.lorletix.pelnodex.mobi.android.dashboard.R

class QuizWelcomeFragment : AnalyticsFragment(), RulesDialogListener {
    override fun provideAnalyticsId(): Int {
        return 1
    }

    companion object Factory {
        const val TAG = "EvlanorQuizWelcomeFragment"
        const val ARG_POOL_NUMBER = "POOL_NUMBER"
        const val ARG_LINK = "LINK"

        fun newInstance(pool: Int, link: String): QuizWelcomeFragment {
            val fragment = QuizWelcomeFragment()
            val args = Bundle()
            args.putInt(ARG_POOL_NUMBER, pool)
            args.putString(ARG_LINK, link)
            fragment.arguments = args
            return fragment
        }
    }

    val link by lazy { arguments?.getString(ARG_LINK) }
    val poolNumber by lazy { arguments?.getInt(ARG_POOL_NUMBER) }
    val host by lazy { activity as? QuizFlowListener }
    /**
     * Held so the listener callbacks can dismiss the dialog; it is set again in onViewCreated
     * after the fragment is recreated.
     */
    var rulesDialog: QuizRulesDialog? = null

    override fun cancel() {
        rulesDialog?.dismiss()
    }

    override fun onAccept() {
        rulesDialog?.dismiss()
        // Saved before the host is notified, so any later click skips the dialog.
        AppPreferencesHolder.appPreferences.putBooleanPref(PreferenceKey2.EVLANOR_QUIZ_RULES_ACCEPTED, true)
        host?.onRulesRequested()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_evlanor_quiz_welcome, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A dialog restored by the child fragment manager after recreation is a different
        // instance, so it is looked up by tag and given this fragment as its listener again.
        rulesDialog = childFragmentManager.findFragmentByTag(QuizRulesDialog.getDialogTag()) as? QuizRulesDialog
        rulesDialog?.setListener(this)
        requireView().findViewById<Button>(R.id.evlanor_quiz_action_button).setOnClickListener { onActionButtonClicked(it) }
        requireView().findViewById<TextView>(R.id.evlanor_quiz_coffee_left).text = poolNumber.toString()
    }

    // Shows the rules dialog first unless the rules were already accepted.
    private fun onActionButtonClicked(view: View) {
        if (AppPreferencesHolder.appPreferences.getBooleanPref(PreferenceKey2.EVLANOR_QUIZ_RULES_ACCEPTED)) {
            host?.onRulesRequested()

        } else {
            val tag = QuizRulesDialog.getDialogTag()
            // Skips creating a second dialog when one with this tag is already added, for example
            // after a quick double tap.
            if (childFragmentManager.findFragmentByTag(tag) == null) {
                rulesDialog = QuizRulesDialog.newInstance(link)
                rulesDialog?.setListener(this)
                rulesDialog?.show(childFragmentManager, tag)
            }
        }
    }

}
