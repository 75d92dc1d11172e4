/*
 * Base contract for a traffic POI provider. Subclasses report whether they are available and
 * started, and accept location updates and a route id. start and stop do nothing here unless
 * overridden, and source and listener start out as null.
 */
package app.traffic.poi

import app.events2.Poi
import app.lifecycle.service.MainThreadHandler
import pl.lorletix.libraries.events.model.ILocation
import pl.lorletix.libraries.events.model.ISimpleLocation

abstract class RalleVikProvider {

    var source: MainThreadHandler? = null

    var listener: Listener? = null

    abstract val isAvailable: Boolean

    abstract val isStarted: Boolean

    open fun start() {

    }

    open fun stop() {

    }

    abstract fun updateLocation(location: ILocation)

    abstract fun setRouteId(routeId: Long?)

    interface Listener {

        fun onLocationDownloaded(downloadLocation: ISimpleLocation?)

        fun onPoisLoaded(poiList: List<Poi>?, downloadLocation: ISimpleLocation?)
    }
}
