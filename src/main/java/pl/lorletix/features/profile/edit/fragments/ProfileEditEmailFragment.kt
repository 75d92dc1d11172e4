/*
 * Lets the user change their account email. The field is filled from the activity-scoped shared
 * view model, and text edits feed a screen-scoped view model that decides whether saving is
 * enabled. Pressing save starts a coroutine that submits and then collects the submission state.
 * Error statuses are shown on the field they concern or in a snackbar, Loading shows the progress
 * indicator, and Success pushes the new email into the shared view model. The shared model also
 * supplies the password reminder dialog and the snackbar message resources.
 */
package pl.lorletix.features.profile.edit.fragments

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import pl.lorletix.features.profile.R
import app.profile.databinding.FragmentProfileEmailEditBinding
import app.profile.password.PasswordChangeRepository
import app.profile.viewmodel.EditEmailViewModel
import app.profile.viewmodel.ProfileEditSharedViewModel
import app.user.NetworkStatus
import app.messages.showSnackbar
import app.messages.showSnackbarMessage
import app.util2.fragmentViewBinding
import pl.lorletix.libraries.utils.kotlin.setOnTextChanged
import pl.lorletix.libraries.utils.kotlin.setVisible

class ProfileEditEmailFragment : Fragment(R.layout.fragment_profile_email_edit) {

    private val binding by fragmentViewBinding(FragmentProfileEmailEditBinding::bind)
    /**
     * Scoped to this fragment, while the shared model is scoped to the activity so other profile
     * edit screens see the same email.
     */
    private val viewModel: EditEmailViewModel by viewModels()
    private val sharedViewModel: ProfileEditSharedViewModel by activityViewModels()
    /**
     * Kept so that a second tap on save cancels the previous submission before starting a new one.
     */
    private var submitJob: Job? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            emailEditText.setText(sharedViewModel.reminderEmail.value)
            // The text listener is only attached later in setListeners, so setText above does not
            // reach the view model and the email is set here directly; a null email becomes an
            // empty string.
            viewModel.setEmail(sharedViewModel.reminderEmail.value.orEmpty())
        }
        observeViewModels()
        setListeners()
    }

    private fun setListeners() {
        binding.run {
            closeButton.setOnClickListener {
                findNavController().navigateUp()
            }
            emailEditText.setOnTextChanged { text, _ ->
                viewModel.setEmail(text.toString())
            }
            emailEditText.setOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    // Validation is shown only when focus leaves the field, not on every
                    // keystroke; a null error id clears the message.
                    emailEditLayout.error = viewModel.emailError?.let { getString(it) }
                }
            }
            passwordEditText.setOnTextChanged { text, _ ->
                viewModel.setPassword(text.toString())
            }
            forgotPasswordTextButton.setOnClickListener {
                passwordEditText.clearFocus()
                sharedViewModel.showPasswordReminderDialog(requireActivity() as AppCompatActivity)
            }
            saveButton.setOnClickListener {
                clearErrors()
                passwordEditText.clearFocus()
                submitJob?.cancel()
                // Tied to the view lifecycle, so it pauses below STARTED and is cancelled with the
                // view.
                submitJob = viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                    viewModel.submit()
                    // Runs in the same coroutine after submit() returns, so cancelling submitJob
                    // also stops this collection.
                    getResponseStatus()
                }
            }
        }
    }

    private fun observeViewModels() {
        viewModel.canSubmit.observe(viewLifecycleOwner) {
            binding.saveButton.isEnabled = it
        }
        sharedViewModel.messageResource.observe(viewLifecycleOwner) {
            // The message resource is formatted with the current reminder email as its argument.
            requireActivity().showSnackbarMessage(
                getString(it, sharedViewModel.reminderEmail.value), 0
            )
        }
    }

    private suspend fun getResponseStatus() {
        // collectLatest drops handling of an older state when a newer one arrives; Idle is
        // skipped, leaving the indicator and errors unchanged.
        viewModel.getState().collectLatest { state ->
            if (state == PasswordChangeRepository.PasswordChangeState.Idle) {
                return@collectLatest
            }
            if (state is PasswordChangeRepository.PasswordChangeState.Error) {
                setLoading(false)
                // A wrong password marks the password field, wrong or taken emails mark the email
                // field, and any other status goes to a snackbar.
                when (state.responseStatus) {
                    NetworkStatus.WRONG_PASSWORD -> {
                        binding.passwordEditLayout.error = getString(state.responseStatus.messageId)
                    }
                    NetworkStatus.WRONG_EMAIL, NetworkStatus.BUSY_EMAIL -> {
                        binding.emailEditLayout.error = getString(state.responseStatus.messageId)
                    }
                    else -> {
                        requireActivity().showSnackbar(state.responseStatus.messageId, 0)
                    }
                }
            } else if (state == PasswordChangeRepository.PasswordChangeState.Loading) {
                setLoading(true)
            } else if (state is PasswordChangeRepository.PasswordChangeState.Success) {
                setLoading(false)
                // Uses the text currently in the field as the new email.
                sharedViewModel.updateEmail(
                    requireContext(), binding.emailEditText.text.toString()
                )
                requireActivity().showSnackbar(state.responseStatus.messageId, 0)
            }
        }
    }

    private fun setLoading(isLoading: Boolean) {
        binding.progressIndicator.setVisible(isLoading)
    }

    private fun clearErrors() {
        binding.run {
            // Clears both fields so that errors from an earlier attempt do not remain after a new
            // save.
            passwordEditLayout.error = null
            emailEditLayout.error = null
        }
    }
}
