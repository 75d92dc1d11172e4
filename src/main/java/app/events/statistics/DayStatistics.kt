/*
 * One day's statistics for Gson: the day as a timestamp and as formatted text, the library
 * version, uptime, and counts of service starts by the app, by schedulers and by Bluetooth.
 */
package app.events.statistics

import com.google.gson.annotations.SerializedName

data class DayStatistics(@SerializedName(value = "day_in_timestamp")
                         var day: Long,
                         @SerializedName(value = "day_formated")
                         var dayFormated: String,
                         @SerializedName(value = "library_version")
                         var libaryVersion: String,
                         @SerializedName(value = "uptime")
                         var uptime: Long,
                         @SerializedName(value = "service_started_with_app_count")
                         var serviceStartedWithAppCount: Int,
                         @SerializedName(value = "service_started_with_schedulers_count")
                         var serviceStartedWithSchedulersCount: Int,
                         @SerializedName(value = "service_started_with_bluetooth_count")
                         var serviceStartedWithBluetoothCount: Int)
