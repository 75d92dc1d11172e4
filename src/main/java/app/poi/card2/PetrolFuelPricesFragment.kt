/*
 * Shows a gas station's fuel prices as an editable, reorderable list and reports the user's edits.
 * Each time the activity-scoped view model's popupModel emits, `items` and a separate snapshot
 * `baseItems` are filled from the station, and the adapter draws `items`. When the adapter reports
 * edits, onValuesChanged compares `items` against the snapshot and publishes the changed prices,
 * in hundredths, to `viewModel.adverts`. When a row is dragged, onItemMoved swaps it in the list
 * and in the stored fuel order preference. The adapter is created in onViewCreated, so the
 * callbacks that use it work only after that.
 */
package app.poi.card2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.backup.model2.FuelOrder
import app.cards.FuelPopupHelper
import app.charging.model.GasTypeItem
import app.image2.ImageLoader
import app.prefs.AppPreferencesHolder
import app.prefs.PreferenceKey2
import app.roadservice.model.FuelType2
import app.roadservice.model.PetrolPrice
import app.ui.base.BaseFragment
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Date
import java.util.Locale
import kotlin.math.roundToInt
import kotlinx.android.synthetic.main.fragment_petrol_fuel_prices.*
import pl.lorletix.libraries.poicards.R
import pl.lorletix.libraries.utils.kotlin.setVisible

class PetrolFuelPricesFragment : BaseFragment(), PetrolFuelAdapter.GasTypeListener {

    /**
     * False when the fragment has no arguments or the key is absent.
     */
    private val isFromRoutePoi by lazy { arguments?.getBoolean(IS_FROM_ROUTE_POI_KEY) ?: false }
    
    /**
     * Scoped to the activity, so fragments in the same activity share popupModel and adverts;
     * `activity!!` throws if the fragment is not attached.
     */
    val viewModel by lazy {
        ViewModelProviders.of(activity!!).get(PoiPopupViewModel::class.java)
    }

    /**
     * Snapshot of the prices as loaded; onValuesChanged compares edits against it.
     */
    private val baseItems: MutableList<GasTypeItem> = ArrayList()
    /**
     * The same list instance is handed to the adapter, so clears and swaps made here show up in
     * the list once the adapter is notified.
     */
    private val items: MutableList<GasTypeItem> = ArrayList()
 
    private lateinit var adapter: PetrolFuelAdapter

    /**
     * A value of 0 means there is no date and hides the label; otherwise the millisecond timestamp
     * is formatted as day.month.year into the string resource.
     */
    private fun updateLastUpdated(lastUpdated: Long) {
        if (lastUpdated == 0L)
            lastUpdateText.visibility = View.GONE
        else {
            val updatedDate = Date(lastUpdated)
            val dateFormat = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
            var lastUpdatedString = getString(R.string.last_updated_fuel_prizes)
            lastUpdatedString = String.format(lastUpdatedString, dateFormat.format(updatedDate))
            lastUpdateText.visibility = View.VISIBLE
            lastUpdateText.text = lastUpdatedString
        }
    }

    /**
     * If no snapshot item has the same gas type, the comparison is null against a price and fails,
     * so the item is always sent. The whole list replaces the LiveData value on every call, even
     * when it is empty.
     */
    override fun onValuesChanged() {
        val petrolPriceList = mutableListOf<PetrolPrice>()
        items.forEach { newGasTypeItem ->
            val baseGasTypeItem = baseItems.find { newGasTypeItem.gasType == it.gasType }
            // EV rows may be 0.00; every other type must be at least 0.10 or it is dropped.
            val minAllowedPrice = if (newGasTypeItem.gasType == FuelType2.EV) 0.00f else 0.10f

            if (baseGasTypeItem?.prize == newGasTypeItem.prize)
                return@forEach

            if (newGasTypeItem.prize < minAllowedPrice)
                return@forEach

            // Round to two decimals before converting the price to hundredths
            val df = DecimalFormat("0.00")
            df.roundingMode = RoundingMode.HALF_UP
            var priceAs2DigitsDecimalString = df.format(newGasTypeItem.prize)
            // The default locale may format with a comma decimal separator, which toFloat cannot
            // parse.
            priceAs2DigitsDecimalString = priceAs2DigitsDecimalString.replace(",", ".")

            val floatValue = priceAs2DigitsDecimalString.toFloat() * 100
            // Example: 3.456 formats as "3.46", times 100 gives about 346.0, and roundToInt yields
            // 346. Rounding avoids truncating a float such as 345.99997 down to 345.
            val rounded = floatValue.roundToInt()

            petrolPriceList.add(PetrolPrice(rounded, newGasTypeItem.gasType))
        }
        viewModel.adverts.value = petrolPriceList
    }

    override fun onItemMoved(fromPosition: Int, toPosition: Int) {
        // A negative target position is ignored, which leaves both the list and the preference
        // unchanged.
        if (toPosition < 0)
            return
        Collections.swap(items, fromPosition, toPosition)
        adapter.notifyItemMoved(fromPosition, toPosition)
        adapter.notifyItemChanged(toPosition, 2)
        adapter.notifyItemChanged(fromPosition, 2)

        // The stored list is cast to MutableList, swapped in place, and then saved again wrapped
        // in a new FuelOrder.
        val fuelOrder = AppPreferencesHolder.appPreferences
            .get(PreferenceKey2.GAS_TYPE_ORDER_N, FuelOrder::class.java)
            .fuelList as MutableList<Int>

        val newItemGasType = items[toPosition].gasType.value

        val idx = fuelOrder.indexOfFirst { it == newItemGasType }
        // The moved type is always swapped with the entry before it in the stored order, whichever
        // direction the row moved.
        Collections.swap(fuelOrder, idx, idx - 1)
        AppPreferencesHolder.appPreferences.put(PreferenceKey2.GAS_TYPE_ORDER_N, FuelOrder(fuelOrder))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        return inflater.inflate(R.layout.fragment_petrol_fuel_prices, container, false)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // This fragment acts as the listener, so edits and drags in the adapter call
        // onValuesChanged and onItemMoved.
        adapter = PetrolFuelAdapter(items, gasPricesRecycler, this)
        gasstationImage.setVisible(isFromRoutePoi)
        viewModel.popupModel.observe(viewLifecycleOwner) { gasStation ->
            gasStation?.let {
                ImageLoader.with(this).load(it.logoUrl).into(gasstationImage)

                if (it.hasElectroLogo()) {
                    prizesTitleText.text = getString(R.string.charging_prizes)
                }
                badgeFlotex.setVisible(!isFromRoutePoi && it.hasFlotexFuel())
                badgeFlotex.setOnClickListener {
                    FlotexDialogFragment.create().showDialog(parentFragmentManager)
                }

                val fuelPricesAlignedWithTypes = FuelPopupHelper.fillMissingGasTypes(it.fuelTypeList, it.fuelPriceList)
                // The date is shown only for stations without Flotex fuel. Otherwise null becomes
                // 0 below, which hides the label.
                val lastUpdateDate = if (!it.hasFlotexFuel()) it.lastUpdate else null

                val orderedItems = FuelPopupHelper.sortByOrder(fuelPricesAlignedWithTypes)

                items.clear()
                items.addAll(orderedItems)
                adapter.notifyDataSetChanged()

                baseItems.clear()
                // Each item is copied, so later changes to the objects in `items` do not alter the
                // snapshot used for comparison.
                orderedItems.forEach {
                    baseItems.add(it.copy())
                }

                updateLastUpdated(lastUpdateDate ?: 0)
            }
        }

        val llm = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        gasPricesRecycler.layoutManager = llm

        gasPricesRecycler.adapter = adapter

    }

    companion object {
        const val POPUP_MODEL_KEY = "popupModel"
        const val IS_FROM_ROUTE_POI_KEY = "isFromRoutePoi"
        const val TAG = "ServicesFragment.TAG"

        /**
         * The flag is stored in the arguments, so it is read back lazily by isFromRoutePoi after
         * the fragment is recreated.
         */
        @JvmStatic
        fun create(isFromRoutePoi: Boolean): PetrolFuelPricesFragment {
            return PetrolFuelPricesFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(IS_FROM_ROUTE_POI_KEY, isFromRoutePoi)
                }
            }
        }
    }

    override fun getScreenTitle(): String = "PetrolFuelPricesFragment.TAG"

}
