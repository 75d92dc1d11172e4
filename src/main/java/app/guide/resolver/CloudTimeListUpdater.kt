package app.guide.resolver

import app.events2.EventBus
import app.navi.format.formatTimeDifference
import app.navigation.progress.RouteMarker
import app.navigation.progress.RouteMarkers
import navigation.overlay.RouteCallbacks
import navigation.overlay.RoutePoint
import pl.lorletix.pelnodex.mobi.android.common.App
import pl.lorletix.pelnodex.mobi.android.core.R
import kotlin.math.abs

/**
 * Listens to cloud points, turns their duration into a text and posts them as route markers.
 */
class CloudTimeListUpdater() : RouteCallbacks.RoutePointsListener {

    // reused list: cleared on each update instead of creating a new one
    private val cloudItems = mutableListOf<RouteMarker>()

    /**
     * An empty input still posts a marker event, with an empty list.
     */
    override fun onPoints(clouds: List<RoutePoint>) {

        cloudItems.clear()
        for (cloud in clouds) {
            // abs treats early and late alike, so both -90 and 90 seconds get the similar-time
            // text.
            val text: String = if (abs(cloud.distance) < 120.0) {
                // 2 minutes difference - consider it as similar
                App.getContext().getString(R.string.similiar_time)
            } else {
                cloud.distance.formatTimeDifference()
            }
            cloudItems.add(RouteMarker(cloud.point, text, cloud.time))
        }

        // a copy of cloudItems is passed, so clearing it on the next call does not affect it.
        EventBus.postEvent(RouteMarkers(cloudItems.toMutableList()), true)
    }

    fun reset() {
    }

    fun release() {
    }

}
