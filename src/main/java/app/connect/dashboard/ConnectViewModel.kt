/*
 * Fetches vehicle state once, when the view model is created, and publishes it as observable
 * state. Any failure, from the network or from the server, becomes a single error event.
 */
package app.connect.dashboard

import app.dashboard.profile.VehicleState
import app.net.message.ProtobufMessage
import app.network.dashboard.ObdViewRequest
import app.network.dashboard.VehicleMessage
import app.network.downloader.Downloader
import app.util2.StateLiveData
import app.util2.createSingleEvent
import app.util2.postUnit
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.Dispatchers

class ConnectViewModel : ViewModel(), Downloader.Listener<ObdViewRequest, VehicleMessage> {

    private val requests: Downloader<ObdViewRequest, VehicleMessage> = Downloader.Builder<ObdViewRequest, VehicleMessage>(this)
        .withDispatcher(Dispatchers.Main).build()
    private val modelLiveData: StateLiveData<VehicleState?> = StateLiveData(null)
    val modelData: StateLiveData<VehicleState?> get() = modelLiveData
    val errorEvents = createSingleEvent()

    override fun onCustomError(request: ObdViewRequest, response: ProtobufMessage?) {
        errorEvents.postUnit()
    }

    /**
     * Network failures reuse the custom error path with no response, so observers see one kind of
     * error signal for both cases.
     */
    override fun onNetworkFail(request: ObdViewRequest) {
        onCustomError(request, null)
    }

    override fun onSuccess(request: ObdViewRequest, response: VehicleMessage) {
        // The response becomes the vehicle state that the fragment observes.
        modelLiveData.value = response
    }

    /**
     * Runs after the fields above are initialized, because Kotlin runs property initializers and
     * init blocks in declaration order.
     */
    init {
        requests.send(ObdViewRequest())
    }
}
