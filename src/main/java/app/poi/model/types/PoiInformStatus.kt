/*
 * Wraps a motile poi as a distance poi that answers false to both close-counting checks and
 * reports a duration of 20.
 */
package app.poi.model.types

import app.poi.model2.DistancePoi
import app.poi.motile.MotilePoi

class PoiInformStatus(val poi: MotilePoi) : DistancePoi(poi) {
	override fun canStopCountingToClose(): Boolean = false
	override fun canStartCountingToClose(): Boolean = false
	override fun getDuration(): Int = 20
}
