/*
 * Holds the email and password typed on the edit email screen and sends them through a
 * PasswordChangeRepository. Each setter stores its value and then recomputes canSubmit. State from
 * the repository is exposed unchanged, and the repository is disposed when the view model is
 * cleared.
 */
package app.profile.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.network.login.UpdateUserProfileRequest
import app.profile.password.PasswordChangeRepository
import app.validation2.EmailValidator2
import kotlinx.coroutines.flow.StateFlow

class EditEmailViewModel: ViewModel() {

    private val email: MutableLiveData<String> = MutableLiveData("")

    private val password: MutableLiveData<String> = MutableLiveData("")

    private val repository = PasswordChangeRepository()

    private val canSubmitMutable = MutableLiveData(false)

    val canSubmit: LiveData<Boolean> = canSubmitMutable

    /**
     * The same flow instance the repository writes to.
     */
    private val state: StateFlow<PasswordChangeRepository.PasswordChangeState> = repository.state

    fun getState() = state

    private fun updateCanSubmit() {
        // True only when both fields are non-empty, so "a" plus "" gives false.
        canSubmitMutable.value = (email.value?.isNotEmpty() ?: false) && (password.value?.isNotEmpty() ?: false)
    }

    public override fun onCleared() {
        repository.dispose()
    }

    fun submit() {
        // A null field is sent as an empty string.
        repository.submit(UpdateUserProfileRequest.forLogin(email.value ?: "", password.value ?: ""))
    }

    fun setEmail(email: String) {
        this.email.value = email
        updateCanSubmit()
    }

    fun setPassword(password: String) {
        this.password.value = password
        updateCanSubmit()
    }

    // region errors
    val emailError: Int?
        get() = EmailValidator2().let { emailValidator ->
            if (email.value?.let { emailValidator.isValid(it) } != true) emailValidator.getErrorResId()
            else null
        }
    // endregion
}
