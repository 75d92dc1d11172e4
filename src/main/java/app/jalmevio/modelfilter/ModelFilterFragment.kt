/*
 * Full-screen dialog for picking one or more models of a brand passed in arguments, plus a leading
 * entry standing for the whole brand. allModels keeps every entry, while displayedModels is the
 * searchable subset the adapter shows, and the adapter's positions must always index into
 * displayedModels. Checked rows are rebuilt from the activity-shared FilterViewModel when the view
 * is created and after each query change. Confirming turns the checked rows into BrandsModelFilter
 * entries added to that shared list, posts a refresh event and closes the dialogs.
 */
package app.jalmevio.modelfilter

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.accessibility.FullScreenDialogFragment
import app.filter.FilterKey
import app.alvitia.FilterViewModel
import app.util2.postUnit
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.android.material.snackbar.Snackbar
import androidx.lifecycle.ViewModelProvider
import androidx.fragment.app.DialogFragment
import offer.model.BrandsModelFilter
import pl.lorletix.feature.talralio.R
import pl.lorletix.features.jalmevio.model.Brand
import pl.lorletix.features.jalmevio.model.Model
import pl.lorletix.libraries.utils.kotlin.setVisible

class ModelFilterFragment : FullScreenDialogFragment() {
    companion object {
        fun newInstance(brand: Brand): ModelFilterFragment {
            return ModelFilterFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(EXTRA_BRAND, brand)
                }
            }
        }

        const val EXTRA_BRAND = "extra_brand"
    }

    /**
     * Scoped to the activity, so the filter list is shared with the screens that opened this
     * dialog.
     */
    private val viewModel: FilterViewModel by lazy {
        ViewModelProvider(
            requireActivity(),
        ).get(FilterViewModel::class.java)
    }

    /**
     * The cast throws if the brand argument is missing.
     */
    private val brand by lazy {
        (arguments?.getSerializable(EXTRA_BRAND) as Brand).copy()
    }
    /**
     * The extra entry sits at index 0 with modelId -2; onConfirmClick maps -2 to a null modelId
     * and getSelectedPositions maps null back to -2.
     */
    private val allModels by lazy {
        brand.models.toCollection(arrayListOf()).also { models ->
            // leading entry standing for all models of the brand
            models.add(
                0,
                Model(-1, "").apply {
                    modelName = "Wszystkie"
                    modelId = -2
                },
            )
        }
    }
    /**
     * The adapter holds this same list instance, so the search refills it in place instead of
     * replacing it.
     */
    private val displayedModels by lazy {
        ArrayList(allModels)
    }
    /**
     * Reads requireView, so it must first be touched once the view exists, as in onViewCreated.
     */
    private val adapter by lazy {
        ModelFilterAdapter(
            displayedModels,
            requireView().findViewById<RecyclerView>(
                R.id.recyclerView,
            ),
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(0, R.style.FadeOutOnlyWithParent)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? = inflater.inflate(R.layout.fragment_filter_list, container, false)

    private fun onCancelClick(v: View) {
        dismiss()
    }

    private fun onConfirmClick(v: View) {
        // With nothing checked a snackbar is shown and the dialog stays open.
        if (adapter.selectedPositions.isEmpty()) {
            Snackbar.make(requireView().findViewById(R.id.recyclerView), "Wybierz jedną z opcji", Snackbar.LENGTH_SHORT).show()
            return
        }
        val newModels = arrayListOf<BrandsModelFilter>()
        for (modelIndex in adapter.selectedPositions) {
            val newModel = BrandsModelFilter()
            // -2 marks the whole-brand entry and becomes a null modelId, meaning no model
            // restriction.
            newModel.modelId = displayedModels[modelIndex].modelId.takeIf { it != -2 }
            newModel.modelName = displayedModels[modelIndex].modelName
            newModel.brandId = brand.brandId
            newModel.brandName = brand.brandName

            newModels.add(newModel)
        }

        // When the whole-brand entry is among the choices only that filter is added and the single
        // models are dropped; otherwise each new filter not already present by equality is added.
        // Example: ticking the whole-brand row and one model adds one filter with a null modelId.
        val anyModelFilter = newModels.find { it.modelId == null }
        val filters = viewModel.selectedFilters.value
        if (anyModelFilter != null) {
            if (!filters.contains(anyModelFilter)) {
                filters.add(anyModelFilter)
            }
        } else {
            filters.addAll(
                newModels.filter { it !in filters },
            )
        }
        // Observers reload on this event; then this dialog and any parent DialogFragment are
        // closed.
        viewModel.refreshEvent.postUnit()
        dismiss()
        (parentFragment as? DialogFragment)?.dismiss()
    }

    /**
     * Maps the shared filters of this brand back to row indexes in displayedModels, so a model
     * hidden by the search yields no position. Example: filters with a null modelId and with model
     * 5 give position 0 plus the index of model 5, if both rows are shown.
     */
    private fun getSelectedPositions(): List<Int> {
        val selectedPositions = arrayListOf<Int>()
        val selectedModels = viewModel.selectedFilters.value
            .filter { it.key == FilterKey.BRAND_MODEL_ID }
            .map { it as BrandsModelFilter }
            .filter { it.brandId == brand.brandId }
        selectedModels.forEach { filter ->
            val models = displayedModels.firstOrNull { (filter.modelId ?: -2) == it.modelId }
            if (models != null) {
                selectedPositions.add(
                    displayedModels.indexOf(models),
                )
            }
        }
        return selectedPositions
    }

    @SuppressLint("RestrictedApi")
    private fun setupSearch() {
        val searchView = (
            (requireView().findViewById<MaterialToolbar>(R.id.toolbar)).menu.findItem(R.id.searchView).actionView as
                SearchView
        )
        searchView.setOnQueryTextListener(
            object : SearchView.OnQueryTextListener {
                // Submit is consumed; filtering already happens on every change.
                override fun onQueryTextSubmit(query: String?): Boolean {
                    return true
                }

                override fun onQueryTextChange(newText: String?): Boolean {
                    // Case-insensitive prefix match on modelName over allModels; a null query
                    // keeps all entries, and the whole-brand entry stays only while its label
                    // matches.
                    displayedModels.clear()
                    val filteredModels = arrayListOf<Model>()
                    allModels.forEach {
                        if (it.modelName.startsWith(
                                newText ?: "",
                                true,
                            )
                        ) {
                            filteredModels.add(it)
                        }
                    }
                    displayedModels.addAll(filteredModels)
                    // The old positions point into the previous list, so they are replaced by ones
                    // recomputed from the shared filters before a full rebind.
                    val recycler = requireView().findViewById<RecyclerView>(R.id.recyclerView)
                    (recycler.adapter as? ModelFilterAdapter)?.selectedPositions?.clear()
                    (recycler.adapter as? ModelFilterAdapter)?.selectedPositions?.addAll(
                        getSelectedPositions(),
                    )
                    recycler.adapter?.notifyDataSetChanged()
                    return true
                }
            },
        )
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        setupSearch()
        requireView().findViewById<MaterialToolbar>(R.id.toolbar).apply {
            title = "Model"
            setNavigationOnClickListener(::onCancelClick)
        }

        requireView().findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(this@ModelFilterFragment.context, RecyclerView.VERTICAL, false)
            // Seeding positions before attaching means the first bind already shows existing
            // filters; this access also creates the adapter bound to this RecyclerView.
            this@ModelFilterFragment.adapter.selectedPositions.addAll(getSelectedPositions())
            adapter = this@ModelFilterFragment.adapter
        }

        // The shared layout's action button is made visible here and acts as the confirm button.
        requireView().findViewById<View>(R.id.actionButton).setVisible(true)
        requireView().findViewById<ExtendedFloatingActionButton>(R.id.actionButton)
            .setOnClickListener(::onConfirmClick)
    }
}
