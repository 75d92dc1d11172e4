/*
 * Builds the click listener for the nearest notified POI. After the base click handling, it either
 * selects the POI on the map or opens its detail popup through the event bus.
 */
package app.map.views.poi

import android.app.Activity
import android.view.View
import app.events2.EventBus
import app.poi.SetSelectedPoiEvent
import app.status.PoiStatus
import app.poi2.AdvertPoi
import app.poi2.DynamicPoi
import app.poi2.SectionPoi
import app.poi2.StaticPoi
import app.poi2.UndercoverPoi
import app.map.events.PoiEvent
import pl.lorletix.pelnodex.mobi.android.common.ui.views.sysinfo.nearest.NearestClickListenerProvider

class NearestPoiClickProvider(private val nearestNotifiedInformStatus: PoiStatus, activity: Activity) : NearestClickListenerProvider(nearestNotifiedInformStatus, activity) {
    /**
     * Entries match by exact runtime class, so subclasses of these types fall through to the
     * detail popup branch.
     */
    private val popupTypes = arrayOf(AdvertPoi::class.java, SectionPoi::class.java, DynamicPoi::class.java, StaticPoi::class.java, UndercoverPoi::class.java)

    override fun getClickListener(): View.OnClickListener =
        View.OnClickListener {
            onNearestClick()
            if (popupTypes.contains(nearestNotifiedInformStatus.poi::class.java)) {
                // Listed types get a map POI event, followed by a selection event for the POI's id
                // and location.
                EventBus.postEvent(PoiEvent(nearestNotifiedInformStatus.poi, nearestNotifiedInformStatus.poi.poiType, nearestNotifiedInformStatus.poi.location, false, true), false)
                EventBus.postEvent(SetSelectedPoiEvent(nearestNotifiedInformStatus.poi.id, nearestNotifiedInformStatus.poi.location), false)
            } else {
               EventBus.postEvent(PoiDetailPopup(nearestNotifiedInformStatus.poi))
            }
        }
}
