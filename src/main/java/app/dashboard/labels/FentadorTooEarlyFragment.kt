/*
 * Collects a phone number and an email address on a contact form, checks both with their
 * validators when the send button is tapped, and moves the purchase flow on only if both pass. The
 * view model gets the two texts through sendTooEarlyRequest and is then set to the
 * PROTECTION_START step. Each field's error message and focus are managed by its own show and
 * clear helpers.
 */
package app.dashboard.labels

import android.os.Bundle
import android.view.View
import app.dashboard.binding.EmailPhoneVerificationBinding as FragmentFentadorTooEarlyBinding
import app.insurance.purchase.PurchaseStep
import app.util2.fragmentViewBinding
import com.google.android.material.textfield.TextInputLayout
import pl.lorletix.pelnodex.mobi.android.common.validate.EmailValidator
import pl.lorletix.pelnodex.mobi.android.common.validate.PhoneValidator
import pl.lorletix.pelnodex.mobi.android.dashboard.R

/**
 * Ekran wymuszający poprawne podanie danych kontaktowych
 */
class FentadorTooEarlyFragment : BaseOfferFragment(R.layout.fragment_fentador_too_early) {

    companion object {
        fun newInstance(): FentadorTooEarlyFragment = FentadorTooEarlyFragment()
    }

    private val binding: FragmentFentadorTooEarlyBinding by fragmentViewBinding(FragmentFentadorTooEarlyBinding::bind)

    override val screenId = 4310L

    val emailValidator = EmailValidator()
    val phoneValidator = PhoneValidator()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            send.setOnClickListener { onSubmitClicked(it) }
        }
    }

    /**
     * The request goes out before the step changes, so it is issued while this screen is still the
     * current step.
     */
    private fun onSubmitClicked(view: View) {

        if (!validateForm()) return

        offerViewModel.sendTooEarlyRequest(binding.phoneNumberEditText.text.toString(), binding.emailEditText.text.toString())
        offerViewModel.step.setValue(PurchaseStep.PROTECTION_START)
    }

    /**
     * Any earlier message is cleared before the new one is set. The field takes focus, so
     * whichever field is checked last keeps the focus.
     */
    private fun showEmailError(error: Int) {
        binding.emailLayout.error = null
        binding.emailLayout.error = getString(error)
        binding.emailEditText.requestFocus()
    }

    private fun showPhoneError(error: Int) {
        binding.phoneNumberLayout.error = null
        binding.phoneNumberLayout.error = getString(error)
        binding.phoneNumberEditText.requestFocus()
    }

    private fun clearError(textInputLayout: TextInputLayout) {
        textInputLayout.error = null
    }

    /**
     * A valid address removes any error left from an earlier attempt, so a corrected field stops
     * showing its old message.
     */
    private fun validateEmail() : Boolean {
        if (emailValidator.isValid(binding.emailEditText.text.toString()).not()) {
            showEmailError(emailValidator.errorResId)
            return false
        } else {
            clearError(binding.emailLayout)
            return true
        }
    }

    private fun validatePhone() : Boolean {
        if (phoneValidator.isValid(binding.phoneNumberEditText.text.toString()).not()) {
            showPhoneError(phoneValidator.errorResId)
            return false
        } else {
            clearError(binding.phoneNumberLayout)
            return true
        }
    }

    /**
     * Phone is checked before email. If both are invalid, both show errors, and the email field
     * ends up focused because its check runs last.
     */
    private fun validateForm() : Boolean {
        var totalSuccess = true

        // Both validators always run, so each field shows its own error
        totalSuccess = validatePhone() && totalSuccess
        totalSuccess = validateEmail() && totalSuccess

        return totalSuccess
    }

}
