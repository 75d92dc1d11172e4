package app.navi

/**
 * Navigation stop listener
 * called when the navigation trip is stopped
 */
interface NavigationStopListener {
    /**
     * Navigator registers itself here and finishes the trip when this fires.
     */
    fun onNavigationStop()
}
