/*
 * Holds a route as a list of network coordinates plus the overview flag.
 */
package app.navi.traffic.extra.model

import pl.lorletix.libraries.network.model.Coordinates

class TrafficEventRoute(val coordinates: List<Coordinates>, isOverview: Boolean) : TrafficEventBase(isOverview)
