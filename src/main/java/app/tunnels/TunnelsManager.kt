/*
 * Loads tunnel paths from a bundled JSON asset and uses location events to decide whether the
 * device is inside a tunnel, posting an event on each change. initialize subscribes to location
 * events and posts each location to a Handler, so handleLocation runs on the thread whose looper
 * the handler was created with. handleLocation rebuilds the nearby subset only after the device
 * moves beyond the radius, then updateTunnelState compares this fix's distances with those stored
 * on each tunnel from the previous fix. release drops the subscription and any pending posts.
 */
package app.tunnels

import android.content.Context
import android.os.Handler
import app.events.navigation.InTunnelEvent
import app.events2.EventBus
import app.events2.EventReceiver
import app.location.status.CurrentLocationEvent
import app.log2.AppLogger
import com.google.gson.Gson
import java.io.InputStreamReader
import pl.lorletix.libraries.events.model.ILocation
import pl.lorletix.libraries.events.model.ISimpleLocation
import pl.lorletix.libraries.events.model.SimpleLocation
import pl.lorletix.libraries.network.model.Coordinates

/** Tunnels handler class. **/
class TunnelsManager(val context: Context) {
    /**
     * The last state that was posted, so an event goes out only on a change.
     */
    private var wasInTunnel = false
    /**
     * The location where the nearby list was last rebuilt, not necessarily the latest fix.
     */
    private var currentLocation: ILocation? = null
    private var activeTunnel: Tunnel? = null
    private var inTunnel = false
    private val handler = Handler()
    /**
     * Meters, since it is compared with results of distanceInMeters.
     */
    private val distanceThreshold = 30
    private val nearbyRadius = 10000 //10 km
    private val tunnels = ArrayList<Tunnel>()
    private val nearbyTunnels = ArrayList<Tunnel>()
    private val eventHub = EventReceiver()

    /**
     * Decides entry from the change between consecutive fixes, using distances stored on each
     * Tunnel by the previous call, so the first fix near a tunnel can never set any flag.
     */
    private fun updateTunnelState(tunnels: ArrayList<Tunnel>, location: ILocation?) {
        // Orientation is skipped while inside a tunnel so the path is not flipped mid-passage;
        // with a null location both distances are 0 and nothing is reversed.
        if (!inTunnel) {
            // Orient each tunnel so that its first point is the nearer end.
            tunnels.forEach { tunnel ->
                val firstDistance = location?.distanceInMeters(tunnel.coordinates.first().toSimpleLocation()) ?: 0
                val lastDistance = location?.distanceInMeters(tunnel.coordinates.last().toSimpleLocation()) ?: 0
                if (lastDistance < firstDistance) {
                    tunnel.coordinates = ArrayList(tunnel.coordinates.reversed())
                }
            }
        }
        inTunnel = false
        tunnels.forEach { tunnel ->
            // In a tunnel while moving away from the entrance and towards the exit of the active tunnel.
            var passedEntrance = false
            var nearingExit = false
            // Only the first and last indices do work; a one-point tunnel never reaches the exit
            // branch because index 0 takes the first branch.
            tunnel.coordinates.indices.forEach { index ->
                if (index == 0) {
                    if (location != null) {
                        val distance = location.distanceInMeters(tunnel.coordinates[index].toSimpleLocation())
                        tunnel.distanceToEntrance?.let {
                            // The previous entrance distance being smaller than the current one
                            // means the device is moving away from the entrance.
                            if (it < distance) {
                                passedEntrance = true
                            }
                            // Activation uses the previous entrance distance, e.g. previously 20 m
                            // from the entrance and now 40 m from it and 1200 m from the exit:
                            // 1200 - 40 = 1160 > 500, so the tunnel becomes active.
                            if (it < distanceThreshold &&
                                location.distanceInMeters(tunnel.coordinates.last().toSimpleLocation()) -
                                location.distanceInMeters(tunnel.coordinates.first().toSimpleLocation()) > 500
                            ) activeTunnel = tunnel
                        }
                        tunnel.distanceToEntrance = distance
                    }
                } else if (index == tunnel.coordinates.lastIndex && tunnel == activeTunnel && location != null) {
                    val distance = location.distanceInMeters(tunnel.coordinates[index].toSimpleLocation())
                    tunnel.distanceToExit?.let {
                        if (it > distance) {
                            nearingExit = true
                        }
                    }
                    tunnel.distanceToExit = distance
                    // Both flags must hold within the same update.
                    if (passedEntrance && nearingExit) {
                        inTunnel = true
                    }
                }
            }
        }
        if (inTunnel != wasInTunnel) {
            EventBus.postEvent(InTunnelEvent(inTunnel), true)
            wasInTunnel = inTunnel
            // Leaving clears the active tunnel, so the next entry must satisfy the activation
            // check again.
            if(!wasInTunnel) {
                activeTunnel = null
            }
        }
    }

    /**
     * Keeps tunnels whose current first point lies within the radius; a null location leaves the
     * list empty.
     */
    private fun filterNearbyTunnels(location: ILocation?) {
        nearbyTunnels.clear()
        tunnels.forEach {
            if (location != null && location.distanceInMeters(it.coordinates[0].toSimpleLocation()) < nearbyRadius)
                nearbyTunnels.add(it)
        }
    }

    private fun Coordinates.toSimpleLocation(): ISimpleLocation {
        return SimpleLocation(latitude, longitude)
    }

    private fun handleLocation(location: ILocation) {
        if (currentLocation != null) {
            if (currentLocation!!.distanceInMeters(location) > nearbyRadius) {
                currentLocation = location
                //rebuild or just change?
                filterNearbyTunnels(location)
            }
        } else {
            currentLocation = location
            filterNearbyTunnels(location)
        }
        updateTunnelState(nearbyTunnels, location)
    }

    fun initialize() {
        eventHub.subscribeSuspendTo(CurrentLocationEvent::class.java, false) {
            it.location?.let { location ->
                handler.post {
                    handleLocation(location)
                }
            }
        }
        // use closes the reader; a missing asset or bad JSON throws out of initialize.
        val tunnelList = InputStreamReader(context.assets.open("tunnels.json")).use { input ->
            Gson().fromJson(input, Tunnels::class.java)
        }
        // Inside run, tunnels refers to the parsed object's list, so the manager's own list needs
        // the qualified this.
        tunnelList.run {
            tunnels.forEach {
                AppLogger.logDebug("tunnel: " + it.coordinates)
            }
            this@TunnelsManager.tunnels.clear()
            this@TunnelsManager.tunnels.addAll(tunnels)
        }
    }

    fun release() {
        eventHub.unsubscribeAll()
        handler.removeCallbacksAndMessages(null)
    }
}
