/*
 * Shows a full-screen dialog for picking a production-year range and stores it as a year filter in
 * the activity-scoped FilterViewModel. Each bound comes either from a selected row in its year
 * list (OptionAdapter) or from a typed value in its text field. Focusing a field clears that
 * side's list selection, and picking a row hides the keyboard and drops field focus, so one side
 * never holds both. On save, list selections win over text, the range is checked, and the shared
 * filter list is updated before a refresh is posted. On reopen, a stored range is shown again as
 * rows or typed values.
 */
package app.filter.brand

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText
import androidx.lifecycle.ViewModelProvider
import androidx.fragment.app.DialogFragment
import app.filter.FilterKey
import app.filter.criteria.YearRangeFilter
import app.alvitia.FilterViewModel
import app.util2.KeyboardUtil
import app.util2.postUnit
import java.util.Calendar
import pl.lorletix.feature.talralio.R
import price.filter.ui.PriceValueAdapter

class BrandFilterDialogFragment : DialogFragment(), PriceValueAdapter.OnValueSelectedListener {

    companion object Launcher {
        private const val TAG_NAME = "BrandFilterDialogFragment"

        /**
         * The tag lookup keeps a second copy of the dialog from opening while one is already in
         * the fragment manager.
         */
        fun show(fragmentManager: FragmentManager) {
            if (fragmentManager.findFragmentByTag(TAG_NAME) == null) {
                BrandFilterDialogFragment().show(fragmentManager, TAG_NAME)
            }
        }

    }

    // Years from the current one down to 1980.
    private val yearOptions: List<Int> by lazy {
        // Computed once per fragment instance, so the list is based on the year when it is first
        // read.
        val c = Calendar.getInstance()
        val year = c.get(Calendar.YEAR)
        (year downTo 1980).toList()
    }

    private val viewModel: FilterViewModel by lazy {
        // Scoped to the activity, so the filter list is shared with other fragments of the same
        // activity; the activity must be attached when this is first read.
        val viewModelProvider = ViewModelProvider(activity!!)
        viewModelProvider.get(FilterViewModel::class.java)
    }

    private val fromAdapter: OptionAdapter by lazy {
        // Created on first access and bound to the inflated view, so this must not be read before
        // onCreateView has returned a view.
        OptionAdapter(yearOptions, view!!.findViewById(R.id.recyclerOne), this)
    }


    private val toAdapter: OptionAdapter by lazy {
        OptionAdapter(yearOptions, view!!.findViewById(R.id.recyclerTwo), this)
    }

    /**
     * The chosen position itself is not used here. Only focus matters: once the fields lose focus,
     * tapping a field later gains focus again, and its focus listener clears the list selection.
     */
    override fun onValueSelected(choice: Int) {
        KeyboardUtil.hideTextInputKeyboard(view!!.findViewById(R.id.toEditText))
        KeyboardUtil.hideTextInputKeyboard(view!!.findViewById(R.id.fromEditText))
        view!!.findViewById<TextInputEditText>(R.id.toEditText).clearFocus()
        view!!.findViewById<TextInputEditText>(R.id.fromEditText).clearFocus()
    }

    private fun dismissOnNavigate(view: View) {
        dismiss()
    }

    private fun onSaveClicked(view: View) {
        val c = Calendar.getInstance()
        val year = c.get(Calendar.YEAR)
        // A list selection takes priority over the text field; a blank field counts as 0, which
        // means no bound on that side.
        val fromValue = if (fromAdapter.selectedPosition > -1) {
            fromAdapter.items[fromAdapter.selectedPosition]
        } else {
            val t = this.view!!.findViewById<TextInputEditText>(R.id.fromEditText).text.toString()
            if (t.isBlank()) 0 else t.toInt()
        }
        val toValue = if (toAdapter.selectedPosition > -1) {
            toAdapter.items[toAdapter.selectedPosition]
        } else {
            val t = this.view!!.findViewById<TextInputEditText>(R.id.toEditText).text.toString()
            if (t.isBlank()) 0 else t.toInt()
        }
        // A 0 upper bound is open, so from 2010 to 0 passes, while from 2010 to 2005 is rejected.
        // Any bound above the current year or below zero is rejected as well.
        if ((fromValue > toValue && toValue != 0) || fromValue > year || toValue > year || toValue < 0 || fromValue < 0) {
            Snackbar.make(this.view!!.findViewById<View>(R.id.saveButton), getString(R.string.choose_correct_range_text), Snackbar.LENGTH_SHORT)
                    .show()
            return
        }

        // Reuses the stored year filter; a bound left at 0 is cleared. It is removed here and added
        // back only if at least one bound is set.
        val yearFilter =
                viewModel.selectedFilters.value.find { (it.key == FilterKey.YEAR_FROM) } as? YearRangeFilter
                        ?: YearRangeFilter()

        (viewModel.selectedFilters.value).remove(yearFilter)
        // A new filter is used if none is stored. A bound left at 0 becomes null, and if both are
        // null the filter stays removed, which clears the year filter.
        yearFilter.yearFrom = if (fromValue != 0) fromValue else null
        yearFilter.yearTo = if (toValue != 0) toValue else null
        if (yearFilter.yearTo != null || yearFilter.yearFrom != null) {
            (viewModel.selectedFilters.value).add(yearFilter)
        }
        // The filter list is changed in place, so listeners learn of it only through this refresh
        // event.
        viewModel.refreshEvent.postUnit()
        dismiss()
    }

    private fun onFromFocusChanged(view: View, check: Boolean) {
        if (check) {
            // When a text field gains focus, the matching list row is deselected and redrawn, so
            // the typed value is the one save reads.
            val last = fromAdapter.selectedPosition
            if (last >= 0) {
                fromAdapter.selectedPosition = -1
                fromAdapter.notifyItemChanged(last)
            }
        }
    }

    private fun onToFocusChanged(view: View, check: Boolean) {
        if (check) {
            val last = toAdapter.selectedPosition
            if (last >= 0) {
                toAdapter.selectedPosition = -1
                toAdapter.notifyItemChanged(last)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //noinspection ResourceType
        setStyle(0, R.style.MotoFullScreenDialog)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_two_value_filter, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Stretches the dialog window to fill the screen.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        this.view!!.findViewById<MaterialToolbar>(R.id.toolbar).setNavigationOnClickListener(this::dismissOnNavigate)
        this.view!!.findViewById<MaterialToolbar>(R.id.toolbar).title = getString(R.string.year_production_pair)
        this.view!!.findViewById<RecyclerView>(R.id.recyclerOne).layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        this.view!!.findViewById<RecyclerView>(R.id.recyclerTwo).layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // Stored years are mapped back to list positions, or else shown in their fields, so the saved
        // range shows when the dialog reopens.
        val yearFilter =
                (viewModel.selectedFilters.value).find { (it.key == FilterKey.YEAR_FROM) } as? YearRangeFilter
        // The example is a stored yearFrom of 1975: it is not in the list, which ends at 1980, so
        // indexOf gives -1 and the year goes into the text field instead.
        if(yearFilter?.yearFrom != null){
            val index = yearOptions.indexOf(yearFilter?.yearFrom!!)
            if(index >= 0) {
                fromAdapter.selectedPosition = index
            } else {
                this.view!!.findViewById<TextInputEditText>(R.id.fromEditText).setText(yearFilter.yearFrom.toString())
            }
        }
        if(yearFilter?.yearTo != null){
            val index = yearOptions.indexOf(yearFilter?.yearTo!!)
            if(index >= 0) {
                toAdapter.selectedPosition = index
            } else {
                this.view!!.findViewById<TextInputEditText>(R.id.toEditText).setText(yearFilter.yearTo.toString())
            }
        }
        // The selected positions are set before the adapters are attached, so the first bind
        // already checks the stored rows.
        this.view!!.findViewById<RecyclerView>(R.id.recyclerOne).adapter = fromAdapter
        fromAdapter.notifyDataSetChanged()
        this.view!!.findViewById<RecyclerView>(R.id.recyclerTwo).adapter = toAdapter
        toAdapter.notifyDataSetChanged()
        this.view!!.findViewById<Button>(R.id.saveButton).setOnClickListener(this::onSaveClicked)
        this.view!!.findViewById<TextInputEditText>(R.id.fromEditText).setOnFocusChangeListener(this::onFromFocusChanged)
        this.view!!.findViewById<TextInputEditText>(R.id.toEditText).setOnFocusChangeListener(this::onToFocusChanged)
    }
}
