package navigation.overlay

class RouteCallbacks {

    // Callback for receiving route points
    fun interface RoutePointsListener {
        /**
         * A fun interface, so callers can pass a lambda for it.
         */
        fun onPoints(points: List<RoutePoint>)
    }
}
