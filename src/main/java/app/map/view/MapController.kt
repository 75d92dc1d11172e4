/*
 * Declares the operations a map view offers its callers: camera moves, zoom, padding, tracking,
 * style, markers, overlays, route clearing and snapshots, with positions passed as ISimpleLocation
 * or ILocation and a Mapbox Projection exposed for converting between screen and map coordinates.
 */
package app.map.view

import app.coroutine.lifecycle.Quadruple
import com.mapbox.mapboxsdk.maps.Projection
import app.map.model.MapMode
import app.navi.traffic.extra.model.TrafficEventBase
import pl.lorletix.libraries.events.model.ILocation
import pl.lorletix.libraries.events.model.ISimpleLocation

interface  MapController{

    fun selectPoi(coordinates: ISimpleLocation?, poi: TrafficEventBase?)
    fun setPadding(top: Int, bottom: Int, left: Int, right: Int)
    fun setCenter(coordinates: ISimpleLocation?)

    /**
     * Takes the area as four locations packed in one Quadruple; bearing is nullable here, while
     * fitBounds takes no bearing parameter.
     */
    fun fitBoundsWithBearing(bounds: Quadruple<ISimpleLocation, ISimpleLocation, ISimpleLocation, ISimpleLocation>, bearing: Double?)

    fun fitBounds(bounds: Quadruple<ISimpleLocation, ISimpleLocation, ISimpleLocation, ISimpleLocation>)


    fun setRotationEnabled(rotationEnabled: Boolean)
    fun disableTracking()
    fun enableTracking()
    fun onViewDestroyed()
    fun setMapStyle(nightMode: MapMode?, isInTunnel: Boolean?, forTalraFen: Boolean?)
    fun refresh()
    fun moveCameraTo(point: ISimpleLocation, zoom: Double)
    fun clearOverlays()
    fun zoomOut()
    fun zoomIn()
    fun centerOn(point: ISimpleLocation)
    fun showCurrentPosition(show: Boolean, coordinates: ILocation?)
    fun setPerspective(isPerspective: Boolean)
    fun resetView()
    fun takeSnapshot()
    fun showLocationMarker(coordinates: ILocation?, show: Boolean)
    fun clearRoute()
    /**
     * Nullable, so callers must handle the case where no projection is available.
     */
    val projection: Projection?
}
