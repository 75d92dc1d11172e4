/*
 * A dialog for picking the sort order of search results. It reads sortMode from the
 * activity-scoped FilterViewModel to preselect a radio button. On confirm it writes the chosen
 * order back, starts a new search with the current filters and closes. Cancel only closes the
 * dialog and leaves sortMode unchanged.
 */
package app.offers.ui

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.RadioGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.alvitia.FilterViewModel
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import offer.model.SortOrder as SortModel
import pl.lorletix.feature.talralio.R

class SortDialogFragment : DialogFragment() {

    /**
     * Scoped to the host activity, so the dialog shares the FilterViewModel instance of the screen
     * that opened it. lazy delays the lookup until first use in onCreateDialog, when the fragment
     * is attached.
     */
    private val viewModel by lazy {
        activity!!.run {
            ViewModelProvider(this).get(
                FilterViewModel::class.java
            )
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        @SuppressLint("InflateParams") val view =
            LayoutInflater.from(context!!).inflate(R.layout.dialog_sort, null)
        val radioGroup = view.findViewById<RadioGroup>(R.id.radioGroup)
        // Each SortOrder value maps to one radio button id. The positive button handler uses the
        // same pairs in reverse, so adding a sort order means extending both mappings.
        when (viewModel.sortMode.value) {
            SortModel.NONE -> {
                radioGroup.check(R.id.noSort)
            }
            SortModel.PRICE_ASC -> {
                radioGroup.check(R.id.priceAsc)
            }
            SortModel.PRICE_DESC -> {
                radioGroup.check(R.id.priceDesc)
            }
            SortModel.MILEAGE_ASC -> {
                radioGroup.check(R.id.mileageAsc)
            }
            SortModel.MILEAGE_DESC -> {
                radioGroup.check(R.id.mileageDesc)
            }
        }
        return MaterialAlertDialogBuilder(context!!)
            .setTitle(getString(R.string.sort_by))
            .setView(view)
            .setPositiveButton(getString(R.string.sort_action)) { _, _ ->
                when (radioGroup.checkedRadioButtonId) {
                    R.id.noSort -> {
                        viewModel.sortMode.value = SortModel.NONE
                    }
                    R.id.priceAsc -> {
                        viewModel.sortMode.value = SortModel.PRICE_ASC
                    }
                    R.id.priceDesc -> {
                        viewModel.sortMode.value = SortModel.PRICE_DESC
                    }
                    R.id.mileageAsc -> {
                        viewModel.sortMode.value = SortModel.MILEAGE_ASC
                    }
                    R.id.mileageDesc -> {
                        viewModel.sortMode.value = SortModel.MILEAGE_DESC
                    }
                }
                // The search runs after the new sortMode is set. It also runs when no radio button
                // matches, and sortMode then keeps its previous value.
                viewModel.searchWithFilters()
                dismiss()
            }
            .setNegativeButton(getString(R.string.cancel)) { _, _ ->
                dismiss()
            }
            .create()
    }
}
