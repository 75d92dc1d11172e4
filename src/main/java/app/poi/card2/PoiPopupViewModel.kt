/*
 * View model behind a POI popup card, which keeps its state in live data fields and fetches POI
 * details over the network. loadPoi sends a request through a lazily built downloader, and results
 * come back through the listener methods on the main thread. onSuccess parses the first returned
 * entry's JSON into a ServiceStation and hands it to showPopup, which publishes the station and
 * its coordinates. onCleared releases the downloader.
 */
package app.poi.card2

import android.util.Log
import androidx.lifecycle.ViewModel
import app.charging.model.ServiceStation
import app.net.message.ProtobufMessage
import app.network.downloader.Downloader
import app.network.messages.poi.ObtainListPoiInfoRequestMessage
import app.network.messages.poi.ObtainListPoiInfoResponseMessage
import app.poi.alerts.AdvertPoiType
import app.poi.model.PoiType
import app.roadservice.model.PetrolPrice
import app.util2.StateLiveData
import kotlinx.coroutines.Dispatchers
import pl.lorletix.libraries.events.model.ILocation
import pl.lorletix.libraries.events.model.PelnodexLocation

class PoiPopupViewModel : ViewModel(), Downloader.Listener<ObtainListPoiInfoRequestMessage, ObtainListPoiInfoResponseMessage>{

    val popupModel = StateLiveData<ServiceStation?>(null)
    val mapLocation = StateLiveData<ILocation?>(null)
    val popupLocation = StateLiveData<ILocation?>(null)
    val adverts = StateLiveData<List<PetrolPrice>>(mutableListOf())

    /**
     * Built on first use. Results come back through this listener on the main thread, where the
     * live data are set.
     */
    private val downloader by lazy {
        Downloader.Builder<ObtainListPoiInfoRequestMessage, ObtainListPoiInfoResponseMessage>(this)
            .withDispatcher(Dispatchers.Main)
            .build()
    }

    fun loadPoi(poiTypeEnum: PoiType, advertPoiType: AdvertPoiType?, poiId: Long? = null) {
        // When no id is passed, the id of the station already shown is used, so popupModel must
        // hold a value first or the !! throws.
        val id = poiId ?: popupModel.value!!.stationId
        downloader.send(ObtainListPoiInfoRequestMessage(id, poiTypeEnum, advertPoiType))
    }

    fun showPopup(popupModel: ServiceStation?) {
        this.popupModel.value = popupModel
        // popupLocation changes only when the station has a position. A null station or a missing
        // position leaves the previous location in place.
        popupModel?.position?.let {
            popupLocation.value = PelnodexLocation("popupModel", it.latitude, it.longitude)
        }
    }

    override fun onCleared() {
        super.onCleared()
        downloader.uninitialize()
    }

    /**
     * Server-side errors are handled the same way as network failures.
     */
    override fun onCustomError(request: ObtainListPoiInfoRequestMessage, response: ProtobufMessage?) {
        onNetworkFail(request)
    }

    override fun onNetworkFail(request: ObtainListPoiInfoRequestMessage) {
        Log.d("ASd", "ASd")
    }

    override fun onSuccess(request: ObtainListPoiInfoRequestMessage, response: ObtainListPoiInfoResponseMessage) {
        // An empty result list is treated as a failure. When there are several results, only the
        // first one is shown.
        if (response.poiInfos.isNotEmpty()) {
            val serviceStation = response.poiInfos.firstOrNull()?.data
            showPopup(ServiceStation.PARSER.fromJson(serviceStation!!))
        } else {
            onNetworkFail(request)
        }
    }

}
