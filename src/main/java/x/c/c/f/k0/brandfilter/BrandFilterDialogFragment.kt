/*
 * Presents a full-screen dialog where the user picks fuel types for the shared filter state. On
 * first creation the view model's fuel filters are turned into row positions for the adapter. On
 * recreation the positions come from the saved bundle instead. Toggling rows changes only the
 * adapter's list, and nothing reaches the view model until save replaces its fuel entries and
 * posts a refresh event. Cancel just dismisses.
 */
package x.c.c.f.k0.brandfilter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.filter.FilterKey
import app.alvitia.FilterViewModel
import app.util2.postUnit
import com.google.android.material.appbar.MaterialToolbar
import offer.model.FuelType2
import pl.lorletix.feature.talralio.R

class BrandFilterDialogFragment : DialogFragment() {

    /**
     * Scoped to the activity, so the dialog shares filter state with the screen that opened it.
     */
    private val viewModel: FilterViewModel by lazy {
        ViewModelProvider(requireActivity())
            .get(FilterViewModel::class.java)
    }

    /**
     * Lazy and built from the fragment's view, so it must not be first used before onViewCreated.
     * UNKNOWN is left out, so a position indexes this filtered list rather than the enum ordinal.
     */
    private val adapter by lazy {
        BrandAdapter(
            FuelType2.values().filter { it != FuelType2.UNKNOWN },
            view!!.findViewById(R.id.recyclerView)
        )
    }

    companion object {
        private const val TAG = "BrandFilterDialogFragment"
        private const val KEY_SELECTED = "selected"
        fun show(fragmentManager: FragmentManager) {
            // Skips showing when a fragment with this tag is already present, so repeated calls
            // don't stack dialogs.
            if (fragmentManager.findFragmentByTag(TAG) == null) {
                BrandFilterDialogFragment()
                    .show(fragmentManager, TAG)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.MotoFullScreenDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_model_brand_filter, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sizes the dialog window to the whole screen, matching the full-screen style chosen in
        // onCreate.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        view.findViewById<MaterialToolbar>(R.id.toolbar)
            .setNavigationOnClickListener { onCancelClicked(it) }
        view.findViewById<MaterialToolbar>(R.id.toolbar).title = getString(R.string.fuel_text)
        view.findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(
            context,
            RecyclerView.VERTICAL,
            false
        )
        // Only fuel-type entries matter here. Entries with other filter keys are left alone, both
        // here and on save.
        val filters = viewModel.selectedFilters.value.filter { it.key == FilterKey.FUEL_TYPE }
        if (savedInstanceState == null) {
            adapter.getSelected().clear()
            // indexOf maps each selected fuel type to its row. An entry not in the item list
            // yields -1, which no row position equals.
            adapter.getSelected().addAll(filters.map { adapter.getItems().indexOf(it) })
        } else {
            // On recreation the checked rows come back from the saved state.
            savedInstanceState.getIntArray(KEY_SELECTED)?.let {
                // If the bundle has no array, the newly created adapter keeps its empty selection.
                adapter.getSelected().clear()
                adapter.getSelected().addAll(it.toList())
            }
        }
        view.findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        // Rebinds every row so the checkboxes reflect the selection just loaded.
        adapter.notifyDataSetChanged()
        view.findViewById<Button>(R.id.saveButton)
            .setOnClickListener { onSaveClicked(it) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves positions, which map back to the same fuel types because the item list follows the
        // fixed enum order.
        outState.putIntArray(KEY_SELECTED, adapter.getSelected().toIntArray())
    }

    private fun onCancelClicked(view: View) {
        dismiss()
    }

    private fun onSaveClicked(view: View) {
        // Replaces rather than merges. All old fuel entries are removed first, then the chosen
        // items are added in the order they were ticked, so unticking a fuel removes it from the
        // filter.
        viewModel.selectedFilters.value.removeAll { it.key == FilterKey.FUEL_TYPE }
        viewModel.selectedFilters.value.addAll(adapter.getSelected().map {
            adapter.getItems()[it]
        })
        // Signals observers to reload with the updated filters before the dialog closes.
        viewModel.refreshEvent.postUnit()
        dismiss()
    }
}
