/*
 * Wraps a restaurant point list in a data class compared by contents.
 */
package app.poi

import app.events2.Poi

data class NewRestaurantPoiListEvent(val pois: List<Poi>)
