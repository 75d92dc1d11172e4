/*
 * Event carrying PoiOnRoute values, compared by value as a data class.
 */
package app.navi.events.model

import pl.lorletix.libraries.network.model.navi.PoiOnRoute

data class PoisOnNaviRouteEvent constructor(val poisonRoute: List<PoiOnRoute>)
