/*
 * Holds the current, new and repeated passwords for the edit password screen and submits a
 * password change through a PasswordChangeRepository. Each password setter recomputes canSubmit,
 * which only checks that all three are non-empty. The error getters are separate and are computed
 * on demand. setState can replace the exposed state flow, so getState may stop reflecting the
 * repository.
 */
package app.profile.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.network.login.UpdateUserProfileRequest
import app.profile.password.PasswordChangeRepository
import kotlinx.coroutines.flow.StateFlow
import pl.lorletix.features.profile.R

class EditPasswordViewModel: ViewModel() {

    private val currentPassword = MutableLiveData("")

    private val newPassword = MutableLiveData("")

    private val repeatedPassword = MutableLiveData("")

    private val email = MutableLiveData("")

    private val canSubmitMutable = MutableLiveData(false)

    val canSubmit: LiveData<Boolean> = canSubmitMutable

    private val repository = PasswordChangeRepository()

    /**
     * A var, so that setState can swap it.
     */
    private var state: StateFlow<PasswordChangeRepository.PasswordChangeState> = repository.state

    fun getState() = state

    fun setState(state: StateFlow<PasswordChangeRepository.PasswordChangeState>) {
        this.state = state
    }

    private fun updateCanSubmit() {
        canSubmitMutable.value = (currentPassword.value?.isNotEmpty() ?: false)
                && (newPassword.value?.isNotEmpty() ?: false) &&
                (repeatedPassword.value?.isNotEmpty() ?: false)
    }

    public override fun onCleared() {
        repository.dispose()
    }

    fun submit() {
        // The new password is passed first and the current one second.
        repository.submit(UpdateUserProfileRequest.forPasswordChange(newPassword.value ?: "", currentPassword.value ?: ""))
    }

    fun setCurrentPassword(currentPassword: String) {
        this.currentPassword.value = currentPassword
        updateCanSubmit()
    }

    fun setEmail(email: String) {
        this.email.value = email
    }

    fun setNewPassword(newPassword: String) {
        this.newPassword.value = newPassword
        updateCanSubmit()
    }

    fun setRepeatedPassword(repeatedNewPassword: String) {
        this.repeatedPassword.value = repeatedNewPassword
        updateCanSubmit()
    }

    // region errors
   fun getNewPasswordError(): Int? {
       // Returns null only when newPassword itself is null. Length is checked first, so a
       // five-character password equal to the current one reports too short, not the difference
       // error.
       return newPassword.value?.let { password ->
           when {
               password.length < 6 -> R.string.password_too_short
               // For example, "secret1" typed as both the current and the new password gives this
               // error.
               password == currentPassword.value -> R.string.new_password_needs_to_be_different
               else -> null
           }
       }
   }

    fun getRepeatedPasswordError(): Int? {
        // Compares against the new password as it is stored now. Two empty strings match and give
        // null.
        return if (repeatedPassword.value != newPassword.value) R.string.both_passwords_not_the_same else null
    }
    // endregion
}
