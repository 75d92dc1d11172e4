/*
 * Shows the user's favorite places. loadData empties the adapter and asks the view model for a
 * page. The view model's places LiveData then delivers the results, and onFavoritesChanged
 * converts them to WaypointsGeocode items, appends them and updates the empty state. The adapter
 * comes from the base class through createAdapter, which also stores it here. Before that happens,
 * the null checks make loads skip the clearing and make deliveries be ignored.
 */
package app.geocode.favorites.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.dashboard.messages.FavoritePlace
import app.util2.KeyboardUtil
import geocode.search.ui.GeocodePlacesViewModel
import pl.lorletix.libraries.utils.kotlin.setVisible
import pl.lorletix.pelnodex.mobi.android.core.R

class FavoritesGeocodeFragment : BaseGeocodeListFragment() {
    private val viewModel: GeocodePlacesViewModel by lazy {
        ViewModelProvider(this).get(GeocodePlacesViewModel::class.java)
    }

    private var adapter: GeocodeAdapter2? = null
    var pageNumber: Int = 0

    override val layoutId: Int
        get() = R.layout.fragment_geocode_fav

    private fun onAddFavButtonClicked(view: View) {
        // Clears the search text and focuses the field so the user can search for a place to add.
        searchController.updateSearchView("", requestFocus = true)
        KeyboardUtil.showKeyboard(activity)
    }

    private fun onFavoritesChanged(favoritePlaces: List<FavoritePlace>) {
        adapter?.let {
            val items = it.items
            val geocodeItems = favoritePlaces.map {
                viewModel.toWaypointsGeocode(it)
            }

            // New items are appended, not substituted; the list is emptied earlier, in loadData.
            items.addAll(geocodeItems)
            it.notifyDataSetChanged()
            // The count comes from the delivered list, not the adapter's total, so a delivery of 0
            // shows the empty container.
            updateEmptyState(favoritePlaces.size)

            pageNumber += 1
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<Button>(R.id.addFavButton).setOnClickListener { view ->
            onAddFavButtonClicked(view)
        }

        // Using viewLifecycleOwner stops the observer delivering once the view is destroyed.
        viewModel.places.observe(viewLifecycleOwner) {

            onFavoritesChanged(it)
        }
    }

    override fun loadData(page: Int) {
        adapter?.let {
            // Clearing before the request makes the next delivery replace the list instead of
            // adding to stale rows.
            it.items.clear()
            it.notifyDataSetChanged()
        }

        viewModel.getAllUserGeocodes(page)
    }

    override fun updateEmptyState(itemCount: Int) {
        requireView().findViewById<View>(R.id.emptyContainer).setVisible(itemCount == 0)
    }

    override suspend fun createAdapter(): RecyclerView.Adapter<*> {
        // A reference is kept so loadData and onFavoritesChanged can change the adapter's items.
        val adapter = GeocodeAdapter2(mutableListOf(), clickListener)
        this.adapter = adapter

        return adapter
    }

}
