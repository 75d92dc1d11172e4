/*
 * Drives the highway ticket screens by sending protobuf requests through one Downloader and
 * turning each typed response into LiveData updates that the UI observes. The calls build on each
 * other through shared state. loadInfo fills items, nameMap and vehicles. processTicket reads
 * nameMap and selectedTicket and yields purchases and prePaymentState. processPayment sends those
 * purchases, and its response stores pendingRequestId, which loadPendingTicket and
 * terminatePending then need. The request methods switch loading on with setValue, so they must
 * run on the main thread, while the callbacks clear it with postValue, which LiveData accepts from
 * any thread.
 */
package app.talrafen.viewmodel

import app.talrafen.TicketScreen
import x.c.c.a0.model.PaymentTokens
import app.device.DateFormats
import app.net.message.ProtobufMessage
import app.net.message.ProtobufRequest
import app.network.downloader.Downloader
import app.gps.model.HighwayDriveDetails
import app.gps.model.HighwayNode
import app.gps.model.TicketInfo
import app.autopay.messages.AutopayLoginRequestMessage
import app.autopay.messages.AutopayLoginResponse
import app.autopay.model.ResponseStatus
import app.prefs.AppPreferencesHolder
import app.prefs.PreferenceKey2
import cydadex.messages.TeldatorTokenRequest
import cydadex.messages.TeldatorTokenResponse
import cydadex.messages.HighwayDriveIntervalsRequest
import cydadex.messages.HighwayDriveIntervalsResponse
import app.core.shared.network.messages.highwayticket.HighwayInfoRequestMessage
import cydadex.messages.HighwayInfoResponseMessage
import cydadex.messages.HighwayPaymentFormRequest
import cydadex.messages.HighwayPaymentResponse
import cydadex.messages.HighwayPaymentStatusRequest
import cydadex.messages.HighwayReturnTicketRequestMessage
import cydadex.messages.HighwayStatusResponseMessage
import cydadex.messages.CydaDexRequestMessage
import cydadex.messages.CydaDexResponseMessage
import cydadex.messages.TalraFenRequestMessage
import cydadex.messages.TalraFenResponse
import cydadex.messages.TalraFenResponseMessage
import cydadex.messages.HighwayTransactionTerminateRequestMessage
import cydadex.messages.HighwayTransactionTerminateResponseMessage
import app.roadservice.model.EbiletStatus
import app.roadservice.model.Highway
import app.roadservice.model.HighwayOperator
import app.roadservice.model.PrePaymentStatus
import app.roadservice.model.ResponseStatus2
import app.roadservice.model.TicketStatus
import app.roadservice.model.TransactionStatus
import app.roadservice.model.VehicleType2
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import pl.lorletix.features.talrafen.R
import kotlinx.coroutines.Dispatchers
import kotlin.collections.firstOrNull

/**
 * Acts as its own Downloader listener, so every response and failure comes back through onSuccess
 * and onNetworkFail below.
 */
class TicketsViewModel: ViewModel(), Downloader.Listener<ProtobufRequest, ProtobufMessage>{
    /**
     * Set to TicketScreen.YOUR_TICKET when a ticket response arrives while showAll is false.
     */
    val status = MutableLiveData<TicketScreen>()
    val message = MutableLiveData<String>()
    val dialogText = MutableLiveData<String>()
    val loading = MutableLiveData<Boolean>()
    val errorResId = MutableLiveData<Int>()
    val errorText = MutableLiveData<String>()
    val purchases = MutableLiveData<List<HighwayDriveDetails>>()
    val paymentTokens = MutableLiveData<PaymentTokens>()
    val ticketList = MutableLiveData<List<TicketInfo>>()
    val paymentUrlLiveData = MutableLiveData<String>()
    val priceInfo = MutableLiveData<EbiletStatus>()
    val ticketInfoLiveData = MutableLiveData<ResponseStatus2>()
    /**
     * Receives the selected ticket's status instead of status when showAll is true.
     */
    val paymentStatusLiveData = MutableLiveData<TicketStatus>()
    val sdkResultLiveData = MutableLiveData<AutopayLoginResponse>()
    val cancelResult = MutableLiveData<TransactionStatus>()

    // region Stan
    var items = listOf<VehicleType2>()
    /**
     * Filled from the info response's countries and looked up by a ticket's reference in
     * processTicket and processPayment, so those lookups give null until loadInfo has succeeded.
     */
    var nameMap = mapOf<String, String>()
    var vehicles = listOf<HighwayNode>()   // lista z HighwayNode
    val highwaysLiveData = MutableLiveData<List<Highway>>()

    // region Stan inny
    var isPaymentSent = false
    /**
     * Taken from the first id of a TalraFenResponse; loadTicket sends nothing while it is null.
     */
    var ticketId: Long? = null
    /**
     * Read in the CydaDexResponseMessage branch to choose which LiveData gets the ticket result.
     */
    var showAll = false
    var isLoading = false
    var selectedTicket: TicketInfo? = null
    var pendingTicket: TicketInfo? = null
    var isRefreshing = false
    /**
     * The payment id from the last HighwayPaymentResponse; while it is null, loadPendingTicket and
     * terminatePending report failure without sending.
     */
    var pendingRequestId: Long? = null
    /**
     * Copied onto the drive-intervals request only when it differs from UNKNOWN_HIGHWAY.
     */
    var highway: Highway = Highway.UNKNOWN_HIGHWAY
    /**
     * Overwritten by both the drive-intervals and the payment responses, so it holds whichever of
     * them arrived last.
     */
    var prePaymentState = PrePaymentStatus.PRE_PAYMENT_UNKNOWN

    // region LiveData

    // region Downloader
    private val downloader by lazy {
        // Built on first access; the ten listed response classes match the ten branches handled in
        // onSuccess, one for each.
        Downloader.Builder<ProtobufRequest, ProtobufMessage>(this)
            .withResponseClasses(
                HighwayInfoResponseMessage::class.java,
                HighwayDriveIntervalsResponse::class.java,
                TalraFenResponseMessage::class.java,
                TeldatorTokenResponse::class.java,
                HighwayPaymentResponse::class.java,
                TalraFenResponse::class.java,
                CydaDexResponseMessage::class.java,
                HighwayStatusResponseMessage::class.java,
                HighwayTransactionTerminateResponseMessage::class.java,
                AutopayLoginResponse::class.java
            )
            .withDispatcher(Dispatchers.Default)
            .build()
    }

    fun loadInfo() {
        loading.setValue(true)
        downloader.send(HighwayInfoRequestMessage())
    }

    fun loadReceipts() {
        loading.setValue(true)
        downloader.send(TalraFenRequestMessage())
    }

    /**
     * With a null ticketId nothing is sent, and onNetworkFail is called at once with a request of
     * id 0, which that handler ignores, so the UI sees the generic network error.
     */
    fun loadTicket(showProgress: Boolean = true) {
        loading.setValue(showProgress)
        ticketId?.let {
            downloader.send(CydaDexRequestMessage(it))
        } ?: onNetworkFail(CydaDexRequestMessage(0))
    }

    fun loadMonthlySummary() {
        loading.setValue(true)
        downloader.send(TeldatorTokenRequest())
    }

    fun loadPendingTicket(showProgress: Boolean = true) {
        loading.setValue(showProgress)
        pendingRequestId?.let {
            downloader.send(HighwayPaymentStatusRequest(it))
        } ?: onNetworkFail(HighwayPaymentStatusRequest(0))
    }

    fun processPayment(gatewayId: Int, authorizationCode: String? = null, paymentToken: String? = null, walletType: String? = null) {
        loading.setValue(true)
        // Only ETOLL intervals are kept, and each one is changed in place with details of
        // selectedTicket. Because the objects are shared, the items held in purchases change as
        // well.
        val summaries = (purchases.value ?: emptyList())
            .filter { it.operator == HighwayOperator.ETOLL }
            .map { detail ->
                detail.highwayName = nameMap[selectedTicket?.reference]
                detail.operatorName = selectedTicket?.comment
                // ticketCode is parsed with the shared date-time format and its epoch milliseconds
                // are stored; a null parse result leaves distance null.
                selectedTicket?.ticketCode?.let { detail.distance = DateFormats.dateTimeFormat.parse(it)?.time }
                detail
            }
        val request = HighwayPaymentFormRequest(summaries, gatewayId)
        // Each optional argument is copied onto the request only when it is non-null, so otherwise
        // the request keeps its own value.
        authorizationCode?.let { request.customerEmail = it }
        paymentToken?.let { request.customerPhone = it }
        walletType?.let { request.returnUrl = it }
        downloader.send(request)
    }

    fun processTicket() {
        // Loading is shown only when there is a ticket to send; with no selected ticket nothing is
        // sent and no error appears.
        loading.setValue(selectedTicket != null)
        selectedTicket?.let {
            // exitId and timestamp must already be set on the selected ticket, because the !!
            // throws otherwise.
            val request = HighwayDriveIntervalsRequest(it.vehicle, it.exitId!!, it.timestamp!!)
            if (highway != Highway.UNKNOWN_HIGHWAY) {
                request.gateway = highway
            }
            it.reference?.let { code -> request.plateNumber = nameMap[code] }
            it.comment?.let { comment -> request.countryCode = comment }
            it.validFrom?.let { validFrom -> request.vehicleId = validFrom }
            downloader.send(request)
        }
    }

    /**
     * Needs pendingRequestId from an earlier payment response; without it the failure path runs
     * instead of a request.
     */
    fun terminatePending() {
        loading.setValue(true)
        pendingRequestId?.let {
            downloader.send(HighwayTransactionTerminateRequestMessage(it))
        } ?: onNetworkFail(HighwayTransactionTerminateRequestMessage(0))
    }

    fun fetchCustomerCards() {
        loading.setValue(true)
        downloader.send(AutopayLoginRequestMessage())
    }

    /**
     * Uses the argument rather than the ticketId field, so it can return any ticket, not only the
     * one loaded last.
     */
    fun returnTicket(ticketId: Long) {
        loading.setValue(true)
        downloader.send(HighwayReturnTicketRequestMessage(ticketId))
    }

    /**
     * Releases the downloader when the ViewModel is discarded.
     */
    override fun onCleared() {
        super.onCleared()
        downloader.uninitialize()
    }
    // region Callbacki
    override fun onSuccess(request: ProtobufRequest, response: ProtobufMessage) {
        // Cleared for every response type before the response is dispatched on its class.
        loading.postValue(false)
        when (response) {
            is HighwayInfoResponseMessage -> {
                items = response.vehicleTypes
                nameMap = response.countries
                vehicles = response.nodes
               highwaysLiveData.postValue(response.highways)
            }

            is HighwayDriveIntervalsResponse -> {
                // The payment status is kept in a field for later reads, while the intervals go to
                // purchases for processPayment to filter.
                prePaymentState = response.paymentStatus
                purchases.postValue(response.driveIntervals)
            }

            is TalraFenResponseMessage -> ticketList.postValue(response.tickets)
            is TeldatorTokenResponse -> paymentTokens.postValue(
                PaymentTokens(
                    response.token,
                    response.orderId,
                    response.acceptorId
                )
            )

            is HighwayPaymentResponse -> {
                // Stores the id that later status checks and terminations are sent with.
                pendingRequestId = response.paymentId
                prePaymentState = response.paymentStatus
                paymentUrlLiveData.postValue(response.paymentReference)
            }

            is TalraFenResponse -> {
                // Null when ticketIds is null or empty, which makes a later loadTicket report
                // failure.
                ticketId = response.ticketIds?.let { it.firstOrNull() }
                priceInfo.postValue(response.ticketType)
            }

            is CydaDexResponseMessage -> {
                // Replaces any ticket chosen earlier, so the processTicket and processPayment
                // calls that follow use this response's ticket.
                selectedTicket = response.ticket
                if (showAll) paymentStatusLiveData.postValue(selectedTicket?.status) else status.postValue(
                    TicketScreen.YOUR_TICKET
                )
            }

            is HighwayStatusResponseMessage -> ticketInfoLiveData.postValue(response.status)
            is HighwayTransactionTerminateResponseMessage -> cancelResult.postValue(response.status)
            is AutopayLoginResponse -> {
                // The session token is kept for the log-out, which ends the Autopay session with it.
                if (response.status == ResponseStatus.SUCCESS) {
                    // Only the token of a successful login is saved; the response is posted either
                    // way, so observers must check its status themselves.
                    response.data?.let { AppPreferencesHolder.appPreferences.putStringPref(PreferenceKey2.AUTOPAY_USER_TOKEN, it.token) }
                }
                sdkResultLiveData.postValue(response)
            }
        }
    }

    /**
     * Ignores which request failed: every failure, including the missing-id cases above, shows the
     * same account_network_error string.
     */
    override fun onNetworkFail(request: ProtobufRequest) {
        loading.postValue(false)
        errorResId.postValue(R.string.account_network_error)
    }
}
