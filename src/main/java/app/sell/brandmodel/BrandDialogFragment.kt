/*
 * Shows a full-screen dialog that lists either car brands or vehicle generations and lets the user
 * filter them from a toolbar search. The companion's show() stores a generation-mode flag in the
 * arguments. Lazy properties read that flag to choose the data source, the toolbar title and the
 * type each item is cast to when filtering. Items come from the activity-scoped
 * AdCarDetailsViewModel. Tapping an entry opens BrandModelDialog as a child dialog.
 */
package app.sell.brandmodel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.sell.fresh.AdCarDetailsViewModel
import com.google.android.material.appbar.MaterialToolbar
import offer.model.VehicleGeneration
import pl.jalmevio.features.sell.R
import pl.lorletix.features.jalmevio.model.Brand
import java.io.Serializable

class BrandDialogFragment : DialogFragment() {

    /**
     * Comes from the arguments set by show(); requireArguments throws if the fragment was created
     * without them.
     */
    private val isGenerationMode: Boolean by lazy { requireArguments().getBoolean(GENERATION_MODE_KEY) }

    private val viewModel: AdCarDetailsViewModel by lazy {
        ViewModelProvider(requireActivity()).get(AdCarDetailsViewModel::class.java)
    }

    /**
     * Copied once, from the view model's current value on first access, so later LiveData updates
     * are not reflected; a null value gives an empty list.
     */
    private val items: ArrayList<Serializable> by lazy {
        if (isGenerationMode) {
            ArrayList(viewModel.generationsData.value?.value ?: arrayListOf())
        } else {
            ArrayList(viewModel.brandsLiveData.value?.value ?: arrayListOf())
        }
    }

    /**
     * The initializer calls requireView, so first access must come after the view exists, as it
     * does in setupRecyclerView.
     */
    private val recyclerAdapter: BrandModelAdapter by lazy {
        BrandModelAdapter(requireView().findViewById<RecyclerView>(R.id.recyclerView), object : BrandModelAdapter.OnItemClickListener {
            override fun onItemClick(model: Any) {
                when (model) {
                    is Brand -> if (model.brandId != 0) BrandModelDialog.create(model)
                        .show(childFragmentManager, "modelDialog")
                    is VehicleGeneration -> BrandModelDialog.create(model, true)
                        .show(childFragmentManager, "modelDialog")
                }
            }
        }).apply {
            setItems(items.toList())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogLeftRightAnim)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_brand, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        setupSearch()
        setupToolbar()
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = recyclerAdapter
        recyclerAdapter.setItems(items)
    }

    private fun setupSearch() {
        (requireView().findViewById<MaterialToolbar>(R.id.toolbar).menu.findItem(R.id.searchView).actionView as SearchView).setOnQueryTextListener(
            object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                return true
            }
            override fun onQueryTextChange(newText: String?): Boolean {
                // Filters the full original list on every change, so deleting characters brings
                // matches back. The match is a case-insensitive prefix and a null query matches
                // everything; for example "au" keeps "Audi" but not "Mazda".
                val newItems = items.filter {
                    // Each item must match the mode's type, or the cast throws ClassCastException.
                    if (isGenerationMode) {
                        (it as VehicleGeneration).generationName.startsWith(newText ?: "", true)
                    } else {
                        (it as Brand).brandName.startsWith(newText ?: "", true)
                    }
                }
                recyclerAdapter.setItems(newItems.toList())
                return true
            }
        })
    }
    private fun setupToolbar() {
        requireView().findViewById<MaterialToolbar>(R.id.toolbar).setNavigationOnClickListener(::onToolbarNavigationClick)
        requireView().findViewById<MaterialToolbar>(R.id.toolbar).title = getString(if (isGenerationMode) R.string.generation_text else R.string.brand_text)
    }

    private fun onToolbarNavigationClick(view: android.view.View) {
        dismiss()
    }

    companion object {
        private const val TAG = "BrandDialogFragment"
        private const val GENERATION_MODE_KEY = "generationMode"

        fun show(fragmentManager: FragmentManager, isGeneration: Boolean = false) {
            // Does nothing if a fragment with this tag is already present, which prevents stacked
            // duplicates on repeated taps.
            if (fragmentManager.findFragmentByTag(TAG) == null) {
                val dialog = BrandDialogFragment()
                val args = Bundle()
                args.putBoolean(GENERATION_MODE_KEY, isGeneration)
                dialog.arguments = args
                dialog.show(fragmentManager, TAG)
            }
        }
    }
}
