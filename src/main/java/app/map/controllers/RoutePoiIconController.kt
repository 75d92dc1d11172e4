/*
 * Shows the icon of the next POI ahead on the route and the distance to it, but only while the
 * navigation status is 3, and opens RoutePoiActivity with the current POI list when tapped. Four
 * event subscriptions each post to the handler, update their own piece of state (status, POI list,
 * progress or geocodes), then call updateView. All state is therefore changed and read on the
 * handler's thread. The POI list is filtered against the stored geocodes only when a new POI list
 * arrives, not when new geocodes arrive.
 */
package app.map.controllers

import android.content.Intent
import android.content.res.Configuration
import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.addcar.AnalyticsEvent
import app.device.DistanceFormatter
import app.device.Initializable
import app.util2.setTextIfChanged
import app.events2.EventReceiver
import app.map.events.PoisOnRouteEvent
import app.navigation.progress.GeocodeResult
import app.navigation.progress.GuidanceEvent
import app.navigation.progress.RouteProgressHolder
import app.poi.hud.getServiceIconPair
import pl.lorletix.libraries.events.adapters.IGeocode
import pl.lorletix.libraries.network.model.navi.PoiOnRoute
import pl.lorletix.pelnodex.mobi.android.common.newmap.routepoi.RoutePoiActivity

class RoutePoiIconController(val container: View,
                             val poiImage: ImageView,
                             val distanceText: TextView) : Initializable {

    private var naviStatus:Int = 0
    private var travelled:Double = 0.0
    private var routeId:Long = 0
    private val handler = Handler()

    private val routePois = ArrayList<PoiOnRoute>()
    private val controller by lazy { EventReceiver(this) }
    private val geocodes = ArrayList<IGeocode>()

    init {
        container.setOnClickListener {
            AnalyticsEvent.newBuilder(8010).send()
            val intent = Intent(container.context, RoutePoiActivity::class.java)
            intent.putParcelableArrayListExtra("route_pois", routePois)
            intent.putExtra("travelled", travelled)
            intent.putExtra("route_id", routeId)
            // isMapDark is true only when the night-mode bits equal UI_MODE_NIGHT_YES, and a null
            // anywhere in the chain gives false.
            intent.putExtra("isMapDark", container.context?.resources?.configuration?.uiMode?.and(Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES)
            container.context.startActivity(intent)
        }
    }

    private fun findNextPoi() : Pair<PoiOnRoute, Double>? {
        // Takes the first POI in list order that lies past travelled. With travelled 1000,
        // distanceOnRoute 1500 and distanceFromRouteToPoi 200, the distance is 500 + 200 = 700.
        val poi = routePois.firstOrNull { it.distanceOnRoute > travelled }
        return  poi?.let { Pair(it, it.distanceOnRoute - travelled + it.distanceFromRouteToPoi)}
    }

    private fun updateView() {
        val next = findNextPoi()
        if(next != null && naviStatus == 3 && routePois.isNotEmpty()) {
            container.visibility = View.VISIBLE
            val serviceIcon = next.first.poiType.getServiceIconPair().first
            // The tag caches the resource id, so setImageResource runs only when the service icon
            // changes.
            if(poiImage.tag != serviceIcon) {
                poiImage.tag = serviceIcon
                poiImage.setImageResource(serviceIcon)
            }
            // The Double distance is truncated to Int before it is formatted.
            val dist = DistanceFormatter.formatDistance(distanceText.context, next.second.toInt())
            distanceText.setTextIfChanged(dist)
        } else {
            container.visibility = View.GONE
        }
    }

    // Keeps only the POIs whose location matches one of the received geocodes.
    private fun matchGeocodes() {
        // Latitude and longitude must match exactly, a geocode with a null location never matches,
        // and with no geocodes stored every POI is removed.
        routePois.retainAll { r->
            geocodes.any {
                it.location?.latitude == r.location.latitude &&
                        it.location?.longitude == r.location.longitude
            }
        }
    }

    override fun initialize() {
        // Of the four subscriptions, only the RouteProgressHolder one passes true as skipRetained.
        controller
            .subscribeSuspendTo(GuidanceEvent::class.java, false) { postNaviStatus(it) }
            .subscribeSuspendTo(PoisOnRouteEvent::class.java, false) { postRoutePois(it) }
            .subscribeSuspendTo(RouteProgressHolder::class.java, true) { postRouteProgress(it) }
            .subscribeSuspendTo(GeocodeResult::class.java, false) { updateGeocodes(it) }
    }

    private fun updateGeocodes(event: GeocodeResult) {
        handler.post {
            geocodes.clear()
            geocodes.addAll(event.geocodes)
            updateView()
        }
    }

    override fun uninitialize() {
        controller.unsubscribeAll()
        handler.removeCallbacksAndMessages(null)
    }

    private fun postNaviStatus(event: GuidanceEvent) {
        handler.post {
            naviStatus = event.naviStatus
            updateView()
        }
    }

    private fun postRoutePois(event: PoisOnRouteEvent) {
        handler.post {
            // Clearing first means each event replaces the list rather than adding to it.
            routePois.clear()
            routePois.addAll(event.pois)
            matchGeocodes()
            updateView()
        }
    }

    private fun postRouteProgress(event: RouteProgressHolder) {
        handler.post {
            routeId = event.routeProgress.route.routeId
            // remainingDistance is the route length less the distance to the end: the part travelled.
            travelled = event.routeProgress.remainingDistance
            updateView()
        }
    }
}
