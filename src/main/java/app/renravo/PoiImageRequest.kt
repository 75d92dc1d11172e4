/*
 * Queue event for POI photo uploads. It adds the POI id, type and coordinates that the upload
 * request reads. postCloseRequest posts one with no paths and no coordinates, carrying only the
 * CLOSE action.
 */
package app.renravo

import app.events2.EventBus
import app.poi.model.PoiType
import app.zalrimex.imageupload.QueueEvent
import app.zalrimex.imageupload.QueueEvent.QueueAction
import pl.lorletix.libraries.network.model.Coordinates

class PoiImageRequest(val poiId: Long = 0, val poiType: PoiType, pathList: List<String>, val coordinates: Coordinates?, action: QueueAction)
    : QueueEvent(pathList, action) {
    companion object {
        fun postCloseRequest() {
            EventBus.postEvent(PoiImageRequest(pathList = emptyList(), poiType = PoiType.RESTAURANT_POI,
                    action = QueueAction.CLOSE, coordinates =  null))
        }
    }


}
