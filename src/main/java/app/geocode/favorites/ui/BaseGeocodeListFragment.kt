/*
 * Serves as the base for list screens of geocodes. It inflates a subclass-supplied layout under a
 * geocode theme, then, in a coroutine bound to the view, asks the subclass for an adapter,
 * attaches it to the geocodesRecycler with a vertical linear layout and calls loadData. Subclasses
 * must supply layoutId and createAdapter, and may override loadData and updateEmptyState, which do
 * nothing here. A scroll listener calls loadData again when a downward scroll leaves the last row
 * visible. The Factory chooses between the favorites and history subclasses.
 */
package app.geocode.favorites.ui


import kotlinx.coroutines.launch
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import geocode.search.ui.BaseGeocodeSearchFragment
import pl.lorletix.libraries.geocode.WaypointsGeocode
import pl.lorletix.pelnodex.mobi.android.core.R

abstract class BaseGeocodeListFragment : BaseGeocodeSearchFragment() {
    abstract val layoutId: Int

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Cloning the inflater with a ContextThemeWrapper makes every inflated view use
        // AppTheme_GeocodeStyle, whatever the activity's theme is. attachToRoot is false because
        // the fragment attaches the view itself.
        return inflater
            .cloneInContext(
            ContextThemeWrapper(activity, R.style.AppTheme_GeocodeStyle)
        ).inflate(layoutId, container, false)
    }

    abstract suspend fun createAdapter(): RecyclerView.Adapter<*>

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The coroutine is cancelled when the view is destroyed, so the suspending createAdapter
        // cannot touch a dead view.
        viewLifecycleOwner.lifecycleScope.launch {
            val adapter = createAdapter()

            // This reports the adapter's count before any data is loaded, so a freshly created
            // empty adapter reports 0.
            updateEmptyState(adapter.itemCount)

            requireView().findViewById<RecyclerView>(R.id.geocodesRecycler).isNestedScrollingEnabled = false
            requireView().findViewById<RecyclerView>(R.id.geocodesRecycler).layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            requireView().findViewById<RecyclerView>(R.id.geocodesRecycler).adapter = adapter
            adapter.notifyDataSetChanged()

            // Loads more data once the list is scrolled down to its last item
            requireView().findViewById<RecyclerView>(R.id.geocodesRecycler).addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    if (dy > 0) {
                        val layoutManager = (requireView().findViewById<RecyclerView>(R.id.geocodesRecycler).layoutManager as LinearLayoutManager)
                        // For an empty list, itemCount - 1 is -1, which equals the NO_POSITION
                        // (-1) returned when nothing is visible, so loadData still runs.
                        if (layoutManager.findLastVisibleItemPosition() == layoutManager.itemCount - 1) {
                            loadData()
                        }
                    }
                }
            })

            // The first load runs only after the adapter is attached, so its results land in a
            // list that is already shown.
            loadData()
        }
    }

    open fun loadData(page: Int = 0) {
    }

    open fun updateEmptyState(itemCount: Int) {
    }

    /**
     * Adapters receive this callback, and it passes the tapped geocode to searchController with
     * null as the second argument.
     */
    val clickListener: (WaypointsGeocode) -> Unit = { searchController.onGeocodeChosen(it, null) }

    companion object Factory {
        /**
         * true gives FavoritesGeocodeFragment, and false gives HistoryListFragment.
         */
        fun create(isFav: Boolean): BaseGeocodeListFragment {
            return if (isFav) {
                FavoritesGeocodeFragment()
            } else {
                HistoryListFragment()
            }
        }
    }
}
