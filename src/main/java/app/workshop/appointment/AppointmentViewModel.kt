/*
 * Runs the workshop appointment network calls and exposes their outcomes as LiveData for the
 * fragments. Each public send method raises pendingRequests, updates isLoading and hands a
 * protobuf request to the Downloader. The Downloader calls back onSuccess, onCustomError or
 * onNetworkFail, which lower the count and route the result by request or response type into one
 * of the observable fields. Non-OK statuses inside a successful reply are passed on to
 * onCustomError, so every failure is handled in one place.
 */
package app.workshop.appointment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.crashlog.feature.ConsoleFileTagLogger
import app.net.message.ProtobufMessage
import app.net.message.ProtobufRequest
import app.network.dashboard.VehicleViewRequestMessage
import app.network.dashboard.VehicleViewResponseMessage
import app.network.downloader.Downloader
import app.network.messages.poi.BrandsResponseMessage
import app.network.messages.poi.GetVehicleBrandsRequestMessage
import app.network.messages.poi.MakeAppointmentRequestMessage
import app.network.messages.poi.ResponseStatus
import app.network.messages.poi.ResponseStatus2
import app.network.messages.poi.StatusResponseMessage
import app.network.messages.poi.VerifyAppointmentRequestMessage
import app.network.messages.poi.VerifyAppointmentResponseMessage
import app.util2.SingleEvent
import app.util2.StateLiveData
import app.util2.createSingleEvent
import app.util2.postUnit
import app.workshop.model.AppointmentDraft
import app.workshop.model.Result2
import app.workshop.model.SmsVerificationRequest
import kotlinx.coroutines.Dispatchers
import pl.lorletix.features.workshopappointment.model.Brand
import pl.lorletix.features.workshopappointment.model.Model
import pl.lorletix.libraries.network.messages.poi.MakeAppointmentException
import pl.lorletix.libraries.network.messages.poi.VerifyAppointmentException

class AppointmentViewModel : ViewModel(), Downloader.Listener<ProtobufRequest, ProtobufMessage> {

    /**
     * In-flight request count: each send adds one and each finished request removes exactly one,
     * so isLoading stays true until all have returned. Example: two sends give 2, the first reply
     * gives 1 (still loading), the second gives 0.
     */
    var pendingRequests = 0

    private val logTag = "Appointment"
    private val logger = ConsoleFileTagLogger(logTag, "pelnodex-log.txt")
    /**
     * Replies are decoded only into these four classes, and callbacks run on the main dispatcher,
     * so the handlers can assign LiveData.value directly.
     */
    private val requestManager  = Downloader.Builder<ProtobufRequest, ProtobufMessage>(listener = this)
            .withResponseClasses(VehicleViewResponseMessage::class.java,
                    BrandsResponseMessage::class.java,
                    StatusResponseMessage::class.java,
                    VerifyAppointmentResponseMessage::class.java)
            .withDispatcher(Dispatchers.Main)
            .build()
    /**
     * Holds the last vehicle view reply; null until one arrives.
     */
    val appointmentFlow = StateLiveData<VehicleViewResponseMessage?>(null)
    /**
     * Fires when the vehicle view request fails.
     */
    val verifyResult = createSingleEvent()
    val isLoading = StateLiveData(false)
    val appointmentDataSource = StateLiveData(AppointmentDraft())
    val workshopIdState = StateLiveData(-1L)
    var brandsResult = MutableLiveData<Result2<List<Brand>>>()
    val appointmentResult = MutableLiveData<Result2<String>>()
    /**
     * Outcome of a resent appointment request: true on OK, false on any failure.
     */
    val verifyEvent = SingleEvent<Boolean>()
    /**
     * Receives the outcome of the SMS verification request.
     */
    val resendResult = MutableLiveData<Result2<String>>()

    fun requestAppointment(workshopId: Long, isResending: Boolean = false) {
        pendingRequests++
        isLoading.value = pendingRequests > 0
        // Builds the request from the current draft, so the draft must be filled first;
        // isResending decides whether the outcome goes to appointmentResult or verifyEvent.
        requestManager.send(appointmentDataSource.value!!.toRequest(workshopId).apply { this.isResending = isResending })
    }

    fun verifyAppointment(workshopId: Long, verifyAppointmentToSend: SmsVerificationRequest) {
        pendingRequests++
        isLoading.value = pendingRequests > 0
        requestManager.send(VerifyAppointmentRequestMessage(workshopId, verifyAppointmentToSend.smsCode, verifyAppointmentToSend.phoneNumber))
    }

    fun sendAppointment() {
        pendingRequests++
        isLoading.value = pendingRequests > 0
        // Requests the vehicle view; the reply lands in appointmentFlow.
        requestManager.send(VehicleViewRequestMessage())
    }

    fun sendVerifyAppointment() {
        pendingRequests++
        isLoading.value = pendingRequests > 0
        // Requests the brand list; the reply lands in brandsResult.
        requestManager.send(GetVehicleBrandsRequestMessage())
    }

    /**
     * Handles every failure, including network failures and non-OK statuses passed on from
     * onSuccess, and removes one pending request itself.
     */
    override fun onCustomError(request: ProtobufRequest, response: ProtobufMessage?) {
        pendingRequests--
        isLoading.value = pendingRequests > 0
        when (request) {
            is VehicleViewRequestMessage -> verifyResult.postUnit()
            is GetVehicleBrandsRequestMessage -> brandsResult.value = Result2(Exception())
            is MakeAppointmentRequestMessage -> {
                // A first attempt reports a typed exception through appointmentResult; a resend
                // only signals false.
                if (!request.isResending){
                    // A null response, as from onNetworkFail, is reported as
                    // UNKNOWN.
                    val status = (response as? StatusResponseMessage)?.status ?: ResponseStatus.UNKNOWN

                    appointmentResult.value = Result2.failure(MakeAppointmentException(status))
                } else {
                    verifyEvent.post(false)
                }
            }
            is VerifyAppointmentRequestMessage -> {
                // Verification failures use the same fallback with their own status enum.
                val status = (response as? VerifyAppointmentResponseMessage)?.status ?: ResponseStatus2.UNKNOWN
                resendResult.value = Result2.failure(VerifyAppointmentException(status))

            }
        }
    }



    override fun onNetworkFail(request: ProtobufRequest) {
        // Passing null leads onCustomError into its UNKNOWN branches; the counter is lowered there
        // only.
        onCustomError(request, null)
    }

    override fun onSuccess(request: ProtobufRequest, response: ProtobufMessage) {
        pendingRequests--
        isLoading.value = pendingRequests > 0
        // Dispatches on the reply type, not the request; any other reply only lowers the counter.
        when (response) {
            is VehicleViewResponseMessage -> appointmentFlow.value = response
            is BrandsResponseMessage -> brandsResult.value = Result2(
                response.brands.map { brand ->
                    Brand(
                        brandId = brand.brand.id,
                        brandName = brand.brand.name,
                        models = brand.models.map { model -> Model(model.id, model.name) }.toList()
                    )
                }
            )
            is StatusResponseMessage -> {
                if (response.status == ResponseStatus.OK) {
                    // The cast relies on a status reply belonging to a make-appointment request.
                    if (!(request as MakeAppointmentRequestMessage).isResending) {
                        appointmentResult.value = Result2.success("")
                    } else {
                        verifyEvent.post(true)
                    }
                } else {
                    // Offsets the decrement in onCustomError so this request is counted once.
                    // Passing the response reports the status received.
                    pendingRequests++
                    onCustomError(request, response)
                }
            }
            is VerifyAppointmentResponseMessage -> {
                if (response.status == ResponseStatus2.OK) {
                    resendResult.value = Result2.success("")
                } else {
                    // Same offset; the failure lands in resendResult with the status received.
                    pendingRequests++
                    onCustomError(request, response)
                }
            }

        }

    }

}
