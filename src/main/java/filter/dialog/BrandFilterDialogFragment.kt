/*
 * Shows a full-screen checklist of body types and writes the chosen ones back into the shared
 * FilterViewModel's selected filters. The view model is scoped to the activity, so other screens
 * of that activity get the same instance. On open, the adapter's checked positions come from the
 * existing BODY_TYPE filters or, after recreation, from the saved bundle. On save, all BODY_TYPE
 * entries are replaced with the checked items and a refresh event is posted.
 */
package filter.dialog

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
import app.alvitia.FilterViewModel
import app.filter.FilterKey
import offer.model.BodyType
import com.google.android.material.appbar.MaterialToolbar
import app.util2.postUnit
import pl.lorletix.feature.talralio.R

class BrandFilterDialogFragment : DialogFragment() {
    companion object {
        fun show(fragmentManager: FragmentManager) {
            // Returns early when a dialog with this tag is already attached, so repeated taps do
            // not stack two copies.
            if (fragmentManager.findFragmentByTag(TAG) != null) return
            BrandFilterDialogFragment().show(fragmentManager, TAG)
        }

        private const val TAG = "BrandFilterDialogFragment"
        private const val KEY_SELECTED_POSITIONS = "selectedPositions"
    }

    /**
     * Lazy so the activity is only requested once the fragment is in use and attached.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity()).get(FilterViewModel::class.java)
    }

    private val bodyTypes = arrayListOf(
        BodyType.UNKNOWN,
        BodyType.SEDAN,
        BodyType.HATCHBACK,
        BodyType.KOMBI,
        BodyType.MINIVAN,
        BodyType.COUPE,
        BodyType.SUV,
        BodyType.CABRIO,
        BodyType.PICK_UP,
        BodyType.FASTBACK,
        BodyType.OFF_ROAD,
        BodyType.CROSSOVER,
        BodyType.LIFTBACK,
        BodyType.CARAVAN,
        BodyType.OTHER
    )

    // Items follow the enum declaration order, limited to the supported body types
    private val adapter by lazy {
        // Lazy because it calls requireView, so it must first be touched after onCreateView has
        // returned a view, as onViewCreated does.
        CheckboxChoiceAdapter(
            BodyType.values().filter { bodyTypes.contains(it) }.toTypedArray(),
            requireView().findViewById(R.id.recyclerView)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.MotoFullScreenDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_model_brand_filter, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sets the window to fill the screen in both directions once the view exists.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        requireView().findViewById<MaterialToolbar>(R.id.toolbar).setNavigationOnClickListener(this::onNavigationClicked)

        // Requires selectedFilters to already hold a list; a null value throws here.
        val selectedItems = viewModel.selectedFilters.value!!.filter {
            it.key == FilterKey.BODY_TYPE
        }

        // Only a fresh open reads the view model, so checks the user changed before a recreation
        // are not overwritten.
        if (savedInstanceState == null) {
            adapter.selectedPositions.clear()
            adapter.selectedPositions.addAll(
                selectedItems.map { adapter.items.indexOf(it) }
            )
        } else {
            // On recreation the checked rows come back from the saved state.
            savedInstanceState.getIntArray(KEY_SELECTED_POSITIONS)?.let {
                adapter.selectedPositions.clear()
                adapter.selectedPositions.addAll(it.toList())
            }
        }

        requireView().findViewById<MaterialToolbar>(R.id.toolbar).title = getString(R.string.body_type_text)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter

        // Redraws every row so the checked state set above shows up.
        adapter.notifyDataSetChanged()

        requireView().findViewById<Button>(R.id.saveButton).setOnClickListener(this::onSaveClicked)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putIntArray(KEY_SELECTED_POSITIONS, adapter.selectedPositions.toIntArray())
    }

    private fun onNavigationClicked(view: View) {
        dismiss()
    }

    private fun onSaveClicked(view: View) {
        // Removes the old BODY_TYPE entries before adding. Saving twice therefore does not
        // duplicate them, and unchecking everything clears the filter.
        viewModel.selectedFilters.value!!.removeAll {
            it.key == FilterKey.BODY_TYPE
        }

        // Maps each checked position to its item; position 0 gives the first supported body type
        // in enum order.
        viewModel.selectedFilters.value!!.addAll(
            adapter.selectedPositions.map { adapter.items[it] }
        )

        // Posts the refresh event only after the list has changed, so observers see the new
        // selection, then closes the dialog.
        viewModel.refreshEvent.postUnit()
        dismiss()
    }
}
