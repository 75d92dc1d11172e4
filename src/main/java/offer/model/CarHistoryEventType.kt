/*
 * Maps each vehicle-history event kind, read by Gson from its JSON name, to a label string, an
 * icon, an icon color and a circular background resource. The getters and toString resolve those
 * resource ids through the shared AppEnvironment.context, so they all depend on that
 * application-wide context.
 */
package offer.model

import android.graphics.drawable.Drawable

import com.google.gson.annotations.SerializedName

import app.device.AppEnvironment

import pl.lorletix.feature.talralio.R

@Suppress("unused")
enum class CarHistoryEventType(val stringRes: Int, val iconRes: Int, val iconColor: Int, val backgroundId: Int) {
      /**
       * Each SerializedName equals its constant's Kotlin name, so renaming a constant alone keeps
       * the JSON mapping.
       */
      @SerializedName("UNKNOWN_VEHICLE_TYPE")
      UNKNOWN_VEHICLE_TYPE(R.string.history_event_unknown_vehicle_type, R.drawable.ic_profi_auto_replacement_car,
            R.color.white_four, R.drawable.circle_cape_cod_grey),
      @SerializedName("CHANGE_OWNER")
      CHANGE_OWNER(R.string.history_event_change_owner_type, R.drawable.ic_owner,
            R.color.white_four, R.drawable.circle_mustard_yellow),
      @SerializedName("TECHNICAL_EXAMINATION")
      TECHNICAL_EXAMINATION(R.string.history_event_technical_examination_type, R.drawable.ic_cog,
            R.color.white_four, R.drawable.circle_lipstick),
      @SerializedName("CAR_PRODUCTION_YEAR")
      CAR_PRODUCTION_YEAR(R.string.history_event_car_production_year_type, R.drawable.ic_calendar,
            R.color.white_four, R.drawable.circle_curious_blue),
      @SerializedName("CAR_REGISTRATION")
      CAR_REGISTRATION(R.string.history_event_car_registration_type, R.drawable.ic_check,
            R.color.white_four, R.drawable.circle_teal);

      fun getIcon(): Drawable? = AppEnvironment.context.getDrawable(iconRes)

      fun getBackground(): Drawable? = AppEnvironment.context.getDrawable(backgroundId)

      /**
       * Yields the localized label, so printing a constant or showing it in a list gives text
       * rather than the enum name.
       */
      override fun toString(): String = AppEnvironment.context.getString(stringRes)
}
