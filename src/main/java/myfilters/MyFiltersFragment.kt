/*
 * Lists the user's saved filters from the activity-scoped FilterViewModel and turns taps into
 * deletions or new searches. Each filtersResult that carries a value replaces the items list. It
 * also reloads the new-offer ids parsed from searchQuery and redraws the whole list. Tapping a
 * filter copies it into selectedFilters and tempFilters, collapses the host sheet and starts
 * searchWithFilters.
 */
package myfilters

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.favourites.BaseTabFragment
import app.alvitia.FilterViewModel
import app.offers.ui.SearchFlag
import offer.model.FiltersModel
import offer.model.toFilterItems
import pl.lorletix.feature.talralio.R

class MyFiltersFragment : BaseTabFragment(), MyFiltersAdapter.OnFilterActionListener {

    private val viewModel : FilterViewModel by lazy {
        ViewModelProvider(requireActivity()).get(FilterViewModel::class.java)
    }

    private val items = mutableListOf<FiltersModel>()

    /**
     * Created in onViewCreated because the RecyclerView exists only once the view is inflated, and
     * created again for each new view.
     */
    private lateinit var adapter : MyFiltersAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.fragment_my_filters, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val parser = FilterIdParser()
        // The adapter receives this same items list, so the clear and addAll in the observer
        // change what it shows.
        adapter = MyFiltersAdapter(items,requireView().findViewById(R.id.recyclerView), this)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        // Results without a value, such as failures, leave the current list and labels unchanged.
        viewModel.filtersResult.observe(viewLifecycleOwner) {
            val value = it.value
            if (value != null) {
                items.clear()
                items.addAll(value)
                adapter.newOfferIds.clear()
                // When parsing gives null, newOfferIds ends up empty and no row shows the
                // new-offers label.
                adapter.newOfferIds.addAll(parser.parseFilterIds(viewModel.searchQuery.value)?.map {
                    it.filterId
                } ?: emptyList())
                adapter.notifyDataSetChanged()
            }
        }
    }

    override fun onRemoveClick(position: Int, filtersModel: FiltersModel) {
        // Filters without an id are not sent for deletion.
        filtersModel.id?.let {
            viewModel.deleteFilter(it)
        }
    }

    override fun onItemClick(filtersModel: FiltersModel) {
        val filterItems = filtersModel.toFilterItems()
        // Two separate copies are made, so later edits to tempFilters do not change
        // selectedFilters.
        viewModel.selectedFilters.value = filterItems.toMutableList()
        viewModel.tempFilters.value = filterItems.toMutableList()
        this.host?.showProgress(true)
        this.host?.collapseBottomSheet()

        SearchFlag.enabled = true
        viewModel.searchWithFilters()

    }

    /**
     * Called when fragment is shown on fragment slider
     */
    override fun onPageShown() {}


    /**
     * Called when fragment is not shown on fragment slider
     */
    override fun onPageHidden() {
    }
}
