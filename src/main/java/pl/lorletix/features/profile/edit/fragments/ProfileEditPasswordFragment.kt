/*
 * Drives the screen for changing the account password. Each text field pushes its value into a
 * screen-scoped view model, which decides whether Save is enabled. An activity-scoped shared view
 * model supplies the reminder email, is asked to show the reminder dialog and emits messages to
 * display. Save first checks the new and repeated passwords locally, and only when neither has an
 * error does it launch a job that submits and then collects the change state. That state drives
 * the progress indicator, an inline wrong-password error, snackbars and, on success, the shared
 * password update.
 */
package pl.lorletix.features.profile.edit.fragments

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.messages.showSnackbar
import app.messages.showSnackbarMessage
import app.profile.password.PasswordChangeRepository.PasswordChangeState
import app.profile.viewmodel.EditPasswordViewModel
import app.profile.viewmodel.ProfileEditSharedViewModel
import app.user.NetworkStatus
import app.util2.fragmentViewBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import pl.lorletix.features.profile.R
import app.profile.databinding.ProfilePasswordEditBinding
import pl.lorletix.libraries.utils.kotlin.setOnTextChanged

class ProfileEditPasswordFragment : Fragment(R.layout.fragment_profile_password_edit) {

    private val binding by fragmentViewBinding(ProfilePasswordEditBinding::bind)

    private val viewModel: EditPasswordViewModel by viewModels()

    private val sharedViewModel: ProfileEditSharedViewModel by activityViewModels()

    /**
     * Keeps the running submit coroutine so that a second Save press cancels the earlier one
     * before launching another, leaving one collector of the change state at a time.
     */
    private var submitJob: Job? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The email is read once, when the view is created; a null reminder email becomes an empty
        // string.
        viewModel.setEmail(sharedViewModel.reminderEmail.value ?: "")
        observeState()
        setListeners()
    }

    private fun clearCurrentPasswordError() {
        binding.currentPasswordEditLayout.error = null
    }
    private fun setListeners() {
        binding.closeButton.setOnClickListener {
            onBackClick()
        }
        // This button does not submit the password change; it asks the shared view model to open
        // the reminder dialog.
        binding.forgotPasswordTextButton.setOnClickListener {
            onSubmitClick()
        }
        binding.currentPasswordEditText.setOnTextChanged { text, _ ->
            viewModel.setCurrentPassword(text.toString())
        }
        binding.newPasswordEditText.setOnTextChanged { text, _ ->
            viewModel.setNewPassword(text.toString())
        }
        binding.repeatNewPasswordEditText.setOnTextChanged { text, _ ->
            viewModel.setRepeatedPassword(text.toString())
        }
        // Although it is attached to the repeated-password field, this listener runs the handler
        // below, which re-checks that field when focus leaves it.
        binding.repeatNewPasswordEditText.setOnFocusChangeListener { _, onFocus ->
            onCurrentPasswordFocusChanged(onFocus)
        }
        binding.saveButton.setOnClickListener {
            onSaveButtonClick(it)
        }
    }

    private fun onBackClick() {
        findNavController().navigateUp()
    }

    private fun onSubmitClick() {
        sharedViewModel.showPasswordReminderDialog(
            requireActivity() as AppCompatActivity
        )
    }

    private fun onCurrentPasswordFocusChanged(onFocus: Boolean) {
        // Only losing focus updates the error, so gaining focus leaves any shown error in place.
        if (!onFocus) {
            binding.repeatNewPasswordEditLayout.error = viewModel.getRepeatedPasswordError()?.let { getString(it) }
        }
    }

    private fun onSaveButtonClick(view: View) {
        // A wrong-password error from an earlier attempt is removed before the new attempt.
        clearCurrentPasswordError()
        binding.repeatNewPasswordEditText.clearFocus()
        binding.repeatNewPasswordEditLayout.error = viewModel.getRepeatedPasswordError()?.let { getString(it) }
        binding.newPasswordEditLayout.error = viewModel.getNewPasswordError()?.let { getString(it) }
        // Tests the errors just assigned, so a mismatched repeat, for example, leaves a non-null
        // error there and nothing is submitted.
        if (binding.newPasswordEditLayout.error == null && binding.repeatNewPasswordEditLayout.error == null) {
            submitJob?.cancel()
            // The block is paused while the fragment is below the started state. Submit is awaited
            // first, so state collection begins only after it returns.
            submitJob = lifecycleScope.launchWhenStarted {
                viewModel.submit()
                collectResponseStatus()
            }
        }
    }

    private fun observeState() {
        viewModel.canSubmit.observe(viewLifecycleOwner) { canSubmit ->
            updateSaveButton(canSubmit)
        }
        // Each message resource is formatted with the current reminder email as its argument.
        sharedViewModel.messageResource.observe(viewLifecycleOwner) { message ->
            requireActivity().showSnackbarMessage(
                getString(message, sharedViewModel.reminderEmail.value),
                0
            )
        }
    }

    private fun updateSaveButton(canSubmit: Boolean) {
        binding.saveButton.isEnabled = canSubmit
    }
    private fun setProgressVisible(isVisible: Boolean) {
        binding.progressIndicator.isVisible = isVisible
    }
    private suspend fun collectResponseStatus() {
        // Collection suspends for as long as the state flow emits, so this job lives until the
        // next Save cancels it or the scope ends.
        viewModel.getState().collectLatest { status ->
            if (status != PasswordChangeState.Idle) {
                when (status) {
                    is PasswordChangeState.Error -> {
                        setProgressVisible(false)
                        when (status.responseStatus) {
                            // A wrong password is shown under the current-password field; every
                            // other error status goes to a snackbar.
                            NetworkStatus.WRONG_PASSWORD -> {
                                binding.currentPasswordEditLayout.error =
                                    getString(status.responseStatus.messageId)
                            }
                            else -> {
                                requireActivity().showSnackbar(
                                    status.responseStatus.messageId,
                                    0
                                )
                            }
                        }
                    }
                    PasswordChangeState.Loading -> {
                        setProgressVisible(true)
                    }
                    is PasswordChangeState.Success -> {
                        setProgressVisible(false)
                        // The password passed on is read from the field when success arrives,
                        // together with a context.
                        sharedViewModel.updatePassword(requireContext(), binding.newPasswordEditText.text.toString())
                        requireActivity().showSnackbar(
                            status.responseStatus.messageId,
                            0
                        )
                    }
                    else -> {}
                }
            }
        }
    }
}
