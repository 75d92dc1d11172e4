/*
 * Asks for a verification PIN for the phone number passed in its arguments and submits it through
 * the activity-scoped AdCarDetailsViewModel. Confirm checks that the PIN is not blank, trims the
 * number, calls verifyPhoneNumber and shows the host's progress. The outcome arrives through
 * aztecLiveData: two success statuses dismiss the dialog, and anything else puts an error on the
 * PIN field. Create it through newInstance so the number argument exists.
 */
package app.features.sell

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import app.sell.fresh.AdCarDetailsViewModel
import app.sell.fresh.ProgressView
import app.ui.widgets.formatWithSpaces
import offer.model.PhoneVerification
import offer.model.Result2
import pl.lorletix.libraries.utils.kotlin.setVisible
import pl.jalmevio.features.sell.R

class VerifyPhoneNumberDialog : DialogFragment() {
	/**
	 * The host activity must implement ProgressView, or this cast throws on first use.
	 */
	private val hostActivity by lazy { requireActivity() as ProgressView }

	/**
	 * A missing argument becomes an empty string.
	 */
	private val phoneNumber: String by lazy { requireArguments().getString("phoneNumber") ?: "" }

	private val viewModel: AdCarDetailsViewModel by lazy { ViewModelProvider(requireActivity()).get(AdCarDetailsViewModel::class.java) }

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = inflater.inflate(R.layout.dialog_verify_phone_number, container, false)

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		requireView().findViewById<TextView>(R.id.phoneText).text = phoneNumber.formatWithSpaces()

		requireView().findViewById<MaterialButton>(R.id.cancelButton).setOnClickListener { onCancelClick(it) }
		requireView().findViewById<MaterialButton>(R.id.confirmButton).setOnClickListener { onConfirmClick(it) }

		viewModel.aztecLiveData.observe(viewLifecycleOwner, ::onVerificationResult)
	}

	private fun onVerificationResult(r: Result2<*>) {
		if (r.isSuccess) {
			requireView().findViewById<View>(R.id.progress).setVisible(false)
			// Statuses are compared with their surrounding quote characters, so an unquoted
			// "VERIFICATION_SUCCESS" falls to the else branch.
			val sr = r.value as String?

			if (sr == "\"VERIFICATION_CODE_INVALID\"" || sr == "\"PHONE_NUMBER_INVALID\"" || sr == "\"VERIFICATION_ATTEMPTS_EXCEEDED\"") {
				requireView().findViewById<TextInputLayout>(R.id.pinInputLayout).error = "Kod nieprawidłowy."
			} else if (sr == "\"PHONE_NUMBER_ALREADY_VERIFIED\"" || sr == "\"VERIFICATION_SUCCESS\"") {
				// Only these two statuses close the dialog.
				dismiss()
			} else {
				requireView().findViewById<TextInputLayout>(R.id.pinInputLayout).error = "Kod nieprawidłowy."
			}
		} else {
			requireView().findViewById<View>(R.id.progress).setVisible(false)
			requireView().findViewById<TextInputLayout>(R.id.pinInputLayout).error = "Kod nieprawidłowy."
		}
	}

	private fun validatePin(): Boolean {
		// True when the field holds any non-blank text; the PIN's length and digits are not
		// checked.
		val pin = requireView().findViewById<TextInputEditText>(R.id.pinInputText).text.isNullOrBlank().not()

		if (pin) {
			requireView().findViewById<TextInputLayout>(R.id.pinInputLayout).error = null
		} else {
			requireView().findViewById<TextInputLayout>(R.id.pinInputLayout).error = "To pole nie może być puste"
		}

		return pin
	}

	private fun onCancelClick(view: View) {
		hostActivity.showProgress(false)
		dismiss()
	}

	private fun onConfirmClick(view: View) {
		if (validatePin()) {
			// Numbers longer than nine digits carry a three-character country prefix, which is cut off
			val phoneNumberWithoutPrefix = phoneNumber.replace(" ", "").let { phone ->
				if (phone.length > 9) {
					// For example, "+11 222 333 444" becomes "+11222333444" (12 characters), and
					// substring(3) gives "222333444"; a 9-character number passes unchanged.
					phone.substring(3)
				} else {
					phone
				}
			}

			// The PIN is sent exactly as typed, without trimming.
			viewModel.verifyPhoneNumber(
				PhoneVerification(
					phoneNumber = phoneNumberWithoutPrefix,
					verificationCode = requireView().findViewById<TextInputEditText>(R.id.pinInputText).text.toString()
				)
			)

			// onVerificationResult hides only the dialog's own progress view, while onCancelClick
			// hides this host indicator.
			hostActivity.showProgress(true)
		}
	}

	companion object {
		const val TAG = "VerifyPhoneNumberDialog"

		/**
		 * Storing the number in arguments keeps it across fragment recreation, where phoneNumber
		 * reads it lazily.
		 */
		fun newInstance(phoneNumber: String): VerifyPhoneNumberDialog = VerifyPhoneNumberDialog().apply {
			arguments = Bundle().apply { putString("phoneNumber", phoneNumber) }
		}
	}
}
