/*
 * Sends the add-car flow's four request kinds through one Downloader and maps each outcome to a
 * listener call. Failures are told apart by request type and successes by response type. A non-OK
 * status is reported as the same error as a failed request of that kind. The downloader is built
 * at construction with the four response classes it may return, and is shut down by release.
 */
package app.addcar.presenter

import app.net.message.ProtobufMessage
import app.net.message.ProtobufRequest
import app.network.downloader.Downloader
import app.message.vehicle.ParseVehicleAztecRequestMessage
import app.message.vehicle.VehicleInfoResponseMessage
import app.vehicle.message.AddVehicleRequestMessage
import app.vehicle.message.AddVehicleResponseMessage
import app.vehicle.message.ResponseCode
import app.vehicle.message.ResponseStatus
import app.vehicle.message.SetMainVehicleRequestMessage
import app.vehicle.message.SetMainVehicleResponseMessage
import app.vehicle.message.UpdateVehicleRequest
import app.vehicle.message.UpdateVehicleResponse
import app.vehicle.message.VehicleUpdateStatus
import kotlinx.coroutines.Dispatchers

class AddCarRequestPresenter(val listener: AddCarContract.AddCarRequests.AddCarResultListener) : AddCarContract.AddCarRequests, Downloader.Listener<ProtobufRequest, ProtobufMessage> {

    private val downloader: Downloader<ProtobufRequest, ProtobufMessage> = Downloader.Builder(this)
            .withResponseClasses(VehicleInfoResponseMessage::class.java,
                    AddVehicleResponseMessage::class.java,
                    UpdateVehicleResponse::class.java,
                    SetMainVehicleResponseMessage::class.java)
            .withDelays(10, 10)
            .withDispatcher(Dispatchers.Main)
            .build()

    override fun release() {
        downloader.uninitialize()
    }

    override fun loadVehicle(vehicleId: Long) {
        downloader.send(SetMainVehicleRequestMessage(vehicleId))
    }

    override fun submitAztec(aztec: String) {
        downloader.send(ParseVehicleAztecRequestMessage().apply { this.aztec = aztec })
    }

    override fun sendAddVehicle(request: AddVehicleRequestMessage) {
        downloader.send(request)
    }

    override fun init() {

    }

    override fun sendUpdateVehicle(request: UpdateVehicleRequest) {
        downloader.send(request)
    }

    /**
     * Each request kind maps to its own error callback. A request of any other type matches no
     * branch, so the listener hears nothing.
     */
    override fun onCustomError(request: ProtobufRequest, response: ProtobufMessage?) {
        when (request) {
            is ParseVehicleAztecRequestMessage -> listener.showParseError()
            is AddVehicleRequestMessage -> listener.showInsertError()
            is UpdateVehicleRequest -> listener.showUpdateError()
            is SetMainVehicleRequestMessage -> listener.showCarChangeError()
        }
    }

    /**
     * Mirrors onCustomError, so the listener cannot tell a lost connection from a server-side
     * error.
     */
    override fun onNetworkFail(request: ProtobufRequest) {
        when (request) {
            is ParseVehicleAztecRequestMessage -> listener.showParseError()
            is AddVehicleRequestMessage -> listener.showInsertError()
            is UpdateVehicleRequest -> listener.showUpdateError()
            is SetMainVehicleRequestMessage -> listener.showCarChangeError()
        }
    }

    /**
     * A parsed aztec response is passed on without any status check. The other three report an
     * error unless their status is OK.
     */
    override fun onSuccess(request: ProtobufRequest, response: ProtobufMessage) {
        when (response) {
            is VehicleInfoResponseMessage -> listener.onAztecParsed(response)
            is AddVehicleResponseMessage -> {
                if (response.status == ResponseCode.OK) listener.onVehicleLoaded(response.vehicleId) else listener.showInsertError()
            }
            is UpdateVehicleResponse -> {
                if (response.status == VehicleUpdateStatus.OK) listener.checkProfileAndNavigate() else listener.showUpdateError()
            }
            is SetMainVehicleResponseMessage -> {
                // The id is read back from the request, which is cast to
                // SetMainVehicleRequestMessage. Example: a request for 42 with status OK calls
                // onVehicleAdded(42).
                if (response.status == ResponseStatus.OK) listener.onVehicleAdded((request as SetMainVehicleRequestMessage).idVehicle)
                else listener.showCarChangeError()
            }
        }
    }

}
