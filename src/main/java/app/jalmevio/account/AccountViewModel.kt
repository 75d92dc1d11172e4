/*
 * Loads the user's agreements, submits new ones and registers the user, running each repository
 * call on the IO dispatcher and publishing its outcome as a Result2 in LiveData. Construction
 * loads the agreements at once through checkAccount, and agreementsValid is recomputed whenever
 * that list changes. A separate countdown publishes the remaining seconds in secondsLeft.
 */
package app.jalmevio.account

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.agreement.UserAgreementWriteDto
import app.agreement.hasMandatoryAgreements
import app.login.AccessTokenRequest
import offer.model.Result2
import app.coroutine.lifecycle.timerJob
import app.action2.FeaturesProvider
import app.util2.StateLiveData
import app.config.build.UserAccountStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AccountViewModel : ViewModel() {
    private val repository = UserCommunication()
    val registerResult = MutableLiveData<Result2<String>>()
    val addAgreementsResult = MutableLiveData<Result2<String>>()
    val agreementsList = MutableLiveData<Result2<ArrayList<UserAgreementWriteDto>>>()

    val statusMessage = StateLiveData("")
    var secondsLeft = StateLiveData(0)
    private val countdownTotal = 60
    private var timerJob: Job? = null

    /**
     * True only for a successful result whose list passes hasMandatoryAgreements; a failure or a
     * null list gives false.
     */
    val agreementsValid: MutableLiveData<Boolean> = MediatorLiveData<Boolean>().also { result ->
        result.addSource(agreementsList) { value ->
            result.value = value?.isSuccess == true && value.value?.hasMandatoryAgreements() == true
        }
    }

    init {
        checkAccount()
    }

    fun addAgreements(resolveAgreements: List<UserAgreementWriteDto>) {
        viewModelScope.launch {
            // The result is assigned after withContext returns to the scope's main dispatcher, so
            // setting the LiveData value there is allowed.
            addAgreementsResult.value = withContext(Dispatchers.IO) {
                repository.addAgreements(
                    agreements = resolveAgreements
                )
            }.fold(
                { result -> Result2.success(result) },
                { exception -> Result2.failure(exception) }
            )
        }
    }

    fun checkAccount() {
        viewModelScope.launch {
            // The repository outcome is folded into a Result2 success or failure, so observers
            // never see an exception thrown.
            agreementsList.value = withContext(Dispatchers.IO) {
                repository.getUserAgreements()
            }.fold(
                { result -> Result2.success(result) },
                { exception -> Result2.failure(exception) }
            )
        }
    }

    /**
     * Without an access token, the user id is sent in its place.
     */
    fun registerPelnodexUser(resolveAgreements: List<UserAgreementWriteDto>) {
        viewModelScope.launch {
            val token = FeaturesProvider.analyticsFeature.getTokensProvider().getAccessToken()
            // A null or blank access token is replaced by the user id with a prefix, so the
            // request always carries a token value.
            val request = AccessTokenRequest(
                token = if (token.isNullOrBlank()) "PelnodexId ${UserAccountStore.getUserId()}" else token,
                agreements = resolveAgreements
            )
            registerResult.value = withContext(Dispatchers.IO) {
                repository.registerSocialMedia(
                    user = request
                )
            }.fold(
                { result -> Result2.success(result) },
                { exception -> Result2.failure(exception) }
            )
        }
    }

    fun startCountdown() {
        // Returns while a countdown is still running, so repeated calls do not restart it; the
        // non-null assertion relies on secondsLeft starting at 0.
        if (secondsLeft.value!! > 0) return
        timerJob?.cancel()
        secondsLeft.value = 60
        // If elapsed is 15, left is 45; any elapsed value of 60 or more sets 0.
        timerJob = timerJob(1000L, Dispatchers.Main) { elapsed ->
            val left = countdownTotal - elapsed
            if (left <= 0) secondsLeft.value = 0
            else secondsLeft.value = left
        }
    }
}
