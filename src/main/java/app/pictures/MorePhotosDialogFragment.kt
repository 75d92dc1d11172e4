/*
 * Asks the user for an e-mail address and sends a MORE_PHOTOS contact message for the offer whose
 * hashed id was passed to newInstance. onCreateDialog inflates the send/cancel layout, wires both
 * buttons and wraps the view in a Material alert dialog. A send tap checks the input, disables the
 * button, and posts the message in a coroutine tied to the fragment's lifecycle. On success a
 * snackbar is shown before the dialog closes; on failure the button is enabled again so the user
 * can retry.
 */
package app.pictures

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import offer.model.ContactMessage
import offer.model.MotoCommunication
import offer.model.Result2
import com.github.kittinunf.result.Result
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.delay
import pl.lorletix.feature.talralio.R

class MorePhotosDialogFragment : DialogFragment() {

	/**
	 * Read lazily from the arguments written by newInstance; if the argument is missing, an empty
	 * string is used.
	 */
	private val hashedId by lazy { arguments?.getString(HASHED_ID_ARG) ?: "" }

	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		val dialogView = LayoutInflater.from(context).inflate(R.layout.input_text_dialog_send_cancel, null)

		val emailInputText = dialogView.findViewById<TextInputEditText>(R.id.emailInputText)
		val textInputLayout = dialogView.findViewById<TextInputLayout>(R.id.textInputLayout)

		val sendButton = dialogView.findViewById<View>(R.id.sendButton).apply button@{

			setOnClickListener { view ->
				emailInputText.apply {
					text.let {
						// Blank or whitespace-only input only sets the field error, and no request
						// is made.
						if (it.isNullOrBlank()) {
							textInputLayout.error = "Uzupełnij adres e-mail"
						} else {
							// Disabling the button while the request runs stops repeated taps from
							// sending duplicate messages.
							this@button.isEnabled = false
							// The block runs only while the fragment is at least resumed and
							// suspends otherwise.
							lifecycleScope.launchWhenResumed {
								val contactMessage = ContactMessage().apply {
									senderEmail = text.toString()
									type = ContactMessage.MessageType.MORE_PHOTOS
									context = HashMap()
								}

								// The library's Result is converted to Result2 so the outcome can
								// be checked with isSuccess below.
								val result = MotoCommunication().postInteraction(contactMessage, hashedId)
										.let {
											when (it) {
												is Result.Success -> Result2.success(it.value)
												is Result.Failure -> Result2.failure(it.error)
											}
										}

								if (result.isSuccess) {
									Snackbar.make(dialogView, "Pomyślnie wysłano prośbę", Snackbar.LENGTH_SHORT).show()
									// Keeps the dialog open for 300 ms so the success snackbar is
									// visible before dismiss removes it.
									delay(300)
									dismiss()

								} else {
									// Re-enabled only on failure, so the user can try again.
									this@button.isEnabled = true
									Snackbar.make(
											dialogView,
											"Nie udało się wysłać prośby, spróbuj ponownie później",
											Snackbar.LENGTH_SHORT
									).show()
								}

							}
						}
					}

				}
			}
		}

		dialogView.findViewById<View>(R.id.cancelButton).setOnClickListener {
			dismiss()
		}

		// Throws if the fragment is not attached to a context when the dialog is created.
		return MaterialAlertDialogBuilder(context!!)
				.setTitle("Poproś o więcej zdjęć")
				.setMessage("Zostaw Twoje dane kontaktowe. Przekażemy Twoją prośbę sprzedającemu")
				.setView(dialogView)
				.create()
	}

	companion object {
		const val HASHED_ID_ARG = "hashed_id"

		fun newInstance(hashedId: String): MorePhotosDialogFragment {
			return MorePhotosDialogFragment().apply {
				arguments = Bundle().apply {
					putString(HASHED_ID_ARG, hashedId)
				}
			}
		}
	}
}
