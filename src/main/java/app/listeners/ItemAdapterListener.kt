/*
 * Callback contract for a tapped TrackModel and for dataset changes that report emptiness.
 */
package app.listeners

import app.road.dao.TrackModel

interface ItemAdapterListener {
    fun onClick(item: TrackModel)
    fun onDatasetChanged(isEmpty: Boolean)
}
