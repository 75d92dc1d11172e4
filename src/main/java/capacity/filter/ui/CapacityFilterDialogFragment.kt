/*
 * A full-screen dialog for picking a lower and an upper capacity bound, each either from a fixed
 * list or typed into a field. When the view is created, it reads the stored capacity criterion
 * from the activity-scoped FilterViewModel and checks the matching list rows. Picking a row hides
 * the keyboard and clears field focus, and focusing a field unchecks that side's row. Save checks
 * that the range is valid, replaces the criterion in the view model's selected filters, posts a
 * refresh event and dismisses.
 */
package capacity.filter.ui

import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import app.alvitia.FilterViewModel
import app.filter.FilterKey
import app.filter.criteria.EngineCapacityFilterCriterion
import app.util2.KeyboardUtil
import app.util2.postUnit
import kotlinx.android.synthetic.main.fragment_two_value_filter.*
import price.filter.ui.PriceValueAdapter.OnValueSelectedListener
import pl.lorletix.feature.talralio.R

class CapacityFilterDialogFragment : DialogFragment(), OnValueSelectedListener {
    companion object {
        private const val TAG = "BrandFilterDialogFragment"

        /**
         * The tag lookup keeps repeated calls from opening a second dialog.
         */
        fun show(fragmentManager: FragmentManager) {
            /* Show the dialog only if it isn't shown already. */
            if (fragmentManager.findFragmentByTag(TAG) == null) {
                CapacityFilterDialogFragment().also {
                    it.show(fragmentManager, TAG)
                }
            }
        }
    }

    /**
     * Scoped to the activity, so the selected filters are shared with other users of the same
     * activity.
     */
    private val viewModel: FilterViewModel by lazy {
        ViewModelProvider(requireActivity()).get(FilterViewModel::class.java)
    }

    /**
     * Both lists offer these fixed choices; a stored value is checked on open only if it appears
     * here.
     */
    private val values = arrayListOf(50, 80, 125, 250, 500, 600, 750, 1000, 1250, 1500, 2000, 2500, 3000, 4000, 5000, 6000)

    /**
     * Lazy because recyclerOne and recyclerTwo exist only after the view is inflated, so the first
     * access must come after onCreateView.
     */
    private val fromAdapter by lazy { CapacityAdapter(values, recyclerOne, this) }
    private val toAdapter by lazy { CapacityAdapter(values, recyclerTwo, this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.MotoFullScreenDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_two_value_filter, container, false)
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onCancelClick(view: View) {
        dismiss()
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onSaveClick(view: View) {
        // A checked row takes precedence over typed text; an empty field gives 0, which later
        // means no bound.
        val choosenFromPrice = if (fromAdapter.selectedPosition > -1) {
            fromAdapter.items[fromAdapter.selectedPosition]
        } else
            fromEditText.text.toString().let {
                if (it.isBlank())
                    0
                else
                    it.toInt()
            }

        // Resolved the same way for the upper bound.
        val choosenToPrice = if (toAdapter.selectedPosition > -1) {
            toAdapter.items[toAdapter.selectedPosition]
        } else
            toEditText.text.toString().let {
                if (it.isBlank())
                    0
                else
                    it.toInt()
            }

        // Example: from 500 and to 250 is rejected; from 500 with an empty upper field (0) passes,
        // because 0 leaves the range open above.
        if (choosenFromPrice > choosenToPrice && choosenToPrice != 0) {
            Snackbar.make(
                    saveButton,
                    getString(R.string.choose_correct_range_text),
                    Snackbar.LENGTH_SHORT
            ).show()
            return
        }

        val filter: EngineCapacityFilterCriterion
        // When a capacity criterion is already stored, it is updated in place rather than replaced
        // with a new instance.
        val initCapacityCriterion = viewModel.selectedFilters.value.firstOrNull { it.key == FilterKey.CAPACITY_FROM }

        if (initCapacityCriterion is EngineCapacityFilterCriterion) {
            filter = initCapacityCriterion
        } else {
            filter = EngineCapacityFilterCriterion()
        }

        // The criterion is removed first and added back below only if a bound remains, so clearing
        // both sides drops it from the selected filters.
        viewModel.selectedFilters.value.remove(filter)

        filter.capacityFrom = if (choosenFromPrice == 0) null else choosenFromPrice


        filter.capacityTo = if (choosenToPrice == 0) null else choosenToPrice

        if (filter.capacityTo != null || filter.capacityFrom != null) {
            viewModel.selectedFilters.value.add(filter)
        }
        // Posted after the selected filters are updated, so observers see the final set.
        viewModel.refreshEvent.postUnit()
        this@CapacityFilterDialogFragment.dismiss()
    }


    /**
     * Both adapters call this; the position is ignored because onSaveClick reads selectedPosition
     * directly.
     */
    override fun onValueSelected(choice: Int) {
        KeyboardUtil.hideTextInputKeyboard(toEditText)
        KeyboardUtil.hideTextInputKeyboard(fromEditText)
        toEditText.clearFocus()
        fromEditText.clearFocus()

    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT)
        toolbar.setNavigationOnClickListener(this::onCancelClick)
        toolbar.title = getString(R.string.capacity_text)
        recyclerOne.layoutManager = LinearLayoutManager(context,RecyclerView.VERTICAL, false)
        recyclerTwo.layoutManager = LinearLayoutManager(context,RecyclerView.VERTICAL, false)
        // Typed input is capped at four characters per field.
        fromEditText.filters = arrayOf(InputFilter.LengthFilter(4))
        toEditText.filters = arrayOf(InputFilter.LengthFilter(4))
        val initCapacityCriterion = viewModel.selectedFilters.value.firstOrNull { it.key == FilterKey.CAPACITY_FROM }
        if (initCapacityCriterion is EngineCapacityFilterCriterion) {
            // A stored value that is missing from values leaves that list unchecked and is not
            // copied into the text field.
            initCapacityCriterion.capacityFrom?.let { selectedValue ->
                val index = values.indexOf(selectedValue)
                if (index >= 0){
                    fromAdapter.selectedPosition = index
                }
            }
            initCapacityCriterion.capacityTo?.let { selectedValue ->
                val index = values.indexOf(selectedValue)
                if (index >= 0){
                    toAdapter.selectedPosition = index
                }
            }
        }

        // Adapters are attached after selectedPosition is set, so the first bind already shows the
        // check.
        recyclerOne.adapter = fromAdapter
        fromAdapter.notifyDataSetChanged()
        recyclerTwo.adapter = toAdapter
        toAdapter.notifyDataSetChanged()
        saveButton.setOnClickListener(this::onSaveClick)
        fromEditText.setOnFocusChangeListener(this::onFromFocusChanged)
        toEditText.setOnFocusChangeListener(this::onToFocusChanged)
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onFromFocusChanged(view: View, hasFocus: Boolean) {
        // Focusing the field unchecks the lower-bound row so that Save reads the typed value; the
        // old row is rebound so its button clears.
        if (hasFocus) {
            if (fromAdapter.selectedPosition >= 0) {
                val selectedPosition = fromAdapter.selectedPosition
                fromAdapter.selectedPosition = -1
                fromAdapter.notifyItemChanged(selectedPosition)
            }
        }
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onToFocusChanged(view: View, hasFocus: Boolean) {
        // Does the same for the upper-bound list when its field gains focus.
        if (hasFocus) {
            if (toAdapter.selectedPosition >= 0) {
                val selectedPosition = toAdapter.selectedPosition
                toAdapter.selectedPosition = -1
                toAdapter.notifyItemChanged(selectedPosition)
            }
        }
    }
}
