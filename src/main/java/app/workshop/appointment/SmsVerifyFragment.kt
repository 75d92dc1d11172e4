/*
 * Drives the SMS code step of booking a workshop appointment: it shows the code prompt with the
 * draft's address and opens the keyboard on the code field. Both buttons read the workshop id and
 * draft from the shared viewModel and hand the work to it, so the fragment only checks input and
 * toggles progress through controller.
 */
package app.workshop.appointment

import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import app.util2.KeyboardUtil
import app.util2.validate
import app.workshop.WorkshopAppointmentFragment
import app.workshop.model.SmsVerificationRequest
import kotlinx.android.synthetic.main.fragment_sms_verify.*
import pl.lorletix.features.workshopappointment.R
import pl.lorletix.libraries.utils.kotlin.setFontSpan
import pl.lorletix.libraries.utils.kotlin.setOnTextChanged

class SmsVerifyFragment : WorkshopAppointmentFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_sms_verify, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        controller.showMessage(R.string.verify_code_title)

        focusCodeInput()

        context?.let {
            // Throws if the view model holds no draft when this screen opens; the address is
            // formatted into the description string.
            val address = viewModel.appointmentDataSource.value!!.address

            val attributedString = SpannableString(it.getString(R.string.sms_code_description, address))

            attributedString.setFontSpan("sans-serif-medium", 0, 16f, address)
            smsCodeDescriptionText.text = attributedString
        }

        // Progress is turned off once the view is set up; onMakeAppointmentClick turns it back on.
        controller.showProgress(false)

        // Hide the keyboard once all four characters of the code are typed
        verifyCodeTextInput.setOnTextChanged { text, _ ->
            if (text?.length == 4) {
                hideKeyboard()
            }
        }

        resendCodeTextButton.setOnClickListener{ onResendClick() }

        makeAppointmentButton.setOnClickListener{ onMakeAppointmentClick() }
    }

    private fun focusCodeInput() {
        verifyCodeTextInput.requestFocus()
        KeyboardUtil.showKeyboard(activity)
    }

    private fun hideKeyboard() {
        val inputMethodManager = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(verifyCodeTextInput.windowToken, 0)
        // Besides hiding it now, the window's soft input state is set to always hidden, so the
        // keyboard does not reappear when the window regains focus.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
    }

    private fun isCodeEntered(): Boolean {
        // The length 4 matches the count that hides the keyboard in onViewCreated; a false result
        // stops onMakeAppointmentClick before any request.
        return validate(verifyCodeTextInput, R.string.write_correct_text, false, 4)
    }

    private fun onResendClick() {
        val workshopId = viewModel.workshopIdState.value!!
        // A workshop id of -1 or a draft with nothing chosen makes the resend return without doing
        // anything.
        if (workshopId == -1L) return

        val appointmentDraft = viewModel.appointmentDataSource.value!!
        if (appointmentDraft.isEmpty()) return

        viewModel.requestAppointment(workshopId, true)
    }

    private fun onMakeAppointmentClick() {
        // The code is checked first, so an invalid entry returns before progress is shown or
        // anything is sent.
        if (!isCodeEntered()) return
        controller.showProgress(true)

        val workshopId = viewModel.workshopIdState.value!!
        if (workshopId == -1L) return

        val appointmentDraft = viewModel.appointmentDataSource.value!!
        if (appointmentDraft.isEmpty()) return

        viewModel.verifyAppointment(
            workshopId,
            SmsVerificationRequest(
                appointmentDraft.address,
                verifyCodeTextInput.text.toString()
            )
        )
    }
}
