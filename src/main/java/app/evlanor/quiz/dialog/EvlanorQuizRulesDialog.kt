/*
 * Shows a rules-acceptance dialog that outside touches do not dismiss. newInstance puts an
 * optional link into the fragment arguments under LINK. onViewCreated wires the accept, cancel,
 * link and checkbox views. Accept and cancel taps go to the listener passed to setListener, and a
 * link tap hands the link to PDFDownloader. The listener lives only in a field and not in the
 * arguments, so it must be set on each instance before taps can reach it.
 */
package app.evlanor.quiz.dialog

import android.annotation.SuppressLint
import android.app.DownloadManager
import android.content.Context
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.fragment.app.DialogFragment
import pl.lorletix.libraries.actions.utils.PDFDownloader
import pl.lorletix.pelnodex.mobi.android.dashboard.R

class EvlanorQuizRulesDialog : DialogFragment() {
    /**
     * Read from the arguments on first access and then cached; it is null when there are no
     * arguments or no LINK entry.
     */
    private val linkArgument: String? by lazy {
        arguments?.getString(LINK)
    }

    /**
     * When this is null, accept and cancel taps do nothing.
     */
    private var listener: RulesDialogListener? = null

    fun setListener(listener: RulesDialogListener?) {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_evlanor_quiz_accept_rules, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dialog?.setCanceledOnTouchOutside(false)

        requireView().findViewById<TextView>(R.id.evlanor_quiz_accept_regulations).setOnClickListener { onAcceptClick(it) }
        requireView().findViewById<TextView>(R.id.evlanor_quiz_cancel_regulations).setOnClickListener { onCancelClick(it) }

        // This assignment replaces all existing paint flags with only the underline flag, rather
        // than adding to them.
        requireView().findViewById<TextView>(R.id.evlanor_quiz_regulation_link).paintFlags = Paint.UNDERLINE_TEXT_FLAG
        requireView().findViewById<TextView>(R.id.evlanor_quiz_regulation_link).setOnClickListener { onLinkClick(it) }

        requireView().findViewById<AppCompatCheckBox>(R.id.evlanor_quiz_regulation_checkbox)
            .setOnCheckedChangeListener { buttonView, isChecked -> onCheckedChanged(buttonView, isChecked) }
    }

    fun getLink(): String? {
        return linkArgument
    }

    fun getListener(): RulesDialogListener? {
        return listener
    }

    @SuppressLint("UseRequireInsteadOfGet")
    private fun onLinkClick(view: View) {
        // The !! throws if the fragment is not attached to an activity when the link is tapped. A
        // null context gives a null DownloadManager here, because the cast is nullable.
        val downloader = PDFDownloader(getActivity()!!, context?.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager?)

        // With a null link, the downloader is built but nothing is passed to it.
        getLink()?.let { link ->
            downloader.downloadFile(link)
        }
    }

    private fun onAcceptClick(view: View) {
        getListener()?.onAccept()
    }

    private fun onCancelClick(view: View) {
        getListener()?.cancel()
    }

    // The accept button is only usable while the rules checkbox is checked
    private fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // Each change sets both the enabled state and the alpha. Unchecking disables the view and
        // dims it to 0.3 opacity, and checking restores both. Before the first change, the state
        // comes from the layout.
        if (isChecked) {
            requireView().findViewById<TextView>(R.id.evlanor_quiz_accept_regulations).isEnabled = true
            requireView().findViewById<TextView>(R.id.evlanor_quiz_accept_regulations).alpha = 1f
        } else {
            requireView().findViewById<TextView>(R.id.evlanor_quiz_accept_regulations).isEnabled = false
            requireView().findViewById<TextView>(R.id.evlanor_quiz_accept_regulations).alpha = 0.3f
        }
    }

    companion object {
        private val TAG = "EvlanorQuizRulesDialog"

        private const val LINK = "LINK"

        /**
         * Returns the same fixed string for every instance.
         */
        fun getDialogTag(): String {
            return TAG
        }

        /**
         * A null link is stored as is; getLink then returns null, and link taps do nothing.
         */
        fun newInstance(link: String?): EvlanorQuizRulesDialog {
            val arguments = Bundle()
            val dialog = EvlanorQuizRulesDialog()

            arguments.putString(LINK, link)
            dialog.arguments = arguments
            return dialog
        }
    }
}
