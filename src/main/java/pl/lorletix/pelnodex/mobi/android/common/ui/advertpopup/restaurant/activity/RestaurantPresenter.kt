package pl.lorletix.pelnodex.mobi.android.common.ui.advertpopup.restaurant.activity

import app.charging.model.ServiceStation
import app.network.downloader.Downloader
import app.network.messages.poi.ObtainListPoiInfoRequestMessage
import app.network.messages.poi.ObtainListPoiInfoResponseMessage
import app.poi.alerts.AdvertPoiType
import app.poi.model.PoiType

/**
 * Loads a restaurant POI's info from the server and hands the parsed model to the pop-up; an empty
 * answer counts as an error.
 */
class RestaurantPresenter(private val view: RestaurantContract.View) : RestaurantContract.Presenter,
        Downloader.Listener<ObtainListPoiInfoRequestMessage, ObtainListPoiInfoResponseMessage> {

    private val downloader by lazy {
        Downloader.Builder<ObtainListPoiInfoRequestMessage, ObtainListPoiInfoResponseMessage>(this).build()
    }

    override fun initialize() {
    }

    override fun uninitialize() {
        downloader.uninitialize()
    }

    override fun loadData(id: Long) {
        view.showProgress(true)
        downloader.send(ObtainListPoiInfoRequestMessage(id, PoiType.RESTAURANT_POI, AdvertPoiType.RESTAURANT_POI))
    }

    override fun onSuccess(request: ObtainListPoiInfoRequestMessage, response: ObtainListPoiInfoResponseMessage) {
        view.showProgress(false)
        val model = response.poiInfos.firstOrNull()?.data?.let { ServiceStation.PARSER.fromJson(it) }
        if (model == null) {
            view.onError()
        } else {
            view.onNewData(model)
        }
    }

    override fun onNetworkFail(request: ObtainListPoiInfoRequestMessage) {
        view.showProgress(false)
        view.onError()
    }
}
