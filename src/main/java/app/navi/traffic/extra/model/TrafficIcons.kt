/*
 * Maps each traffic inform type to drawable resources and line colours used by the event models.
 * Three when blocks give a cloud icon, a plain icon and a WithDziubek icon per type. Several types
 * share one drawable, so no mapping is one-to-one. getColors gives a one-colour list for path
 * drawing, and getAllIcons and getPinIcons build icon lists over the enum constants in declaration
 * order.
 */
package app.navi.traffic.extra.model

import android.graphics.Color
import androidx.annotation.DrawableRes
import pl.lorletix.pelnodex.mobi.android.pelnodex_map.R
import rallevik.type.TrafficInformType
import rallevik.type.TrafficInformType.*

@DrawableRes
fun TrafficInformType.getCloudIcon(): Int {
    // The when is used as a value with no else branch, so every constant must be listed and any
    // new constant needs a mapping here.
    return run {
        when (this) {
            UNKNOWN_TRAFFIC_INFORM_TYPE -> R.drawable.traffic_info_cloud_obstruction
            TRAFFIC_INFORM_ACCIDENT -> R.drawable.traffic_info_cloud_accident
            TRAFFIC_INFORM_ROADWORKS -> R.drawable.traffic_info_cloud_roadworks
            ROAD_BLOCKED -> R.drawable.traffic_info_cloud_road_blocked
            ROAD_ENTRY_BLOCKED -> R.drawable.traffic_info_cloud_entry_blocked
            ROAD_EXIT_BLOCKED -> R.drawable.traffic_info_cloud_exit_blocked
            HEAVY_ROAD_CONGESTION -> R.drawable.traffic_info_cloud_heavy
            TRAFFIC_OBSTRUCTION -> R.drawable.traffic_info_cloud_obstruction
            TRAFFIC_DANGER -> R.drawable.traffic_info_cloud_obstruction
            TRAFFIC_IMPEDIMENT -> R.drawable.traffic_info_cloud_obstruction
            HEAVY_IMPEDIMENT -> R.drawable.traffic_info_cloud_obstruction
            RENOVATION -> R.drawable.traffic_info_cloud_roadworks
            PLANNED_RENOVATION -> R.drawable.traffic_info_cloud_roadworks
        }
    }
}

fun TrafficInformType.getColors(): List<Int> {
    return run {
        when (this) {
            // Only obstruction gets the parsed hex colour; every other type, unknown included,
            // draws red.
            TRAFFIC_OBSTRUCTION -> {
                // parseColor turns a six-digit hex string into an ARGB int with full alpha.
                listOf(Color.parseColor("#2cabe3"))
            }
            else -> {
                listOf(Color.RED)
            }
        }
    }
}

fun getAllIcons(): List<Int> {
    // The result lines up index by index with values(), and repeats a drawable wherever types
    // share one.
    val values = TrafficInformType.values()
    return values.map { it.getIcon() }
}

fun getPinIcons(): List<Int> {
    // Obstruction is dropped first, so the list is one shorter than values() and its indices no
    // longer match ordinals.
    return TrafficInformType.values().filter { it != TRAFFIC_OBSTRUCTION }.map { it.getIconWithDziubek() }
}

@DrawableRes
fun TrafficInformType.getIcon(): Int {
    return run {
        when (this) {
            UNKNOWN_TRAFFIC_INFORM_TYPE -> R.drawable.traffic_inform_obstruction_icon
            TRAFFIC_INFORM_ACCIDENT -> R.drawable.traffic_inform_accident_icon
            TRAFFIC_INFORM_ROADWORKS -> R.drawable.traffic_inform_roadworks_icon
            ROAD_BLOCKED -> R.drawable.traffic_inform_road_blocked_icon
            ROAD_ENTRY_BLOCKED -> R.drawable.traffic_inform_road_entry_blocked_icon
            ROAD_EXIT_BLOCKED -> R.drawable.traffic_inform_road_exit_blocked_icon
            HEAVY_ROAD_CONGESTION -> R.drawable.traffic_inform_heavy_road_icon
            TRAFFIC_OBSTRUCTION -> R.drawable.traffic_inform_obstruction_icon
            // Danger maps to the obstacle icon, while the two impediment types below use the
            // danger drawable.
            TRAFFIC_DANGER -> R.drawable.traffic_inform_obstacle_icon
            TRAFFIC_IMPEDIMENT -> R.drawable.traffic_inform_danger
            HEAVY_IMPEDIMENT -> R.drawable.traffic_inform_danger
            RENOVATION -> R.drawable.traffic_inform_roadworks_icon
            PLANNED_RENOVATION -> R.drawable.traffic_inform_roadworks_icon
        }
    }
}

@DrawableRes
fun TrafficInformType.getIconWithDziubek(): Int {
    return run {
        when (this) {
            // Unknown uses the obstacle variant here, whereas getIcon gives it the obstruction
            // icon.
            UNKNOWN_TRAFFIC_INFORM_TYPE -> R.drawable.traffic_inform_obstacle_icon_with_dziubek
            TRAFFIC_INFORM_ACCIDENT -> R.drawable.traffic_inform_accident_icon_with_dziubek
            TRAFFIC_INFORM_ROADWORKS -> R.drawable.traffic_inform_roadworks_icon_with_dziubek
            ROAD_BLOCKED -> R.drawable.traffic_inform_road_blocked_icon_with_dziubek
            ROAD_ENTRY_BLOCKED -> R.drawable.traffic_inform_road_entry_blocked_icon_with_dziubek
            ROAD_EXIT_BLOCKED -> R.drawable.traffic_inform_road_exit_blocked_icon_with_dziubek
            HEAVY_ROAD_CONGESTION -> R.drawable.traffic_inform_heavy_road_icon_with_dziubek
            // Obstruction is the only type that keeps its plain icon here, and getPinIcons leaves
            // it out.
            TRAFFIC_OBSTRUCTION -> R.drawable.traffic_inform_obstruction_icon
            TRAFFIC_DANGER -> R.drawable.traffic_inform_obstacle_icon_with_dziubek
            TRAFFIC_IMPEDIMENT -> R.drawable.traffic_inform_danger_with_dziubek
            HEAVY_IMPEDIMENT -> R.drawable.traffic_inform_danger_with_dziubek
            RENOVATION -> R.drawable.traffic_inform_roadworks_icon_with_dziubek
            PLANNED_RENOVATION -> R.drawable.traffic_inform_roadworks_icon_with_dziubek
        }
    }
}
