/*
 * Shows a full-screen dialog where the user sets a price range, either by picking a preset value
 * in each of two lists or by typing it, and writes the result into the activity-scoped filter view
 * model. onViewCreated restores any existing price criterion into the lists or text fields before
 * the adapters are attached. Focusing a text field clears that side's list choice, and picking a
 * list value hides the keyboard. onSaveClicked checks the range, edits the shared criteria
 * collection, posts a refresh event and closes the dialog.
 */
package price.filter.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText
import app.filter.FilterKey
import app.filter.criteria.PriceFilterCriterion
import app.alvitia.FilterViewModel
import app.ui.widgets.addPriceFormatter
import app.util2.KeyboardUtil
import app.util2.postUnit
import pl.lorletix.feature.talralio.R

class PriceRangeDialogFragment : DialogFragment(),PriceValueAdapter.OnValueSelectedListener {

    companion object {

        private const val TAG = "BrandFilterDialogFragment"

        /**
         * Adds the dialog only when no fragment with this tag is already in the manager, so
         * repeated calls do not stack copies.
         */
        fun show(fragmentManager: FragmentManager) {
            if (fragmentManager.findFragmentByTag(TAG) == null) {
                PriceRangeDialogFragment().show(fragmentManager, TAG)
            }
        }
    }

    /**
     * Scoped to the activity, so the selected filters and refresh event are shared with anything
     * else that gets this view model from the same activity. The fragment must be attached when
     * this is first read.
     */
    private val viewModel by lazy {
        ViewModelProvider(activity!!).get(FilterViewModel::class.java)
    }

    /**
     * Preset choices shown in both lists. A saved bound equal to one of these is restored as a
     * list selection, and any other value goes to the text field.
     */
    private val priceValues = arrayListOf(2000, 3000, 5000, 10000, 15000, 20000,
            25000, 30000, 35000, 40000, 50000, 65000, 80000, 100000, 200000, 500000, 1000000, 7500000)

    /**
     * Lazy because it needs the inflated view. It is first touched in onViewCreated and must not
     * be read before the view exists. Both adapters share priceValues.
     */
    private val fromAdapter by lazy {
        PriceValueAdapter(priceValues, view!!.findViewById<RecyclerView>(R.id.recyclerOne),this)
    }
    private val toAdapter by lazy {
        PriceValueAdapter(priceValues, view!!.findViewById<RecyclerView>(R.id.recyclerTwo),this)
    }

    private fun onSaveClicked(view: View) {

        val fromPriceValue: Int
        // A list selection takes precedence over typed text. selectedPosition is -1 when nothing
        // is picked.
        if(fromAdapter.selectedPosition>-1){
            fromPriceValue = fromAdapter.values.get(fromAdapter.selectedPosition)
        }else{
            // Spaces are stripped before parsing. A blank field gives 0, which later means no
            // bound on that side.
            val priceText = this.view!!.findViewById<TextInputEditText>(R.id.fromEditText).text.toString().replace(" ", "")
            fromPriceValue = if(priceText.isBlank()) 0 else priceText.toInt()
        }

        val toPriceValue: Int
        if(toAdapter.selectedPosition>-1){
            toPriceValue = toAdapter.values.get(toAdapter.selectedPosition)
        }else{
            val priceText = this.view!!.findViewById<TextInputEditText>(R.id.toEditText).text.toString().replace(" ", "")
            toPriceValue =  if(priceText.isBlank()) 0 else priceText.toInt()
        }

        // A 'to' of zero means open-ended, so from 5000 with to 3000 is rejected, while from 5000
        // with an empty 'to' is accepted.
        if (fromPriceValue>toPriceValue && toPriceValue != 0){
            Snackbar.make(this.view!!.findViewById<Button>(R.id.saveButton), getString(R.string.choose_correct_range_text), Snackbar.LENGTH_SHORT).show()
            return
        }

        // Expects selectedFilters to already hold a collection. The price criterion is looked up
        // by its PRICE_FROM key and edited in place within it.
        val criteria = viewModel.selectedFilters.value!!
        var priceFilter = criteria.firstOrNull { it.key == FilterKey.PRICE_FROM } as? PriceFilterCriterion
        if(priceFilter==null){
            priceFilter = PriceFilterCriterion()
        }
        // The criterion is taken out and added back only when at least one bound is set. Clearing
        // both sides therefore drops the price criterion rather than leaving an empty one.
        criteria.remove(priceFilter)
        priceFilter.priceFrom = if(fromPriceValue!=0) fromPriceValue else null
        priceFilter.priceTo = if(toPriceValue!=0) toPriceValue else null
        if(priceFilter.priceFrom!=null || priceFilter.priceTo!=null)
            criteria.add(priceFilter)

        // Observers are told to refresh only after the collection has been updated.
        viewModel.refreshEvent.postUnit()

        dismiss()
    }

    /**
     * Focusing the 'from' field unchecks any list choice and redraws that row, so onSaveClicked
     * reads the typed value instead.
     */
    private fun onFromFocusChanged(view: View, hasFocus: Boolean) {
        if(hasFocus) {
            if(fromAdapter.selectedPosition>=0){
                val posToNotify = fromAdapter.selectedPosition
                fromAdapter.selectedPosition=-1
                fromAdapter.notifyItemChanged(posToNotify)
            }
        }
    }

    /**
     * Same rule as onFromFocusChanged, applied to the 'to' side.
     */
    private fun onToFocusChanged(view: View, hasFocus: Boolean) {
        if(hasFocus) {
            if(toAdapter.selectedPosition>=0){
                val posToNotify = toAdapter.selectedPosition
                toAdapter.selectedPosition=-1
                toAdapter.notifyItemChanged(posToNotify)
            }
        }
    }

    private fun onNavigationClicked(view: View) {
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The dialog style has to be set here, before the dialog is created.
        setStyle(STYLE_NORMAL, R.style.MotoFullScreenDialog)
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

        view!!.findViewById<MaterialToolbar>(R.id.toolbar).setNavigationOnClickListener {
            onNavigationClicked(it)
        }
        view!!.findViewById<MaterialToolbar>(R.id.toolbar).setTitle(getString(R.string.price_pair))

        view!!.findViewById<RecyclerView>(R.id.recyclerOne).layoutManager = LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false)
        view!!.findViewById<RecyclerView>(R.id.recyclerTwo).layoutManager = LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false)

        val criteria = viewModel.selectedFilters.value!!
        val priceFilter = criteria.firstOrNull { it.key == FilterKey.PRICE_FROM } as? PriceFilterCriterion

        // Example: a saved priceFrom of 5000 selects index 2. A value of 7000 is not a preset, so
        // it is put into the text field instead.
        if(priceFilter?.priceFrom!=null){
            val valueIndex = priceValues.indexOf(priceFilter.priceFrom!!)
            if(valueIndex >= 0)
                fromAdapter.selectedPosition = valueIndex
            else
                view!!.findViewById<TextInputEditText>(R.id.fromEditText).setText(priceFilter.priceFrom.toString())
        }
        if(priceFilter?.priceTo!=null){
            val valueIndex = priceValues.indexOf(priceFilter.priceTo!!)
            if(valueIndex >= 0)
                toAdapter.selectedPosition = valueIndex
            else
                view!!.findViewById<TextInputEditText>(R.id.toEditText).setText(priceFilter.priceTo.toString())
        }

        // Adapters are attached after selectedPosition is restored, so the first bind already
        // shows the restored choice.
        view!!.findViewById<RecyclerView>(R.id.recyclerOne).adapter = fromAdapter
        fromAdapter.notifyDataSetChanged()
        view!!.findViewById<RecyclerView>(R.id.recyclerTwo).adapter = toAdapter
        toAdapter.notifyDataSetChanged()
        view!!.findViewById<Button>(R.id.saveButton).setOnClickListener {
            onSaveClicked(it)
        }
        view!!.findViewById<EditText>(R.id.fromEditText).addPriceFormatter()
        view!!.findViewById<EditText>(R.id.toEditText).addPriceFormatter()
        view!!.findViewById<TextInputEditText>(R.id.fromEditText).setOnFocusChangeListener{ view, hasFocus-> onFromFocusChanged(view, hasFocus) }
        view!!.findViewById<TextInputEditText>(R.id.toEditText).setOnFocusChangeListener{ view, hasFocus-> onToFocusChanged(view, hasFocus) }
    }

    /**
     * Called after a list pick on either side. It hides the keyboard and drops focus from both
     * fields. Text already typed stays in the field but is ignored on save, because that side's
     * selection wins.
     */
    override fun onValueSelected(choice: Int) {
        KeyboardUtil.hideTextInputKeyboard(view!!.findViewById<TextInputEditText>(R.id.toEditText))
        KeyboardUtil.hideTextInputKeyboard(view!!.findViewById<TextInputEditText>(R.id.fromEditText))
        view!!.findViewById<TextInputEditText>(R.id.toEditText).clearFocus()
        view!!.findViewById<TextInputEditText>(R.id.fromEditText).clearFocus()
    }
}
