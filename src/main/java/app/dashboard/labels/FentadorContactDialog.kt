/*
 * Asks for a phone number in a dialog and hands it to the activity-scoped FentadorViewModel once
 * PhoneValidator accepts it. An invalid number shows the validator's error on the input layout and
 * keeps the dialog open. A valid one clears that error, sends the number and dismisses the dialog.
 */
package app.dashboard.labels

import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import app.dashboard.binding.ContactDialogBinding
import app.insurance.fentador.viewmodel.FentadorViewModel
import app.util2.fragmentViewBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import com.google.android.material.textfield.TextInputLayout
import pl.lorletix.pelnodex.mobi.android.common.validate.PhoneValidator
import pl.lorletix.pelnodex.mobi.android.dashboard.R

class FentadorContactDialog : DialogFragment(R.layout.fragment_dialog_contact) {

    private val binding: ContactDialogBinding by fragmentViewBinding(ContactDialogBinding::bind)

    /**
     * Scoped to the host activity, so the number reaches the same view model instance that the
     * activity and its other fragments get from activityViewModels.
     */
    private val viewModel: FentadorViewModel by activityViewModels()

    private val phoneValidator = PhoneValidator()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.save.setOnClickListener(::onSubmitClicked)
    }

    private fun onSubmitClicked(_view: View) {
        if (!isPhoneValid()) return

        viewModel.sendContactNumber(binding.phoneEditText.text.toString())
        dismiss()
    }

    private fun isPhoneValid(): Boolean {
        if (!phoneValidator.isValid(binding.phoneEditText.text.toString())) {
            showPhoneError(phoneValidator.errorResId)
            return false
        }
        clearInputError(binding.phoneInputLayout)
        return true
    }

    private fun showPhoneError(@StringRes errorRes: Int) {
        binding.phoneInputLayout.error = null
        binding.phoneInputLayout.error = getString(errorRes)
        // Focus moves to the field so the user can correct the number straight away.
        binding.phoneEditText.requestFocus()
    }

    private fun clearInputError(inputLayout: TextInputLayout) {
        inputLayout.error = null
    }

}
