/*
 * Shows up to 40 geocode history entries in a LastGeocodeAdapter and lets the user delete one
 * after confirming. createAdapter loads the entries, sets extraState to -2 on each, and keeps the
 * adapter in a field. The edit callback is passed to the adapter and invoked on long click; it
 * reads that field to remove the row, so createAdapter must have run before any deletion.
 */
package app.geocode.favorites.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.accessibility.SimpleDialogFragment
import app.geocode.db.HistoryGeocodeRepository
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import pl.lorletix.libraries.geocode.WaypointsGeocode
import pl.lorletix.libraries.utils.kotlin.setVisible
import pl.lorletix.pelnodex.mobi.android.core.R

open class HistoryListFragment : BaseGeocodeListFragment() {

    override val layoutId: Int = R.layout.fragment_geocode_last


    var adapter: RecyclerView.Adapter<*>? = null

    override suspend fun createAdapter(): RecyclerView.Adapter<*> {
        // At most 40 entries from the repository are shown, in the order getAllAsync returns them.
        val items = HistoryGeocodeRepository.getAllAsync()
                .take(40)
                .map {
                    it.geocode.geocodeDescription.extraState = -2
                    it
                }
                .toMutableList()


        val lastGeocodeAdapter = LastGeocodeAdapter(
                items,
                clickListener,
                onEditClick
        )
        adapter = lastGeocodeAdapter
        return lastGeocodeAdapter
    }

    override fun updateEmptyState(itemCount: Int) {
        // Shows the empty-state container exactly when there are no items, and the fragment's view
        // must already exist when this is called.
        view!!.findViewById<View>(R.id.emptyContainer).setVisible(itemCount == 0)
    }

    val onEditClick = { geocode: WaypointsGeocode ->
        val dialog = SimpleDialogFragment.Builder(context!!).apply {
            setMessage(R.string.delete_from_history)
            setNegativeBtnText(R.string.cancel_text)
            setNegativeAction { dialog ->
                dialog.dismiss()
            }
            setPositiveBtnText(R.string.ok_text)
            // The repository delete runs in the background and is not awaited, while the row is
            // removed from the adapter at once.
            setPositiveAction { dialog ->
                GlobalScope.launch { HistoryGeocodeRepository.deleteItem(geocode) }

                val lastGeocodeAdapter = adapter as LastGeocodeAdapter
                // Rows are matched by timestamp, so the first entry with the same timestamp as the
                // clicked one is the one removed.
                lastGeocodeAdapter.items.indexOfFirst { it.timestamp == geocode.timestamp }.also { indexOfGeocode ->
                    lastGeocodeAdapter.items.removeAt(indexOfGeocode)
                    lastGeocodeAdapter.notifyItemRemoved(indexOfGeocode)
                }
            }
        }.build()

        dialog.showIn(childFragmentManager)
    }
}
