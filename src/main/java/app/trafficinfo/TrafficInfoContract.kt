package app.trafficinfo

import app.trafficinfo.state.TrafficInfoCard

/**
 * A map card of the traffic info tab: it takes its card data and hears when the map is loaded and
 * unloaded.
 */
interface TrafficInfoContract {
    fun updateTrafficData(trafficInfoCard: TrafficInfoCard?)
    fun onMapLoaded()
    fun onMapUnloaded()
}
