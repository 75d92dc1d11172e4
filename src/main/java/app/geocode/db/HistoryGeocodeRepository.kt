package app.geocode.db

import androidx.annotation.WorkerThread
import pl.lorletix.libraries.geocode.WaypointsGeocode
import pl.lorletix.libraries.geocode.room.GeocodeRoomDatabase

object HistoryGeocodeRepository : AbstractGeocodeManager<HistoryGeocode>() {
	@WorkerThread
	override fun getAll(): List<WaypointsGeocode> { // override needed to return sorted list
		// Re-sorts newest first with the comparator below, whatever order super.getAll returns.
		return super.getAll().sortedWith(DescendingTimestampComparator())
	}
	/**
	 * Inserts vararg geocodes to database. If geocode has no waypoints and a place geocode with the same location exists,
	 * it won't be saved to database.
	 *
	 * @param items geocodes vararg to save
	 */
	@WorkerThread
	override fun insertVarargs(vararg items: WaypointsGeocode) {
		val places = PlacesGeocodeTable.getAll()
		val filtered = arrayListOf<WaypointsGeocode>()

		items.forEach {
			// An item without waypoints is dropped when a saved place has the same location. Items
			// with waypoints are always kept.
			if (it.wayPoints.isEmpty() && places.any { place -> place.location == it.location }) return@forEach
			filtered.add(it)
		}

		// Skips the superclass call when nothing is left, including when no items were given.
		if (filtered.isEmpty()) return
		super.insertVarargs(*filtered.toTypedArray())
	}

	override fun createDao(database: GeocodeRoomDatabase): GeocodeDao<HistoryGeocode> = database.getPlaceDao()

	override fun fromPlaceRecord(item: PlaceRecord): HistoryGeocode = HistoryGeocode().apply { this.copyFrom(item) }

	class DescendingTimestampComparator : Comparator<WaypointsGeocode> {
		/**
		 * Arguments are swapped so that larger timestamps come first: 200 sorts before 100.
		 */
		override fun compare(o1: WaypointsGeocode, o2: WaypointsGeocode) = compareValues(o2.timestamp, o1.timestamp)
	}
}
