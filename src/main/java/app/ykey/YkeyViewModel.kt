/*
 * Requests a one-time code from the server when created, publishes it through state, and starts
 * both a validity countdown and a background poll that asks whether a validation has begun for
 * that code. When the poll reports a pending validation, state becomes ValidationPending and the
 * countdown restarts with the server's validity. The user's answer then goes out through
 * submitValidation. The countdown cancels the poll when it runs out. On clearing, both jobs are
 * cancelled and the server is asked to drop the code if it was still usable.
 */
package app.ykey

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.action2.AppIntents
import app.device.AppEnvironment
import app.coroutine.lifecycle.timerJob
import app.network.KotlinNetwork
import app.util2.StateLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import network.ykey.v2.YkeyCheckForValidationRequest
import network.ykey.v2.YkeyCheckForValidationResponse
import network.ykey.v2.YkeyGenerateCodeRequest
import network.ykey.v2.YkeyGenerateCodeResponse
import network.ykey.v2.YkeyRemoveCodeRequest
import network.ykey.v2.YkeyValidateRequest
import network.ykey.v2.YkeyValidateResponse
import app.ykey.convert.ValidationState
import pl.lorletix.features.ykey.R
import pl.lorletix.libraries.network.messages.ykey.model.YkeyService
import pl.lorletix.libraries.utils.kotlin.showShortToast

class YkeyViewModel : ViewModel() {

    sealed class ViewState {
        object Loading : ViewState()

        class Generated(
            val code: String,
            val validityTime: Int,
            val services: List<YkeyService>
        ) : ViewState()

        class ValidationPending(val validityTime: Int, val source: String) : ViewState()

        object Rejected : ViewState()
        object Accepted : ViewState()
    }

    val state = StateLiveData<ViewState>(ViewState.Loading)
    /**
     * Starts at Int.MAX_VALUE so the seconds check in canGenerate passes until the first countdown
     * sets a real value.
     */
    val secondsLeft = StateLiveData(Int.MAX_VALUE)
    /**
     * Empty until generate stores a response, and removeCode skips the server call while it is
     * empty; validate sends whatever is stored here.
     */
    private var code = ""
    private var countdownJob: Job? = null
    private var validationJob: Job? = null

    init {
        generateCode()
    }

    private fun removeCode() {
        if (code.isNotEmpty()) {
            // Launched outside viewModelScope, which is already cancelled by the time onCleared
            // runs, so the removal request can still be sent.
            GlobalScope.launch {
                KotlinNetwork.createReceiver(YkeyRemoveCodeRequest(code)).send()
            }
        }
    }

    private fun showNoInternetError() {
        showShortToast(AppEnvironment.context, R.string.no_internet_connection_try_again)
    }

    private fun startCountdown(timeInSeconds: Int) {
        secondsLeft.value = timeInSeconds
        // With timeInSeconds = 60, finalSeconds is 59: a tick value of 0 shows 59, and a tick
        // value of 60 gives -1, which pins the display at 0 and stops the timer.
        val finalSeconds = timeInSeconds - 1
        countdownJob?.cancel()
        countdownJob = timerJob(coroutineContext = viewModelScope.coroutineContext) {
            val seconds = finalSeconds - it
            if (seconds < 0) {
                secondsLeft.value = 0
                // When time runs out, the poll stops, so a late validation can no longer change
                // state.
                cancelValidation()
                countdownJob?.cancel()
            } else {
                secondsLeft.value = seconds
            }
        }
    }

    private fun cancelValidation() {
        validationJob?.cancel()
    }

    fun submitValidation(validation: Boolean) {
        viewModelScope.launch {
            state.value = ViewState.Loading
            validate(validation)
        }
    }

    private suspend fun validate(validation: Boolean) {
        val response = withContext(Dispatchers.IO) {
            KotlinNetwork.createReceiver(
                YkeyValidateRequest(code, validation)
            ).responseOrNull<YkeyValidateResponse>()
        }
        // A null response shows a toast, and state keeps the Loading value set by
        // submitValidation.
        response?.let {
            state.value = if (validation) {
                ViewState.Accepted
            } else {
                ViewState.Rejected
            }
        } ?: run {
            showNoInternetError()
        }
    }

    /**
     * Waits one second per call and recurses while the server answers NEW, so it polls about once
     * a second. A null response or UNKNOWN ends polling with no state change.
     */
    private suspend fun ask(code: String) {
        delay(1000)
        val response = withContext(Dispatchers.IO) {
            KotlinNetwork.createReceiver(
                YkeyCheckForValidationRequest(code)
            ).responseOrNull<YkeyCheckForValidationResponse>()
        }
        response?.let {
            when (it.result) {
                ValidationState.DURING_VALIDATION -> {
                    state.value = ViewState.ValidationPending(it.validity, it.source)
                    startCountdown(it.validity)
                }
                ValidationState.NEW -> ask(code)
                ValidationState.ACCEPTED -> state.value = ViewState.Accepted
                ValidationState.DENIED -> state.value = ViewState.Rejected
                ValidationState.UNKNOWN -> {}
            }
        }
    }

    private fun askForValidation(code: String) {
        // Cancels any earlier poll so that only one runs, tied to the newest code.
        validationJob?.cancel()
        validationJob = viewModelScope.launch {
            ask(code)
        }
    }

    private suspend fun generate(delay: Long = 0) {
        val response = withContext(Dispatchers.IO) {
            delay(delay)
            KotlinNetwork.createReceiver(YkeyGenerateCodeRequest())
                .responseOrNull<YkeyGenerateCodeResponse>()
        }
        response?.let {
            code = it.code
            // statusCode serves as the validity in seconds, both for the shown state and for the
            // countdown.
            state.value = ViewState.Generated(it.code, it.statusCode, it.supportedServices)
            startCountdown(it.statusCode)
            askForValidation(it.code)
        } ?: run {
            showNoInternetError()
            // On failure, retries after 5000 ms. This repeats until a response arrives or
            // viewModelScope is cancelled.
            generate(5000)
        }
    }

    /**
     * True only while Generated or ValidationPending is shown and the countdown is above zero,
     * which means the code may still be live.
     */
    fun canGenerate(): Boolean {
        return !arrayOf(ViewState.Accepted, ViewState.Rejected, ViewState.Loading).contains(
            state.value
        ) && secondsLeft.value!! > 0
    }

    fun trackScreen() {
        AppIntents.sendCloseAppBroadcast(AppEnvironment.context, "Ykey")
    }

    fun copyCode(code: String) {
        val clipboard =
            AppEnvironment.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("Copied Text", code)
        clipboard.setPrimaryClip(clip)
        showShortToast(AppEnvironment.context, R.string.ykey_code_copied)
    }

    fun generateCode() {
        // Stops the old code's poll before Loading is set, so it cannot overwrite the state for
        // the new code.
        cancelValidation()
        viewModelScope.launch {
            state.value = ViewState.Loading
            generate()
        }
    }

    override fun onCleared() {
        super.onCleared()
        countdownJob?.cancel()
        validationJob?.cancel()
        if (canGenerate()) {
            removeCode()
        }
    }
}
