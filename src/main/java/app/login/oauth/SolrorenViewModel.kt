/*
 * Sends protobuf requests about a subscription's cars, invoices, payments and wash codes, and
 * publishes each decoded response to the observable field matching its type. Every public request
 * method builds a message and passes it to sendRequest. sendRequest attaches an access token and
 * hands the message to a lazily built downloader. When the stored token is no longer valid, it
 * first re-authenticates in a coroutine using the saved account type and credentials. The
 * downloader reports back through onSuccess, which routes by response class; the latest
 * ServiceStatusResponse stays in solrorenLiveData, so the car and balance getters return null or
 * zero until requestAllServices has been answered.
 */
package app.login.oauth

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config.build.UserAccountStore
import app.log2.AppLogger
import app.login2.AuthType
import app.torbevio.ActivateSolrorenRequestMessage
import app.torbevio.ActivateSolrorenResponse
import app.torbevio.AddCarRequestMessage
import app.torbevio.CanGenerateWashCodeRequest
import app.torbevio.CarData
import app.torbevio.CarStatusResponse
import app.torbevio.CustomerDataResponse
import app.torbevio.DeleteInvoiceDataRequest
import app.torbevio.GenerateInvoiceResponse
import app.torbevio.GenerateWashCodeRequest
import app.torbevio.GenerateWashCodeResponse
import app.torbevio.GetInvoiceSolrorenRequest
import app.torbevio.InvoiceFileResponse
import app.torbevio.InvoicesListRequest
import app.torbevio.SolrorenRequestMessage
import app.torbevio.PaymentFormRequestMessage
import app.torbevio.PaymentFormResponse
import app.torbevio.PaymentStatusRequestMessage
import app.torbevio.PaymentSubscriptionResponse
import app.torbevio.ServiceStatusRequest
import app.torbevio.ServiceStatusResponse
import app.torbevio.SetInvoiceDateRequest
import app.torbevio.SetInvoiceDateResponse
import app.torbevio.WashCodeResponse
import app.net.message.ProtobufMessage
import app.net.message.ProtobufRequest
import app.network.downloader.Downloader
import app.util2.SingleEvent
import app.util2.postValue
import com.github.kittinunf.result.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import login.oauth.Auth
import login.oauth.GrantType
import pl.lorletix.libraries.login.auth.OAuth2User

/**
 * ViewModel klasa odbierająca informacje o samochodach i fakturach
 */
class SolrorenViewModel : ViewModel(), Downloader.Listener<ProtobufRequest, ProtobufMessage> {
    var lastUpdate : Long = 0

    var invoiceId : Long = 0
    var userId : Long = 0

    /**
     * Built on first use, with this view model as listener, Dispatchers.Main as its dispatcher and
     * only the listed response classes registered for decoding.
     */
    private val downloader by lazy {
        Downloader.Builder<ProtobufRequest, ProtobufMessage>(this)
                .withResponseClasses(
                        ServiceStatusResponse::class.java,
                        CarStatusResponse::class.java,
                        PaymentFormResponse::class.java,
                        PaymentSubscriptionResponse::class.java,
                        ActivateSolrorenResponse::class.java,
                        CustomerDataResponse::class.java,
                        SetInvoiceDateResponse::class.java,
                        GenerateInvoiceResponse::class.java,
                        WashCodeResponse::class.java,
                        GenerateWashCodeResponse::class.java,
                        InvoiceFileResponse::class.java)
                .withDispatcher(Dispatchers.Main)
                .build()
    }

    /* LiveData, które dostarcza listę aut */
    val solrorenLiveData = MutableLiveData<ServiceStatusResponse>()

    /**
     * One-shot event holders, each filled by onSuccess from exactly one response class; the
     * mapping is set there rather than by the field names, for example PaymentFormResponse goes to
     * carsLiveData.
     */
    val carStatusLiveData = SingleEvent<CarStatusResponse>()
    val carsLiveData = SingleEvent<PaymentFormResponse>()
    val paymentsLiveData = SingleEvent<PaymentSubscriptionResponse>()
    val activeLiveData = SingleEvent<ActivateSolrorenResponse>()
    /**
     * Unlike its SingleEvent neighbours, this keeps the latest customer data as ordinary LiveData
     * state.
     */
    val customerDataLiveData = MutableLiveData<CustomerDataResponse>()
    val servicesLiveData = SingleEvent<SetInvoiceDateResponse>()
    val receiptsLiveData = SingleEvent<GenerateInvoiceResponse>()
    val paymentLiveData = SingleEvent<WashCodeResponse>()
    val customerLiveData = SingleEvent<GenerateWashCodeResponse>()
    val invoiceFileLiveData = SingleEvent<InvoiceFileResponse>()

    var statusMessage = ""
    var errorMessage = ""

    /* Gdy token jest nieważny, najpierw loguje ponownie i zapisuje nowy token, potem wysyła request */
    private fun sendRequest(request: SolrorenRequestMessage) {
        // Fast path: a still-valid token is copied into the request's text field and the request
        // is sent right away.
        if (UserAccountStore.hasValidToken()) {
            request.text = UserAccountStore.getAccessToken()
            downloader.send(request)
        } else {
            // Re-authentication runs in viewModelScope, so if the view model is cleared first the
            // coroutine is cancelled and the request is never sent.
            viewModelScope.launch {
                val dto = withContext(Dispatchers.IO) {
                    // Picks the grant from the stored account type: Facebook, both Google variants
                    // and Huawei reuse the saved social token, while any other type falls back to
                    // a password grant with the saved email and password.
                    val type = AuthType.fromOrdinal(UserAccountStore.getAccountType())
                    val user: OAuth2User = when (type) {
                        AuthType.FACEBOOK -> OAuth2User(
                                grantType = GrantType.FACEBOOK.value, token = UserAccountStore.getSocialToken())
                        AuthType.GOOGLE_SIGN_IN, AuthType.GOOGLE_OLD -> OAuth2User(
                                grantType = GrantType.GOOGLE.value, token = UserAccountStore.getSocialToken())
                        AuthType.HUAWEI_ID -> OAuth2User(
                                grantType = GrantType.HUAWEI.value, token = UserAccountStore.getSocialToken())
                        else -> OAuth2User(
                                grantType = GrantType.PASSWORD.value, username = UserAccountStore.getEmail(),
                                password = UserAccountStore.getPassword())
                    }
                    // Runs on the IO dispatcher; the result is handled back in viewModelScope,
                    // which uses the main thread.
                    Auth.authenticate(user)
                }
                // A failed login goes to onNetworkFail with the original request, which is then
                // dropped.
                when (dto) {
                    is Result.Success -> {
                        // The new id token is saved with its expiry before sending, so later calls
                        // take the fast path until it lapses; the request then reads the token
                        // back from the store, not from the response.
                        UserAccountStore.saveAccessToken(dto.value.idToken,
                                dto.value.expiresIn.toLong())
                        request.text = UserAccountStore.getAccessToken()
                        Log.d("solroren", "REQUEST: ${request.javaClass.simpleName}")
                        downloader.send(request)
                    }
                    is Result.Failure -> onNetworkFail(request)
                }
            }
        }
    }

    /*  request faktury */
    fun requestInvoice(invoiceId: Long) {
        sendRequest(GetInvoiceSolrorenRequest(invoiceId))
    }

    /**
     * Balance from the last service status response, or 0 when none has arrived yet.
     */
    val monthsLeft: Long
        get() = solrorenLiveData.value?.balance ?: 0

    fun requestSubscription(subscriptionId: Long) {
        sendRequest(InvoicesListRequest(subscriptionId))
    }

    fun requestSubscriptionStatus(subscriptionId: Long) {
        sendRequest(PaymentFormRequestMessage(subscriptionId, 1503))
    }

    fun requestPaymentStatus(paymentId: Long) {
        val request = PaymentStatusRequestMessage(paymentId)
        AppLogger.logDebug("Paymentcontroller PaymentStatusRequestMessage")
        sendRequest(request)
    }

    fun requestAllServices() {
        sendRequest(ServiceStatusRequest())
    }

    fun requestBillingUpdate(
            subscriptionId: Long, name: String, nip: String, address: String,
            zip: String, city: String, house: String, apartment: String
    ) {
        // All address fields are Strings, so passing them in a different order would still
        // compile; the order must match the request constructor.
        sendRequest(SetInvoiceDateRequest(subscriptionId, name, nip, address, zip, city, house, apartment))
    }

    val firstActiveCar: CarData?
        get() {
            // Only cars flagged active count; with cars [A inactive, B active, C active], this
            // returns B and secondActiveCar returns C.
            val active = solrorenLiveData.value?.cars?.filter{it.active}
            // Null when no status has arrived, the car list is null, or no car is active.
            return if(active == null || active.size <= 0) null else active[0]
        }

    val secondActiveCar: CarData?
        get() {
            val active = solrorenLiveData.value?.cars?.filter{it.active}
            // Needs at least two active cars; with a single active car, this is null even though
            // firstActiveCar is set.
            return if(active == null || active.size <= 1) null else active[1]
        }

    fun requestPhoneEmailUpdate(subscriptionId: Long, phone: String, email: String) {
        // Reuses the activation message with empty address, name, postcode, city, NIP, house and
        // apartment and month 0, so only phone and email carry data; the answer arrives as an
        // ActivateSolrorenResponse in activeLiveData.
        val request = ActivateSolrorenRequestMessage(subscriptionId, "", "", "", "",
                phone, email,0, "", "", "")
        sendRequest(request)
    }

    fun requestDeactivate(subscriptionId: Long) {
        val request = CanGenerateWashCodeRequest(subscriptionId)
        sendRequest(request)
    }

    fun activateService(subscriptionId: Long, address: String, name: String, postcode: String, city: String, phone: String?, email: String?, month: Int, nip: String, house: String, apartment: String) {
        val request = ActivateSolrorenRequestMessage(subscriptionId, address, name, postcode, city,
                phone, email, month, nip, house, apartment)
        Log.d("solroren", "activateService (month: $month) $request")
        sendRequest(request)
    }

    fun addCar(subscriptionId: Long, carId: Long, brand: String, model: String, number: String) {
        // The fifth constructor argument, between model and number, is always sent empty.
        sendRequest(AddCarRequestMessage(subscriptionId, carId, brand, model, "", number))
    }

    fun requestDelete(subscriptionId: Long) {
        sendRequest(DeleteInvoiceDataRequest(subscriptionId))
    }

    fun findCarById(carId: Long): CarData? {
        // Searches only the last service status; null when none has arrived or no car has that id,
        // and the first match wins if ids repeat.
        return solrorenLiveData.value?.cars?.firstOrNull{it.carId == carId}
    }

    fun requestPoiBooking(subscriptionId: Long, poiId: Long, date: Long, carId: Long) {
        sendRequest(GenerateWashCodeRequest(subscriptionId, poiId, date, carId))
    }

    /**
     * Adds nothing to the listener's default handling.
     */
    override fun onCustomError(request: ProtobufRequest, response: ProtobufMessage?) {
        super.onCustomError(request, response)
    }

    override fun onSuccess(request: ProtobufRequest, response: ProtobufMessage) {
        // Routes by runtime type; a response whose class matches none of these branches is ignored
        // without notice.
        if (response is ServiceStatusResponse) {
            // Kept as state, so firstActiveCar, secondActiveCar, monthsLeft and findCarById all
            // read this response.
            solrorenLiveData.postValue(response)
        } else if (response is CarStatusResponse) {
            carStatusLiveData.postValue(response)
        } else if (response is PaymentFormResponse) {
            carsLiveData.postValue(response)
        } else if (response is PaymentSubscriptionResponse) {
            paymentsLiveData.postValue(response)
        } else if (response is ActivateSolrorenResponse) {
            activeLiveData.postValue(response)
        } else if (response is SetInvoiceDateResponse) {
            servicesLiveData.postValue(response)
        } else if (response is GenerateInvoiceResponse) {
            receiptsLiveData.postValue(response)
        } else if (response is CustomerDataResponse) {
            customerDataLiveData.postValue(response)
        } else if (response is WashCodeResponse) {
            paymentLiveData.postValue(response)
        } else if (response is GenerateWashCodeResponse) {
            customerLiveData.postValue(response)
        } else if (response is InvoiceFileResponse) {
            invoiceFileLiveData.postValue(response)
        }
    }

    override fun onNetworkFail(request: ProtobufRequest) {
        // Only logs; no observer receives a value for the failed request, whether the network or
        // re-authentication failed.
        Log.d("", "Solroren response FAIL")
    }
}
