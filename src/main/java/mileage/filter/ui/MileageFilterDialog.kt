/*
 * Shows a full-screen dialog where the user picks a mileage range, either from two radio lists of
 * fixed steps or by typing a lower and upper value. On open, it reads the stored
 * MileageFilterCriterion from the activity's FilterViewModel and restores each bound, either as a
 * list selection or as field text. The list selection and the typed text for a bound exclude each
 * other: focusing a field clears that list's selection, and choosing a list item hides the
 * keyboard and drops focus from both fields. On save, it validates the range, rewrites the
 * criterion in selectedFilters, signals refreshEvent and dismisses.
 */
package mileage.filter.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.Button
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.filter.FilterKey
import app.filter.criteria.MileageFilterCriterion
import app.alvitia.FilterViewModel
import app.ui.widgets.addPriceFormatter
import app.util2.KeyboardUtil.hideTextInputKeyboard
import app.util2.postUnit
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText
import pl.lorletix.feature.talralio.R

class MileageFilterDialog: DialogFragment(), MileageValueAdapter.OnValueSelectedListener {
    /**
     * Obtained from the host activity's ViewModelProvider, so selectedFilters is the same list
     * seen by anything else using this activity's FilterViewModel; it throws if the fragment is
     * detached.
     */
    private val viewModel by lazy { ViewModelProvider(activity!!).get(FilterViewModel::class.java) }
    /**
     * Both adapters read this list, and restored values are matched against it with indexOf. A
     * stored bound not found here is shown as typed text instead.
     */
    private val mileageSteps = arrayListOf(10000, 20000, 35000, 50000, 75000, 100000, 125000, 150000, 175000, 200000, 225000, 250000, 275000, 300000)
    /**
     * Lazy and built from requireView(), so it must first be touched only after the view exists;
     * the first access is inside onViewCreated.
     */
    private val fromAdapter by lazy { MileageValueAdapter(mileageSteps, requireView().findViewById(R.id.recyclerOne), this) }
    private val toAdapter by lazy { MileageValueAdapter(mileageSteps, requireView().findViewById(R.id.recyclerTwo), this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.MotoFullScreenDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
    = inflater.inflate(R.layout.fragment_two_value_filter, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.apply {
            setLayout(MATCH_PARENT, MATCH_PARENT)
        }
        requireView().findViewById<MaterialToolbar>(R.id.toolbar).setNavigationOnClickListener(this::onNavigationClicked)
        requireView().findViewById<MaterialToolbar>(R.id.toolbar).title = getString(R.string.mileage_title)
        requireView().findViewById<RecyclerView>(R.id.recyclerOne).layoutManager =
                LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.recyclerTwo).layoutManager =
                LinearLayoutManager(context, RecyclerView.VERTICAL, false)

        // The whole mileage range is stored under the MILEAGE_FROM key
        val criteria = viewModel.selectedFilters.value
                .firstOrNull { it.key ==FilterKey.MILEAGE_FROM } as? MileageFilterCriterion
        // For example, a stored 50000 is found at index 3 and preselected in the first list, while
        // a stored 42000 gives index -1 and is written into fromEditText.
        criteria?.mileageFrom?.also {
            val index = mileageSteps.indexOf(it)
            if (index >= 0) {
                fromAdapter.selectedPosition = index
            } else {
                requireView().findViewById<TextInputEditText>(R.id.fromEditText).setText(it.toString())
            }
        }

        criteria?.mileageTo?.also {
            val index = mileageSteps.indexOf(it)
            if (index >= 0) {
                toAdapter.selectedPosition = index
            } else {
                requireView().findViewById<TextInputEditText>(R.id.toEditText).setText(it.toString())
            }
        }

        // selectedPosition is already set before the adapter is attached, so the first bind shows
        // the restored radio button checked.
        requireView().findViewById<RecyclerView>(R.id.recyclerOne).adapter = fromAdapter
        fromAdapter.notifyDataSetChanged()
        requireView().findViewById<RecyclerView>(R.id.recyclerTwo).adapter = toAdapter
        toAdapter.notifyDataSetChanged()
        requireView().findViewById<Button>(R.id.saveButton).setOnClickListener(this::onSaveClicked)

        requireView().findViewById<EditText>(R.id.fromEditText).addPriceFormatter()
        requireView().findViewById<EditText>(R.id.toEditText).addPriceFormatter()

        requireView().findViewById<TextInputEditText>(R.id.fromEditText).setOnFocusChangeListener(this::onFromFocusChanged)
        requireView().findViewById<TextInputEditText>(R.id.toEditText).setOnFocusChangeListener(this::onToFocusChanged)
    }

    /**
     * The chosen index is not used here. Dropping focus from both fields lets the next tap on a
     * field fire its focus listener again and clear that list's selection.
     */
    override fun onValueChosen(choice: Int) {
        hideTextInputKeyboard(requireView().findViewById(R.id.toEditText))
        hideTextInputKeyboard(requireView().findViewById(R.id.fromEditText))
        requireView().findViewById<TextInputEditText>(R.id.toEditText).clearFocus()
        requireView().findViewById<TextInputEditText>(R.id.fromEditText).clearFocus()
    }

    private fun onNavigationClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        dismiss()
    }

    /**
     * Gaining focus drops this list's selection so that save falls back to the typed text; the old
     * row is rebound so its radio button unchecks.
     */
    private fun onFromFocusChanged(@Suppress("UNUSED_PARAMETER") v: View, hasFocus: Boolean) {
        if (hasFocus && fromAdapter.selectedPosition >= 0) {
            val selected = fromAdapter.selectedPosition
            fromAdapter.selectedPosition = -1
            fromAdapter.notifyItemChanged(selected)
        }
    }

    private fun onToFocusChanged(@Suppress("UNUSED_PARAMETER") v: View, hasFocus: Boolean) {
        if (hasFocus && toAdapter.selectedPosition >= 0) {
            val selected = toAdapter.selectedPosition
            toAdapter.selectedPosition = -1
            toAdapter.notifyItemChanged(selected)
        }
    }

    private fun onSaveClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        // A list selection takes precedence over typed text. Spaces are stripped before parsing
        // and a blank field counts as 0, so "75 000" gives 75000.
        val yearFrom: Int = if (fromAdapter.selectedPosition > -1) fromAdapter.items[fromAdapter.selectedPosition]
                            else requireView().findViewById<TextInputEditText>(R.id.fromEditText)
                .text.toString().replace(" ","").let {string ->
                    if (string.isBlank()) 0 else string.toInt() }
        val yearTo: Int = if (toAdapter.selectedPosition > -1) toAdapter.items[toAdapter.selectedPosition]
                            else requireView().findViewById<TextInputEditText>(R.id.toEditText)
                .text.toString().replace(" ","").let {string ->
                    if (string.isBlank()) 0 else string.toInt() }
        // A zero upper bound means no upper limit, so from 100000 to 0 passes. From 100000 to
        // 50000 shows the snackbar and keeps the dialog open without saving.
        if (yearFrom > yearTo && yearTo != 0) {
            Snackbar.make(requireView().findViewById(R.id.saveButton), getString(R.string.choose_correct_range_text),
                Snackbar.LENGTH_SHORT).show()
            return
        }
        // The existing criterion object is reused when present; otherwise a new one is made. It is
        // removed and then re-added only if a bound remains, so both bounds at 0 drop the mileage
        // filter entirely.
        val criteria = viewModel.selectedFilters.value
                .firstOrNull { it.key ==FilterKey.MILEAGE_FROM } as? MileageFilterCriterion
                ?: MileageFilterCriterion()
        viewModel.selectedFilters.value.remove(criteria)
        // A zero bound clears that bound.
        criteria.mileageFrom = if (yearFrom != 0) yearFrom else null
        criteria.mileageTo = if (yearTo != 0) yearTo else null
        if (criteria.mileageTo != null || criteria.mileageFrom != null) {
            viewModel.selectedFilters.value.add(criteria)
        }
        viewModel.refreshEvent.postUnit()
        dismiss()
    }

    companion object {
        private const val TAG = "MileageFilterDialogFragment"
        /**
         * The tag lookup stops a second dialog being added while one with this tag is already in
         * the fragment manager.
         */
        fun show(fragmentManager: FragmentManager) {
            if (fragmentManager.findFragmentByTag(TAG) == null) {
                MileageFilterDialog().show(fragmentManager, TAG)
            }
        }
    }
}
