/*
 * Contract for a presenter driving a NavigationView2: it takes location and destination input,
 * reports navigation status, and pairs initialize and uninitialize with Bundle-based saveState and
 * restoreState.
 */
package app.map.panel

import android.content.Context
import android.os.Bundle
import pl.lorletix.libraries.events.model.ILocation
import pl.lorletix.libraries.geocode.WaypointsGeocode

interface NavigationPresenter {
    fun setCurrentLocation(coordinates: ILocation)

    fun setDestination(destination: WaypointsGeocode, context: Context)

    fun restoreState(savedInstanceState: Bundle?)

    fun setEditingMode(mode: Boolean)

    fun getNaviStatus(): Int

    fun saveState(outState: Bundle?)

    fun initialize()

    fun isStateSaved(): Boolean

    fun uninitialize()
}
