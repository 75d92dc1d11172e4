/*
 * Shows a full-screen brand list taken from the activity-scoped FilterViewModel, with an extra
 * entry put first, and turns taps into brand filters. BrandListAdapter reports each tap through
 * onBrandSelected. A brand with an id other than 0, -1 or -2 opens ModelFilterFragment as a child
 * dialog. The -1 and -2 entries convert the adapter's selected positions into BrandsModelFilter
 * objects, add them to the view model's selected filters, post refreshEvent and dismiss. The list
 * and adapter are created lazily, and the adapter needs the view, so it is first touched in
 * onViewCreated.
 */
package app.brandfilter.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.MaterialToolbar
import app.jalmevio.modelfilter.ModelFilterFragment
import app.filter.FilterCriterion
import app.alvitia.FilterViewModel
import app.util2.postUnit
import offer.model.BrandsModelFilter
import pl.lorletix.feature.talralio.R
import pl.lorletix.features.jalmevio.model.Brand

class BrandFilterDialogFragment : DialogFragment(), BrandListAdapter.OnBrandSelectedListener {

    private val viewModel: FilterViewModel by lazy {
        ViewModelProvider(requireActivity()).get(FilterViewModel::class.java)
    }
    // Brand list with a leading "all brands" entry (id -2)
    private val brandsWithAll: ArrayList<Brand> by lazy {
        // The brands are copied once, on first access, so later brandsState updates do not reach
        // this list; a null state yields a list holding only the extra entry.
        val list = ArrayList(viewModel.brandsState.value?.value ?: emptyList<Brand>())
        list.add(0, Brand.createEmpty().apply {
            brandName = "Wszystkie"
            brandId = -2
        })
        list
    }
    /**
     * A second list with the same Brand objects in the same order, so adapter positions index
     * straight into it when building filters.
     */
    private val brandsCopy : ArrayList<Brand> by lazy { ArrayList(brandsWithAll) }
    /**
     * The adapter looks up the RecyclerView through requireView, so it must not be accessed before
     * onCreateView has returned a view.
     */
    private val adapter: BrandListAdapter by lazy { BrandListAdapter(brandsCopy, requireView().findViewById(R.id.recyclerView), this) }

    override fun onBrandSelected(brand: Brand) {
        // Every brand except ids 0, -1 and -2 opens the model dialog. Only the -1 and -2 entries
        // go on to build filters and close this dialog.
        if (brand.brandId != 0 && brand.brandId != -1 && brand.brandId != -2) {
            ModelFilterFragment.newInstance(brand).show(childFragmentManager, "modelDialog")
        }
        if (brand.brandId != -1 && brand.brandId != -2) return
        // One filter per selected position. For the -2 entry every filter gets a null brandId but
        // keeps its row's name, so selection [0] gives one filter with a null id and the name
        // "Wszystkie".
        val selectedFilters = adapter.selectedPositions.map {
            BrandsModelFilter().apply {
                val id = if (brand.brandId == -2) null else brandsCopy[it].brandId
                this.brandId = id
                brandName = brandsCopy[it].brandName
            }
        }
        // If a filter matching the tapped entry exists, only that one is added; otherwise every
        // built filter not already present is added.
        val filter: BrandsModelFilter? = selectedFilters.find { fi ->
            when (brand.brandId) {
                -2 -> fi.brandId == null
                -1 -> fi.brandId == -1
                else -> false
            }
        }
        // The cast assumes the LiveData holds a mutable list, which is changed in place.
        // Duplicates are detected by contains, so by BrandsModelFilter equality.
        val selected = viewModel.selectedFilters.value as MutableList<FilterCriterion>
        if (filter != null) {
            if (!selected.contains(filter)) {
                selected.add(filter)
            }
        } else {
            // New filters are collected first, then added in one addAll call.
            val toAdd = mutableListOf<FilterCriterion>()
            selectedFilters.forEach {
                if (!selected.contains(it)) toAdd.add(it)
            }
            selected.addAll(toAdd)
        }
        // The view model's list was changed in place, so this event tells listeners that the
        // selection changed.
        viewModel.refreshEvent.postUnit()
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogLeftRightAnim)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_brand_filter, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Stretches the dialog window to fill the screen in both directions.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        requireView().findViewById<MaterialToolbar>(R.id.toolbar).apply {
            setNavigationOnClickListener {
                dismiss()
            }
            title = getString(R.string.brand_text)
        }
        requireView().findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(this@BrandFilterDialogFragment.context, LinearLayoutManager.VERTICAL, false)
            adapter = this@BrandFilterDialogFragment.adapter
            this@BrandFilterDialogFragment.adapter.notifyDataSetChanged()
        }
    }

    companion object {
        private const val TAG = "BrandFilterDialogFragment"
        fun show(fragmentManager: FragmentManager) {
            // The tag lookup stops a second dialog from opening when show is called while one is
            // already attached.
            if (fragmentManager.findFragmentByTag(TAG) == null) {
                BrandFilterDialogFragment().show(fragmentManager, TAG)
            }
        }
    }
}
