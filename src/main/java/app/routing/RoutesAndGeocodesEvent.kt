/*
 * Bundles route results with their geocodes in a single event object.
 */
package app.routing

import app.navigation.route.Route
import pl.lorletix.libraries.events.adapters.IGeocode

class RoutesAndGeocodesEvent(val routes: List<Route>, val geocodes: List<IGeocode>)
