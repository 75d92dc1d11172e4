/*
 * Wraps one VehicleHistory record for display. It maps the record's numeric type to an EventType
 * that carries an icon and a background color, joins the detail entries into one multi-line string
 * and formats the event date. Every value except formattedDate is computed once, when the item is
 * built.
 */
package app.alert.history

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import java.text.SimpleDateFormat
import java.util.Locale
import pl.lorletix.libraries.network.model.dashboard.vehicle.VehicleHistory
import pl.lorletix.libraries.utils.kotlin.resolveColor
import pl.lorletix.pelnodex.mobi.android.dashboard.R

class VehicleHistoryItem(event: VehicleHistory) {
	enum class EventType(val value: Int, @DrawableRes val icon: Int, @ColorRes val iconBackground: Int) {
		UNKNOWN_VEHICLE_TYPE(-1, R.drawable.car_icon, R.color.greyish_brown_three),
		CHANGE_OWNER(0, R.drawable.ic_account_circle_24dp, R.color.squash_two),
		TECHNICAL_EXAMINATION(1, R.drawable.ic_settings_black_24dp, R.color.lipstick),
		CAR_PRODUCTION_YEAR(2, R.drawable.ic_calendar_24dp, R.color.water_blue),
		CAR_REGISTRATION(3, R.drawable.ic_done_white_24dp, R.color.greeny_blue),
		CAR_DISPOSAL(4, R.drawable.ic_sell_car, R.color.light_eggplant),
		CAR_THEFT(5, R.drawable.ic_robbery, R.color.lipstick),
		CAR_WITHDRAWAL(6, R.drawable.ic_car_withdrawal, R.color.pale_red),
		POLICE_METER_READING(7, R.drawable.ic_mileage_control_check, R.color.police_meter_background),
		SIGNIFICANT_DAMAGE(8, R.drawable.ic_significant_damage, R.color.significant_damage_background);

		companion object {
			/**
			 * Linear search over the entries. Any value not listed, such as 9, falls back to
			 * UNKNOWN_VEHICLE_TYPE, so unrecognized events still get the car icon and a color.
			 */
			fun fromValue(value: Int): EventType = values().find { it.value == value } ?: UNKNOWN_VEHICLE_TYPE
		}

		/**
		 * Resolved from iconBackground again on every read and never cached.
		 */
		val backgroundTint: Int
			@ColorInt
			get() = resolveColor(iconBackground)
	}

	val type = EventType.fromValue(event.vehicleHistoryType.value)
	val eventName: String = event.vehicleEvent
	/**
	 * Each detail becomes "title: description", and the lines are joined with the platform line
	 * separator. An empty list gives an empty string.
	 */
	val details = event.vehicleEventDetails.joinToString(System.lineSeparator()) { "${it.title}: ${it.description}" }

	val timestamp: Long = event.vehicleEventDate

	val formattedDate: String
		get() {
			val format = when (type) {
				// Production-year events show only the year. All other types show day.month.year,
				// for example "05.03.2021".
				EventType.CAR_PRODUCTION_YEAR -> "yyyy"
				else -> "dd.MM.yyyy"
			}

			// Builds a new formatter on every read. The Long is taken as epoch milliseconds and
			// printed in the default time zone.
			return SimpleDateFormat(format, Locale.forLanguageTag("pl")).format(timestamp)
		}
}
