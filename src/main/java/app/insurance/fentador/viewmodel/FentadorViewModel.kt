/*
 * Holds the state of an insurance purchase flow and talks to the server through a Downloader that
 * reports back to this ViewModel. Each request method checks the ids it needs, sets progress to
 * true and sends one protobuf request. Replies come back through onSuccess, onNetworkFail or
 * onCustomError, and each of these sets progress to false. onSuccess routes each reply by its type
 * into the LiveData fields, so offerId and vehicleId must be set before any request method does
 * anything.
 */
package app.insurance.fentador.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.model.InsuranceEventBuilder
import app.device.AppEnvironment
import app.events2.EventBus
import app.insurance.purchase.CoverageType
import app.insurance.purchase.PurchaseStep
import app.insurance.risk.Offer
import app.insurance.risk.ResponseStatus
import app.insurance.risk.RiskAssessment
import app.insurance.risk.RiskVariant as RiskVariant2
import app.net.message.ProtobufMessage
import app.net.message.ProtobufRequest
import app.network.downloader.Downloader
import app.network.messages.fentador.CheckPaymentRequest
import app.network.messages.fentador.ErrorResponse
import app.network.messages.fentador.GetOfferRequest
import app.network.messages.fentador.GetPaymentRequest
import app.network.messages.fentador.GetPaymentResponse
import app.network.messages.fentador.PaymentResponse
import app.network.messages.fentador.PaymentStatusResponse
import app.network.messages.fentador.PurchaseOfferRequest
import app.network.messages.fentador.PurchaseOfferResponse
import app.network.messages.fentador.RemindLaterContactRequest
import app.network.messages.fentador.RemindLaterContactResponse
import app.network.messages.fentador.SendContactNumberRequest
import app.network.messages.fentador.SendContactNumberResponse
import app.network.messages.fentador.UpdateOfferRequest
import app.network.messages.fentador.UpdateOfferResponse
import app.network.messages.fentador.VehicleOfferResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import pl.lorletix.libraries.utils.kotlin.showShortToast
import pl.lorletix.pelnodex.mobi.android.dashboard.R

class FentadorViewModel : ViewModel(), Downloader.Listener<ProtobufRequest, ProtobufMessage> {

  /**
   * The request methods read offerId and vehicleId. When a method needs one of them and it is
   * null, that method returns without sending anything and leaves progress unchanged.
   */
  var offerId: Long? = null
  var vehicleId: Long? = null
  var selectedIndex: Int? = null
  var statementIds: List<String>? = null
  var paymentMethod: Int? = null
  var pageIndex: Int? = null
  var riskAssessments: List<RiskAssessment>? = null
  var isActive: Boolean = false
  var screenName: String? = null
  var isChecked: Boolean = false
  var vehicleYear: Int? = null
  var protectionYears: Int? = null
  var durationMonths: Int? = null
  var ownerCount: Int? = null
  var isInitial = true
  /**
   * onSuccess rewrites this on every successful reply. It is true only while the latest reply was
   * a PaymentStatusResponse.
   */
  var isStatusResponse = false
  var coverageType: CoverageType = CoverageType.UNKNOWN
  var isPaymentDone = false
  var dialogTitle: Int? = null
  var dialogMessage: Int? = null
  var dialogButton: Int? = null
  var shouldOpenPolicy = false
  var showPriceInMessage = false
  var price: Int? = null
  var priceChangeInfoShown = false
  var isFirstVisit = true
  var editedCoownerIndex: Int? = null
  var url: String? = null
  var labelsTitle: Int? = null
  var labels: List<String>? = null

  /**
   * The appViewId of the current step is copied into outgoing requests. When no step has been
   * posted yet, an empty string is sent instead.
   */
  val step = MutableLiveData<PurchaseStep>()
  /**
   * This is true from the moment a request is sent until any of the three listener callbacks runs.
   */
  val progress = MutableLiveData<Boolean>()
  val offer = MutableLiveData<Offer>()
  val idData = MutableLiveData<Long>()
  val selectedVariant = MutableLiveData<RiskVariant2>()
  val paymentUrl = MutableLiveData<String>()
  /**
   * isStatusOk posts every status it checks here, including failing ones, so observers see
   * rejected replies too.
   */
  val responseStatus = MutableLiveData<ResponseStatus>()
  val expiryDate = MutableLiveData<Long>()


  /**
   * The downloader is lazy, so it is built on the first send. Note that onCleared also touches it,
   * which builds it even when nothing was ever sent.
   */
  private val downloader: Downloader<ProtobufRequest, ProtobufMessage> by lazy {
    // The builder registers this ViewModel as the listener. Callbacks are dispatched on Main
    // because they set LiveData.value, which must be called from the main thread.
    Downloader.Builder(this)
        .withResponseClasses(
            GetPaymentResponse::class.java,
            UpdateOfferResponse::class.java,
            PurchaseOfferResponse::class.java,
            PaymentResponse::class.java,
            PaymentStatusResponse::class.java,
            SendContactNumberResponse::class.java,
            RemindLaterContactResponse::class.java,
            ErrorResponse::class.java,
            VehicleOfferResponse::class.java
        )
        .withDispatcher(Dispatchers.Main)
        .build()
  }

  /**
   * This publishes the status before judging it. OK_OFFER_CHANGED counts as success, so a changed
   * offer still replaces offer.value.
   */
  private fun isStatusOk(status: ResponseStatus): Boolean {
    responseStatus.value = status
    return when (status) {
      ResponseStatus.OK,
      ResponseStatus.OK_OFFER_CHANGED -> true
      else -> false
    }
  }

  override fun onSuccess(request: ProtobufRequest, response: ProtobufMessage) {
    progress.value = false
    this.isStatusResponse = response is PaymentStatusResponse
    // For offer and payment replies, the LiveData is updated only when the status passes. A
    // PaymentStatusResponse only publishes its status.
    when (response) {
      is GetPaymentResponse -> if (isStatusOk(response.status)) offer.value = response.offer
      is UpdateOfferResponse -> if (isStatusOk(response.status)) offer.value = response.offer
      is PurchaseOfferResponse -> if (isStatusOk(response.status)) paymentUrl.value = response.name
      is PaymentResponse -> if (isStatusOk(response.status)) paymentUrl.value = response.tag
      is PaymentStatusResponse -> { isStatusOk(response.status) }
      is SendContactNumberResponse -> {
        // When success is false, the reply is treated like a network failure, which shows the
        // network error toast.
        if (response.success) {
          showShortToast(AppEnvironment.context, R.string.contact_number_sent)
        } else onNetworkFail(request)
      }
      is RemindLaterContactResponse -> {
        if (response.success) {
          showShortToast(AppEnvironment.context, R.string.contact_number_sent)
        } else onNetworkFail(request)
      }
      is ErrorResponse -> {
        // The event is posted first, then onCustomError clears progress and shows the generic
        // error toast.
        EventBus.postEvent(InsuranceEventBuilder(9100))
        onCustomError(request, null)
      }
      is VehicleOfferResponse -> {
        // This posts an event and shows a maintenance toast. No LiveData other than progress
        // changes.
        EventBus.postEvent(InsuranceEventBuilder(9200))
        showShortToast(AppEnvironment.context, R.string.maintenance_try_later)
      }
    }
  }
  fun requestOffer() {
    if (offerId != null && vehicleId != null) {
      progress.value = true
      downloader.send(GetOfferRequest(offerId!!, vehicleId!!))
    }
  }

  fun requestPayment() {
    if (offerId != null && vehicleId != null) {
      progress.value = true
      downloader.send(GetPaymentRequest(vehicleId!!, offerId!!))
    }
  }

  /**
   * The passed Offer is changed in place: it is marked purchased and stamped with the current
   * screen. Only vehicleId is required here, and offerId is not checked.
   */
  fun purchaseOffer(offer: Offer) {
    vehicleId?.let { id ->
      progress.value = true
      offer.purchased = true
      offer.lastVisitedScreen = step.value?.appViewId ?: ""
      downloader.send(PurchaseOfferRequest(id, offer))
    }
  }

  fun sendContactNumber(phoneNumber: String) {
    if (offerId != null && vehicleId != null) {
      progress.value = true
      val request = SendContactNumberRequest(
          vehicleId!!, offerId!!, phoneNumber, step.value?.appViewId ?: ""
      )
      // Unlike the other senders, this one sends from viewModelScope, so the send is cancelled if
      // the ViewModel is cleared first.
      viewModelScope.launch {
        downloader.send(request)
      }

    }
  }

  fun sendTooEarlyRequest(phoneNumber: String, email: String) {
    if (offerId != null && vehicleId != null) {
      progress.value = true
      val request = RemindLaterContactRequest(vehicleId!!, offerId!!, phoneNumber, email)
      viewModelScope.launch {
        downloader.send(request)
      }
    }
  }

  /**
   * This works like purchaseOffer but leaves purchased untouched. An UpdateOfferResponse with a
   * passing status replaces offer.value.
   */
  fun updateOffer(offer: Offer) {
    vehicleId?.let { id ->
      progress.value = true
      offer.lastVisitedScreen = step.value?.appViewId ?: ""
      downloader.send(UpdateOfferRequest(id, offer))
    }
  }

  fun checkPayment() {
    if (vehicleId != null && offerId != null) {
      progress.value = true
      downloader.send(CheckPaymentRequest(vehicleId!!, offerId!!))
    }
  }

  override fun onCleared() {
    super.onCleared()
    // This stops the downloader when the ViewModel is cleared.
    downloader.uninitialize()
  }

  /**
   * onSuccess also calls this for contact replies that report no success, so the toast is the same
   * as for a real network failure.
   */
  override fun onNetworkFail(request: ProtobufRequest) {
    progress.value = false
    showShortToast(AppEnvironment.context, R.string.status_network_error)
  }

  /**
   * This runs for ErrorResponse replies from onSuccess as well as for errors the downloader itself
   * reports, in which case response may be null.
   */
  override fun onCustomError(request: ProtobufRequest, response: ProtobufMessage?) {
    super.onCustomError(request, response)
    progress.value = false
    showShortToast(AppEnvironment.context, R.string.error_try_again_later)
  }
}
