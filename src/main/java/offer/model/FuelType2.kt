/*
 * Lists fuel types that Gson reads from JSON names and that serve as a filter criterion under
 * FilterKey.FUEL_TYPE. Each constant carries a full label, a short label and a background
 * drawable. fromFuelType converts the invoice-model FuelType into this enum, and the
 * FilterCriterion overrides turn a chosen constant into a request parameter and a display string.
 */
package offer.model

import android.content.Context

import com.google.gson.annotations.SerializedName

import app.device.AppEnvironment
import app.filter.FilterCriterion
import app.filter.FilterKey
import app.model.task.invoice.FuelType2 as FuelType

import pl.lorletix.feature.talralio.R

enum class FuelType2(val stringRes: Int, val shortStringRes: Int, val backgroundRes: Int)
      : FilterCriterion {
      /**
       * The alternate name makes JSON carrying UNKNOWN_FUEL_TYPE also land on UNKNOWN; its labels
       * reuse the unknown body type string.
       */
      @SerializedName(value = "UNKNOWN", alternate = ["UNKNOWN_FUEL_TYPE"])
      UNKNOWN(R.string.uknown_body_type, R.string.uknown_body_type, R.drawable.background_button_rounded_green),
      @SerializedName("OTHER")
      OTHER(R.string.other_fuel_type, R.string.other_fuel_type_short, R.drawable.background_button_rounded_green),
      @SerializedName("GASOLINE")
      GASOLINE(R.string.gasoline_fuel_type, R.string.gasoline_fuel_type_short, R.drawable.background_button_rounded_green),
      @SerializedName("DIESEL")
      DIESEL(R.string.diesel_fuel_type, R.string.diesel_fuel_type_short, R.drawable.background_rounded_black),
      @SerializedName("LPG")
      LPG(R.string.lpg_fuel_type, R.string.lpg_fuel_type_short, R.drawable.background_button_rounded_red),
      @SerializedName("CNG")
      CNG(R.string.cng_fuel_type, R.string.cng_fuel_type_short, R.drawable.background_rounded_blueish),
      @SerializedName("EV")
      EV(R.string.ev_fuel_type, R.string.ev_fuel_type_short, R.drawable.background_rounded_teal),
      @SerializedName("HYBRID")
      HYBRID(R.string.hybrid_fuel_type, R.string.hybrid_fuel_type_short, R.drawable.background_rounded_teal),
      @SerializedName("DIESEL_HYBRID")
      DIESEL_HYBRID(R.string.hybrid_diesel_fuel_type, R.string.hybrid_diesel_fuel_type_short, R.drawable.background_rounded_teal),
      @SerializedName("HYDROGEN")
      HYDROGEN(R.string.hydrogen_fuel_type, R.string.hydrogen_fuel_type_short, R.drawable.background_rounded_teal),
      @SerializedName("ETHANOL")
      ETHANOL(R.string.ethanol_fuel_type, R.string.ethanol_fuel_type_short, R.drawable.background_rounded_teal);

      companion object {
            /**
             * Two names differ between the enums and are mapped explicitly; any other constant is
             * looked up by name, so valueOf throws IllegalArgumentException when FuelType2 has no
             * constant of that name.
             */
            fun fromFuelType(fuelType: FuelType): FuelType2 =
                  when (fuelType) {
                        FuelType.PETROL -> GASOLINE
                        FuelType.UNKNOWN_FUEL_TYPE -> UNKNOWN
                        else -> FuelType2.valueOf(fuelType.name)
                  }
      }

      override val key: FilterKey = FilterKey.FUEL_TYPE

      /**
       * Produces a single pair of the key's parameter name and the enum name, e.g. DIESEL gives
       * FUEL_TYPE's paramName to "DIESEL".
       */
      override fun getParams(): List<Pair<String, String>> = listOf(key.paramName to getStringParamValue())
      /**
       * Returns an empty string when no context is passed.
       */
      override fun getHumanReadableString(context: Context?): String = context?.getString(shortStringRes) ?: ""
      override fun getStringParamValue(): String = name
      override fun toString(): String = AppEnvironment.context.getString(stringRes)
}
