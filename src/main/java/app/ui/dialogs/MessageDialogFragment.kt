/*
 * Shows a message with two buttons and reports the user's choice as a local broadcast. newInstance
 * packs the message, action names, labels and an inversion flag into the arguments, and
 * onCreateDialog inflates the layout and binds text and click handlers from them. Each click sends
 * an Intent whose action is the chosen tag through LocalBroadcastManager, so listeners register
 * receivers for those actions, and then dismisses the dialog. show is skipped once the manager has
 * saved its state or is destroyed.
 */
package app.ui.dialogs

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import pl.lorletix.pelnodex.mobi.android.core.R

class MessageDialogFragment : DialogFragment() {
    companion object {
        const val TAG = "MessageDialog"
        private const val ARG_MESSAGE = "argMessage"
        private const val ARG_ACTION_POSITIVE = "actionPositive"
        private const val ARG_ACTION_NEGATIVE = "actionNegative"
        private const val ARG_POSITIVE_BUTTON_TEXT = "positiveButtonText"
        private const val ARG_NEGATIVE_BUTTON_TEXT = "negativeButtonText"
        private const val ARG_INVERTED_BUTTONS = "invertedButtons"

        /**
         * Every parameter may be null; a null tag or label is stored as is and only handled when
         * the dialog is bound.
         */
        fun newInstance(
                message: String?,
                positiveActionTag: String?,
                negativeActionTag: String?,
                positiveButtonText: String?,
                negativeButtonText: String?,
                invertedButtons: Boolean
        ): MessageDialogFragment {
            val args = Bundle()
            args.putString(ARG_MESSAGE, message)
            args.putString(ARG_ACTION_POSITIVE, positiveActionTag)
            args.putString(ARG_ACTION_NEGATIVE, negativeActionTag)
            args.putString(ARG_POSITIVE_BUTTON_TEXT, positiveButtonText)
            args.putString(ARG_NEGATIVE_BUTTON_TEXT, negativeButtonText)
            args.putBoolean(ARG_INVERTED_BUTTONS, invertedButtons)
            val fragment = MessageDialogFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialogView = LayoutInflater.from(context)
                .inflate(R.layout.dialog_message, null)
                .also {
                    bindButtons(it)
                    bindMessage(it)
                }
        // Cancellable, so back or an outside tap closes the dialog without sending any broadcast.
        return AlertDialog.Builder(requireContext(), R.style.LightDialogStyle)
                .setView(dialogView)
                .setCancelable(true)
                .create()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Committing a fragment transaction after state is saved throws IllegalStateException;
        // this check drops the dialog instead, so a caller past onSaveInstanceState gets no dialog
        // and no error.
        if (!manager.isStateSaved && !manager.isDestroyed) {
            super.show(manager, tag)
        }
    }

    private fun bindMessage(it: View?) {
        val message = requireArguments().getString(ARG_MESSAGE)
        findMessageView(it).apply {
            this?.text = message
        }
    }

    private fun findMessageView(it: View?) = it?.findViewById<TextView?>(R.id.messageDialogTextView)

    // When inverted, the two buttons swap their actions and labels
    private fun bindButtons(it: View?) {
        val invertedButtons = requireArguments().getBoolean(ARG_INVERTED_BUTTONS)

        // Example: with positive text "Yes", negative text "No" and invertedButtons true, the view
        // with the positive button id reads "No" and calls sendNegativeAction, while the other
        // reads "Yes" and calls sendPositiveAction.
        findPositiveButton(it)?.setOnClickListener {
            if (invertedButtons) {
                sendNegativeAction()
            } else {
                sendPositiveAction()
            }
        }
        findPositiveButton(it)?.text = requireArguments().getString(
                if (invertedButtons) ARG_NEGATIVE_BUTTON_TEXT else ARG_POSITIVE_BUTTON_TEXT
        )

        findNegativeButton(it)?.setOnClickListener {
            if (invertedButtons) {
                sendPositiveAction()
            } else {
                sendNegativeAction()
            }
        }
        findNegativeButton(it)?.text = requireArguments().getString(
                if (invertedButtons) ARG_POSITIVE_BUTTON_TEXT else ARG_NEGATIVE_BUTTON_TEXT
        )
    }

    private fun findPositiveButton(it: View?) =
            it?.findViewById<Button>(R.id.messageDialogPositiveButton)

    private fun findNegativeButton(it: View?) =
            it?.findViewById<Button>(R.id.messageDialogNegativeButton)

    private fun sendPositiveAction() {
        // There is no null check here, so the broadcast is sent with whatever tag was stored for
        // the positive action.
        val action = requireArguments().getString(ARG_ACTION_POSITIVE)
        val notifyIntent = Intent(action)
        LocalBroadcastManager.getInstance(requireContext())
                .sendBroadcast(notifyIntent)

        dismiss()
    }

    private fun sendNegativeAction() {
        val action = requireArguments().getString(ARG_ACTION_NEGATIVE)
        // A null negative tag makes the button only dismiss the dialog, with no broadcast.
        if (action != null) {
            val notifyIntent = Intent(action)
            LocalBroadcastManager.getInstance(requireContext())
                    .sendBroadcast(notifyIntent)
        }

        dismiss()
    }
}
