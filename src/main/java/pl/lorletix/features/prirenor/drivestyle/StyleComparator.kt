/*
 * Orders TrackModels by startDate descending, so the newest comes first.
 */
package pl.lorletix.features.prirenor.drivestyle

import app.road.dao.TrackModel

internal class StyleComparator<T> : Comparator<TrackModel> {
    override fun compare(o1: TrackModel, o2: TrackModel): Int {
        return compareValues(o2.startDate, o1.startDate)
    }

}
