/*
 * Full-screen dialog that edits the engine power range stored as an EnginePowerFilterCriterion
 * under FilterKey.POWER_FROM in the shared FilterViewModel's selectedFilters. Each bound can be
 * picked from a preset list, shown by its own PowerAdapter, or typed into a text field. Focusing a
 * field clears that list's preset. Picking a preset hides the keyboard and clears focus. On save,
 * a selected preset wins over typed text. onViewCreated restores the stored bounds into presets or
 * fields. onSaveClicked checks the range, rewrites the criterion in the list, posts refreshEvent
 * and dismisses.
 */
package x.c.c.f.k0.brandfilter2

import android.os.Bundle
import android.text.InputFilter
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
import app.filter.criteria.EnginePowerFilterCriterion
import app.alvitia.FilterViewModel
import app.util2.KeyboardUtil
import app.util2.postUnit
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText
import price.filter.ui.PriceValueAdapter
import pl.lorletix.feature.talralio.R

class BrandFilterDialogFragment : DialogFragment(), PriceValueAdapter.OnValueSelectedListener {

    /**
     * Both adapters share this list, so the same index means the same value for the lower and
     * upper bound.
     */
    private val powerValues = arrayListOf(
        50,
        80,
        120,
        150,
        200,
        300,
        500
    )

    private val sharedViewModel by lazy {
        ViewModelProvider(requireActivity()).get(FilterViewModel::class.java)
    }
    /**
     * Lazy and built with requireView, so it must not be touched before onViewCreated; it is first
     * read there when restoring the stored bound.
     */
    private val fromAdapter by lazy {
        PowerAdapter(
            powerValues,
            requireView().findViewById(R.id.recyclerOne),
            this
        )
    }
    private val toAdapter by lazy {
        PowerAdapter(
            powerValues,
            requireView().findViewById(R.id.recyclerTwo),
            this
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Uses a full-screen dialog theme; onViewCreated also stretches the window to match its
        // parent.
        setStyle(STYLE_NORMAL, R.style.MotoFullScreenDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.fragment_two_value_filter,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        val toolbar = requireView().findViewById<MaterialToolbar>(R.id.toolbar)
        toolbar.setNavigationOnClickListener { onCloseClicked(it) }
        toolbar.title = getString(R.string.power_text)
        val recyclerFrom = requireView().findViewById<RecyclerView>(R.id.recyclerOne)
        recyclerFrom.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        val recyclerTo = requireView().findViewById<RecyclerView>(R.id.recyclerTwo)
        recyclerTo.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        val fromEditText = requireView()
            .findViewById<TextInputEditText>(R.id.fromEditText)
        // Limits each field to four characters, so a typed number is at most 9999.
        fromEditText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(4))
        val toEditText = requireView()
            .findViewById<TextInputEditText>(R.id.toEditText)
        toEditText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(4))
        // The cast gives null when no criterion has this key, so nothing is preselected.
        val cgselected = sharedViewModel.selectedFilters.value.firstOrNull({
            it.key == FilterKey.POWER_FROM
        }) as? EnginePowerFilterCriterion
        cgselected?.powerFrom?.let { minPower ->
            val indexOf = powerValues.indexOf(minPower)
            // Preselects a matching preset; any other stored value is shown in its field, so saving
            // keeps it.
            if (indexOf >= 0) {
                // Set before the adapter is attached, so the first bind already shows this row
                // checked.
                fromAdapter.selectedIndex = indexOf
            } else {
                fromEditText.setText(minPower.toString())
            }
        }
        cgselected?.powerTo?.let { maxPower ->
            val indexOf = powerValues.indexOf(maxPower)
            if (indexOf >= 0) {
                toAdapter.selectedIndex = indexOf
            } else {
                toEditText.setText(maxPower.toString())
            }
        }
        val recyclerOne = requireView().findViewById<RecyclerView>(R.id.recyclerOne)
        recyclerOne.adapter = fromAdapter
        // Attached only after the restored selection is in place, so the first layout reflects it.
        fromAdapter.notifyDataSetChanged()
        val recyclerTwo = requireView().findViewById<RecyclerView>(R.id.recyclerTwo)
        recyclerTwo.adapter = toAdapter
        toAdapter.notifyDataSetChanged()
        val saveButton = requireView()
            .findViewById<Button>(R.id.saveButton)
        saveButton.setOnClickListener(
            View.OnClickListener { view -> onSaveClicked(view) }
        )

        // Focusing a field drops that side's preset, so the typed value is what onSaveClicked
        // reads.
        fromEditText.setOnFocusChangeListener { view, hasFocus ->
            onFromFocusChanged(
                view,
                hasFocus
            )
        }
        toEditText.setOnFocusChangeListener { view, hasFocus ->
            onToFocusChanged(
                view,
                hasFocus
            )
        }
    }

    /**
     * A bound of 0 means no limit, both for an empty field and for no choice at all.
     */
    private fun onSaveClicked(view: View) {
        var powerFrom = 0
        var powerTo = 0
        if (fromAdapter.selectedIndex > -1) {
            powerFrom = fromAdapter.items[fromAdapter.selectedIndex]
        } else {
            val editText = requireView().findViewById<TextInputEditText>(R.id.fromEditText)
            val text = editText.text.toString()
            powerFrom = if (text.isBlank()) 0 else text.toInt()
        }
        if (toAdapter.selectedIndex > -1) {
            powerTo = toAdapter.items[toAdapter.selectedIndex]
        } else {
            val editText = requireView().findViewById<TextInputEditText>(R.id.toEditText)
            val text = editText.text.toString()
            powerTo = if (text.isBlank()) 0 else text.toInt()
        }

        // For example, from 200 and to 150 shows the snackbar and keeps the dialog open, while
        // from 200 with to 0 passes because 0 means no upper bound.
        if (powerFrom > powerTo && powerTo != 0) {
            Snackbar.make(
                requireView().findViewById(R.id.saveButton),
                getString(R.string.choose_correct_range_text),
                Snackbar.LENGTH_SHORT
            ).show()
            return
        }
        val selecteds = sharedViewModel.selectedFilters.value
        var cgselected = selecteds.firstOrNull({
            it.key == FilterKey.POWER_FROM
        }) as? EnginePowerFilterCriterion
        // Creates a fresh criterion when none is stored, so the same code path handles adding and
        // editing.
        if (cgselected == null) cgselected = EnginePowerFilterCriterion()
        // Removed first and re-added below only if a bound remains, so clearing both bounds drops
        // the criterion from the list.
        selecteds.remove(cgselected)

        // A 0 clears that bound of an already stored criterion.
        cgselected.powerFrom = if (powerFrom != 0) powerFrom else null
        cgselected.powerTo = if (powerTo != 0) powerTo else null
        if (cgselected.powerTo != null || cgselected.powerFrom != null) {
            selecteds.add(cgselected)
        }

        // Signals refreshEvent observers that selectedFilters changed, before the dialog closes.
        sharedViewModel.refreshEvent.postUnit()
        dismiss()
    }

    private fun onFromFocusChanged(view: View, hasFocus: Boolean) {
        // Unchecks the preset and rebinds only its old row, so the list shows no selection while
        // typing.
        if (hasFocus && fromAdapter.selectedIndex >= 0) {
            val selected = fromAdapter.selectedIndex
            fromAdapter.selectedIndex = -1
            fromAdapter.notifyItemChanged(selected)
        }
    }

    private fun onToFocusChanged(view: View, hasFocus: Boolean) {
        if (hasFocus && toAdapter.selectedIndex >= 0) {
            val selected = toAdapter.selectedIndex
            toAdapter.selectedIndex = -1
            toAdapter.notifyItemChanged(selected)
        }
    }

    private fun onCloseClicked(it: View?) {
        dismiss()
    }

    /**
     * The chosen index is ignored here; the adapter already holds it, and clearing focus on both
     * fields keeps the focus listeners from undoing the choice.
     */
    override fun onValueSelected(choice: Int) {
        // Typed text stays in the fields, but onSaveClicked prefers the preset, so it is not used.
        KeyboardUtil.hideTextInputKeyboard(requireView().findViewById<TextInputEditText>(R.id.toEditText));
        KeyboardUtil.hideTextInputKeyboard(requireView().findViewById<TextInputEditText>(R.id.fromEditText));
        requireView().findViewById<TextInputEditText>(R.id.toEditText).clearFocus()
        requireView().findViewById<TextInputEditText>(R.id.fromEditText).clearFocus()
    }

    companion object {
        private const val TAG = "BrandFilterDialogFragment"

        /**
         * Skips showing when a fragment with this tag already exists, so repeated calls open only
         * one dialog.
         */
        fun show(fragmentManager: FragmentManager) {
            val find = fragmentManager.findFragmentByTag(TAG)
            if (find == null) {
                BrandFilterDialogFragment().show(fragmentManager, TAG)
            }
        }
    }
}
