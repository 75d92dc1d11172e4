package app.map.panel

import app.events.navigation.OverlayEvent
import pl.lorletix.libraries.events.adapters.IGeocode
import pl.lorletix.libraries.events.model.ILocation

/**
 * Provides logic for [NavigationView2]
 */
interface MapInteractor {
    /**
     * This interface should handle [NavigationView2] events
     * and update view's state accordingly.
     * */
    interface MapInteractorListener {
        /**
         * Use this method to notify about navigation status and geocode changes
         * @param naviStatus status of the navigation
         * @param error true if geocode search completed with an error
         * */
        fun onNaviStatusChanged(naviStatus: Int, error: Boolean, geocodes: List<IGeocode>)

        /**
         * Use this method to notify [NavigationView2]
         * when the application changes its drawing state
         * */
        fun onDrawingChanged(drawing : Boolean)

        /**
         * Use this method to send a fallback location link to the [NavigationView2]
         * */
        fun onFallbackLocation(coordinates: ILocation)

        /**
         * Use this method to send an action regarding [NavigationView2]
         * to the [NavigationView2]
         * */
        fun onAction(action: OverlayEvent.OverlayAction)

        /**
         * Use this method to send a location link to the [NavigationView2]
         * */
        fun onLinkReceived(link: String)
    }

    /**
     * Use this method to send current coordinates to [MapInteractor]
     * */
    fun requestGeocode(coordinates: ILocation)

    /**
     * Registers listeners for [NavigationView2] state modifications
     * */
    fun initialize()

    /**
     * Handles [NavigationView2] deallocation
     * */
    fun uninitialize()
}
