/*
 * Shows a progress dialog with a message that the user cannot dismiss. newInstance stores the
 * message in the fragment arguments, and onCreateDialog reads it back to fill the inflated layout,
 * so the text survives fragment recreation.
 */
package app.ui.dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import pl.lorletix.pelnodex.mobi.android.core.R

class LoadingDialogFragment : DialogFragment() {
    companion object {
        const val TAG = "LoadingDialogFragment"
        private const val ARG_TITLE = "title"
        private const val ARG_MESSAGE = "message"

        fun newInstance(message: String): LoadingDialogFragment {
            val args = Bundle()

            args.putString(ARG_MESSAGE, message)
            val fragment = LoadingDialogFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // newInstance never puts ARG_TITLE, so title is null here unless the arguments are filled
        // some other way, and the dialog then has no title.
        val title = arguments?.getString(ARG_TITLE)
        val message = arguments?.getString(ARG_MESSAGE)
        val messageView = LayoutInflater.from(context)
                .inflate(R.layout.dialog_loading, null, false)
                .also {
                    it.findViewById<TextView?>(R.id.loadingDialogMessage)?.text = message
                }

        val builder = AlertDialog.Builder(requireContext(), R.style.LightDialogStyle)
                .setTitle(title)
                .setView(messageView)

        return builder
                .create()
                .apply {
                    // Both the dialog's outside-touch flag and the fragment's isCancelable are
                    // cleared, so neither a tap outside nor the back key dismisses it; the owner
                    // has to dismiss it in code.
                    setCanceledOnTouchOutside(false)
                    this@LoadingDialogFragment.isCancelable = false
                }
    }
}
