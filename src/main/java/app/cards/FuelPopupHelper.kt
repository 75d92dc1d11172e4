/*
 * Helpers for station popups that decide whether EV charging is shown, format prices and relative
 * times, pick fuel colors and arrange fuel items. findFirstWithPrice chains fillMissingGasTypes,
 * which builds one item per requested fuel type, with sortByOrder, which reorders the items by the
 * fuel order saved in AppPreferencesHolder. The object keeps no state of its own. Its results
 * depend on preferences, on server time from Clock2 and on the app context used for string
 * resources.
 */
package app.cards

import androidx.annotation.ColorRes
import app.backup.model2.FuelOrder
import app.charging.model.GasTypeItem
import app.charging.model.ServiceStation
import pl.lorletix.pelnodex.mobi.android.common.App as App2
import app.device.Clock2
import app.prefs.AppPreferencesHolder
import app.prefs.PreferenceKey2
import app.roadservice.model.FuelType2
import kotlin.time.Duration.Companion.days
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.milliseconds
import pl.lorletix.libraries.poicards.R
import java.math.RoundingMode
import java.text.DecimalFormat

object FuelPopupHelper {

    /**
     * EV counts as available when the station shows the electro logo or its price list holds any
     * EV entry at all, whatever that entry's price is.
     */
    fun isEvAvailable(popupModel: ServiceStation): Boolean {
        return popupModel.hasElectroLogo() ||
                popupModel.fuelPriceList.firstOrNull { it.gasType == FuelType2.EV } != null
    }

    fun hasAnyGasType(popupModel: ServiceStation): Boolean {
        return popupModel.fuelTypeList.isNotEmpty()
    }

    fun formatPrice(gasTypeItem: GasTypeItem): String {

        return with(DecimalFormat("0.00")) {
            roundingMode = RoundingMode.HALF_UP
            val price = gasTypeItem.prize
            // Prices of 0.01 or less print as "-", except for EV, which prints even at 0 as
            // "0.00". For example, 6.499f rounds half-up to "6.50". The decimal separator follows
            // the default locale of DecimalFormat.
            if (price > 0.01f || gasTypeItem.gasType == FuelType2.EV) {
                App2.getContext().getString(R.string.zloty_with_space_and_string_value, format(price))
            } else {
                "-"
            }
        }
    }

    /**
     * Fuel types not listed here fall to null and then to 0, which carries no color.
     */
    @ColorRes
    fun getFuelColorRes(type: FuelType2): Int = when (type) {
        FuelType2.EV -> R.color.greenblue
        FuelType2.PB95 -> R.color.jungle_green
        FuelType2.ON -> R.color.black_five
        FuelType2.LPG -> R.color.lipstick
        else -> null
    } ?: 0

    /**
     * The result follows the order of fuelTypes and has one entry per type, so items whose type is
     * not requested are dropped. A type missing from gasTypeItems gets a default GasTypeItem, and
     * when a type repeats in gasTypeItems only the first match is used.
     */
    fun fillMissingGasTypes(
        fuelTypes: List<FuelType2>,
        gasTypeItems: List<GasTypeItem>
    ): List<GasTypeItem> {
        val gasItems = mutableListOf<GasTypeItem>()
        fuelTypes.forEach { type ->
            val gasItem = gasTypeItems.find { it.gasType == type }
            if (gasItem == null) {
                gasItems.add(GasTypeItem(gasType = type))
            } else {
                gasItems.add(gasItem)
            }
        }
        return gasItems
    }

    // Items in the saved fuel order come first, the rest follow in their original order.
    fun sortByOrder(gastypeItems: List<GasTypeItem>): List<GasTypeItem> {
        val order = AppPreferencesHolder.appPreferences.getObject(PreferenceKey2.GAS_TYPE_ORDER_N, FuelOrder::class.java)
        // The map is keyed by gasType.value. For a duplicate type, the later item replaces the
        // earlier one but keeps the first one's position in the map.
        val gastypesMap = linkedMapOf<Int,GasTypeItem>().apply {
            gastypeItems.forEach { put(it.gasType.value, it) }
        }
        val orderedList = mutableListOf<GasTypeItem>()

        // Example: items ON, PB95, LPG with a saved order PB95, EV gives PB95 first. EV is skipped
        // because there is no item for it, and ON and LPG follow in their original order.
        order.fuelList.forEach {  type -> gastypesMap[type]?.let { item -> orderedList.add(item) } }

        gastypesMap.entries.forEach {
            if(order.fuelList.find { type -> type == it.key } == null)
                orderedList.add(it.value)
        }

        return orderedList

    }

    /**
     * The first item with a price above 0 is chosen after filling and sorting, so the saved order
     * decides the winner. The result is null when no item has a price. This threshold is lower
     * than the one in formatPrice, so an item priced 0.005 is picked here yet shown as "-".
     */
    fun findFirstWithPrice(fuelTypes: List<FuelType2>, items: List<GasTypeItem>): GasTypeItem? {
        return sortByOrder(fillMissingGasTypes(fuelTypes, items))
            .find {
                it.prize > 0.00f
            }
    }

    /**
     * Elapsed time is server time minus the timestamp, and each unit truncates, so 90 minutes
     * gives "1 h". Anything from 24 up to but not including 48 hours gives the single-day text. At
     * 8 days or more the result is empty, and a future timestamp lands in the minutes branch.
     */
    fun formatTimeAgo(timestamp: Long): String {
        val time = Clock2.getServerTime() - timestamp
        return if (time < 1.hours.inWholeMilliseconds) {
            "(${time.milliseconds.inWholeMinutes} min temu)"
        } else if (time < 1.days.inWholeMilliseconds) {
            "(${time.milliseconds.inWholeHours} h temu)"
        } else if (time.milliseconds.inWholeDays == 1L) {
            "(1 dzień temu)"
        } else if (time < 8.days.inWholeMilliseconds) {
            "(${time.milliseconds.inWholeDays} dni temu)"
        } else {
            ""
        }
    }
}
