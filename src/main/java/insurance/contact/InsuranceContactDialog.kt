/*
 * Shows a dialog that asks for a phone number, validates it as the user types, and on confirmation
 * sends a call event to a view model it shares with its grandparent fragment. The field's
 * PhoneNumberWatcher reports each formatted edit to textWatcher, which sets or clears the layout's
 * error. Once the dialog is shown, the positive button's click listener is replaced, so an invalid
 * number keeps the dialog open instead of closing it.
 */
package insurance.contact

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import app.device.TextHelper
import app.insurance.kiosk.viewmodel.InsuranceViewModel
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputLayout
import pl.lorletix.pelnodex.mobi.android.common.validate.PhoneValidator
import pl.lorletix.pelnodex.mobi.android.dashboard.R

private const val TAG = "InsuranceContactDialog.TAG"

class InsuranceContactDialog : DialogFragment() {

    /**
     * The view model is scoped to the parent of the parent fragment, so the dialog must be hosted
     * two fragment levels deep; requireParentFragment throws otherwise.
     */
    private val viewModel: InsuranceViewModel by viewModels(
        ownerProducer = { requireParentFragment().requireParentFragment() }
    )

    private lateinit var phoneInputLayout: TextInputLayout
    private val phoneValidator: PhoneValidator by lazy { PhoneValidator() }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialogView = LayoutInflater.from(context).inflate(R.layout.insurance_dialog_contact, null)

        setupPhoneInput(dialogView)

        val dialogBuilder = MaterialAlertDialogBuilder(requireContext())
            .setView(dialogView)
            .setPositiveButton(R.string.insurance_order_contact, this::onPositiveButton)
            .setNegativeButton(R.string.close_text, this::onNegativeButton)

        return dialogBuilder.create().apply {
            // Setting the button's own listener after show overrides AlertDialog's default click
            // handling, which would dismiss the dialog regardless of input; from then on that
            // button calls onPositiveButtonClicked, not onPositiveButton.
            setOnShowListener { bindPositiveButton(this, it) }
        }
    }

    private fun setupPhoneInput(dialogView: View) {
        phoneInputLayout = dialogView.findViewById(R.id.phoneInputLayout)
        val phoneWatcher = TextHelper.PhoneNumberWatcher()
        phoneWatcher.setListener(textWatcher)
        phoneInputLayout.editText?.addTextChangedListener(phoneWatcher)
    }

    private fun bindPositiveButton(alertDialog: AlertDialog, dialogInterface: DialogInterface) {
        val positiveButton = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
        positiveButton.setOnClickListener(this::onPositiveButtonClicked)
    }

    private fun onPositiveButtonClicked(view: View) = submitPhone()

    private fun onPositiveButton(dialog: DialogInterface?, which: Int) = submitPhone()

    private fun onNegativeButton(dialog: DialogInterface?, which: Int) {
    }

    /**
     * Only a number that passes the validator emits CallNumberEvent and dismisses; any other input
     * leaves the dialog open with the error already shown by textWatcher.
     */
    private fun submitPhone() {
        val phone = phoneInputLayout.editText?.text.toString()
        if (phoneValidator.isValid(phone)) {
            viewModel.setEvent {
                InsuranceViewModel.UiEvent.CallNumberEvent(phone)
            }
            dialog?.dismiss()
        }
    }

    /**
     * Runs on every formatted edit, so the error updates live rather than only on submit.
     */
    private val textWatcher = object : TextHelper.PhoneInputListener {
        override fun onNumberFormatted(editable: Editable) {
            if (phoneValidator.isValid(editable.toString())) {
                phoneInputLayout.error = null
            } else {
                phoneInputLayout.error = getString(phoneValidator.errorResId)
            }
        }

        override fun onNumberComplete() {
            // no-op
        }
    }

    companion object {
        /**
         * The dialog is added under the file's TAG constant, which identifies it in the given
         * fragment manager.
         */
        fun show(fragmentManager: FragmentManager) {
            InsuranceContactDialog().show(fragmentManager, TAG)
        }
    }
}
