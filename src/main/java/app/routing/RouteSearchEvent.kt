package app.routing

import app.navigation.route.Route
import pl.lorletix.libraries.events.adapters.IGeocode

/**
 * talraFenColors is false unless the sender sets it explicitly.
 */
class RouteSearchEvent(
    val routes: List<Route>,
    val geocodes: List<IGeocode>,
    val bearing: Double,
    val talraFenColors: Boolean = false
)
