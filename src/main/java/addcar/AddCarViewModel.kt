/*
 * Sends a manual add-vehicle request through a Downloader and exposes the outcome as observable
 * state. progress goes true when download starts and false on every outcome. An OK response is
 * posted to result, and any failure posts true to error.
 */
package addcar

import androidx.lifecycle.ViewModel
import app.net.message.ProtobufMessage
import app.network.downloader.Downloader
import app.vehicle.message.AddVehicleManuallyRequestMessage
import app.vehicle.message.AddVehicleManuallyResponseMessage
import app.vehicle.message.ResultCode
import app.util2.SingleEvent
import app.util2.StateLiveData
import kotlinx.coroutines.Dispatchers

class AddCarViewModel : ViewModel(), Downloader.Listener<AddVehicleManuallyRequestMessage, AddVehicleManuallyResponseMessage> {

  val progress = StateLiveData(false)
  val result = SingleEvent<AddVehicleManuallyResponseMessage>()
  private val error = SingleEvent<Boolean>()

  /**
   * Built on first use and delivers callbacks on the main dispatcher, so the observable values are
   * updated from the main thread.
   */
  private val downloader: Downloader<AddVehicleManuallyRequestMessage, AddVehicleManuallyResponseMessage> by lazy {
    Downloader.Builder(this).withDispatcher(Dispatchers.Main).build()
  }

  fun getError() = error

  override fun onCleared() {
    super.onCleared()
    downloader.uninitialize()
  }

  override fun onCustomError(request: AddVehicleManuallyRequestMessage, response: ProtobufMessage?) {
    progress.postValue(false)
    error.post(true)
  }

  override fun onNetworkFail(request: AddVehicleManuallyRequestMessage) {
    onCustomError(request, null)
  }

  override fun onSuccess(request: AddVehicleManuallyRequestMessage, response: AddVehicleManuallyResponseMessage) {
    when (response.status) {
      ResultCode.OK -> {
        progress.postValue(false)
        result.post(response)
      }
      // ERROR is passed to onNetworkFail, which forwards to onCustomError with a null response, so
      // it ends exactly like a lost connection.
      ResultCode.ERROR -> onNetworkFail(request)
      ResultCode.UNKNOWN -> {
        onCustomError(request, response)
      }
    }
  }


  fun download(request: AddVehicleManuallyRequestMessage) {
    progress.postValue(true)
    downloader.send(request)
  }

}
