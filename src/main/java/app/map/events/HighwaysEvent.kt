/*
 * Being a data class, two events with equal polygon lists compare equal.
 */
package app.map.events

import app.gps.model.Polygon2

data class HighwaysEvent(val polygons: List<Polygon2>)
