package app.navi.map.poi.click

import app.advert.AdvertAction
import app.advert.AdvertScreen
import app.events2.EventBus
import app.gps.model.PoiEvent
import app.layers.model.RoutePoi
import app.log2.CrashReporter
import app.poi.NearbyPoisEvent
import pl.lorletix.libraries.network.model.Coordinates

/**
 * Turns a clicked cloud element into a RoutePoi built from its distance and location. It posts a
 * marker-click PoiEvent for that POI, then opens the nearby list with it as the only entry.
 */
class PoiClickedHandler : LayerItemHandler<CloudElement>() {

    override fun onClick(item: CloudElement) {
        // The distance is logged to the crash reporter before either event is posted.
        CrashReporter.logMessage("PoiClicked ${item.distance}")
        val routePoi = RoutePoi(item.distance, Coordinates(item.location.latitude, item.location.longitude))
        EventBus.postEvent(PoiEvent(routePoi.poiId, AdvertScreen.MAP_SCREEN, AdvertAction.MAP_MARKER_CLICK, routePoi.poiType.typeId))
        EventBus.postEvent(NearbyPoisEvent(listOf(routePoi), false), false)
    }

}
