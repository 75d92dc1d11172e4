/*
 * Maps traffic POI type enums to drawable resource ids in two icon sets: the icon_poti set, which
 * the two extension functions reach through their message's type, and the traffic_inform set.
 * Every mapping is a when with an else branch, so null and any value not listed get a generic
 * event or obstruction drawable instead of failing. Many types share one drawable. For example,
 * renovation, planned renovation and roadworks all yield the roadworks icon.
 */
package app.route.poi2

import pl.lorletix.pelnodex.mobi.android.core.R
import app.dashboard.messages.AreaPoiType
import app.dashboard.messages.TrafficAreaPoiOnRoute
import app.dashboard.messages.RalleVikOnRoute
import app.dashboard.messages.RalleVikType
import app.network.response.RalleVikType as TrafficInfoType

/**
 * Lets a caller holding an area message get its icon straight from the message's own type.
 */
fun TrafficAreaPoiOnRoute.getAreaPoiIcon() = getPotiAreaIcon(type)

/**
 * Same as above for a single event message, routed through getPotiEventIcon.
 */
fun RalleVikOnRoute.getRoutePoiIcon() = getPotiEventIcon(type)

/**
 * Null and unlisted values fall to else and give the same event icon as AREA_POI_UNKNOWN and
 * AREA_EVENT.
 */
fun getPotiAreaIcon(type: AreaPoiType?) = when (type) {
    AreaPoiType.AREA_POI_UNKNOWN -> R.drawable.icon_poti_event
    AreaPoiType.AREA_TRAFFIC_IMPEDIMENT -> R.drawable.icon_poti_danger
    AreaPoiType.AREA_EVENT -> R.drawable.icon_poti_event
    AreaPoiType.AREA_RENOVATION -> R.drawable.icon_poti_roadworks
    AreaPoiType.AREA_PLANNED_RENOVATION -> R.drawable.icon_poti_roadworks
    // Only AREA_DANGER gets the red variant, while both impediment types share the plain danger
    // icon.
    AreaPoiType.AREA_DANGER -> R.drawable.icon_poti_red_danger
    AreaPoiType.AREA_HEAVY_IMPEDIMENT -> R.drawable.icon_poti_danger
    AreaPoiType.AREA_ROADWORKS -> R.drawable.icon_poti_roadworks
    else -> R.drawable.icon_poti_event
}

/**
 * DANGER and IMPEDIMENT both give the plain danger icon here, whereas getInformEventIcon gives
 * DANGER the red variant. UNKNOWN is not listed, so it takes the else branch.
 */
fun getPotiEventIcon(type: RalleVikType?) = when (type) {
    RalleVikType.ACCIDENT -> R.drawable.icon_poti_accident
    RalleVikType.ROADWORKS -> R.drawable.icon_poti_roadworks
    RalleVikType.ROAD_BLOCKED -> R.drawable.icon_poti_roadblock
    RalleVikType.ROAD_ENTRY_BLOCKED -> R.drawable.icon_poti_road_entry_blocked
    RalleVikType.ROAD_EXIT_BLOCKED -> R.drawable.icon_poti_road_exit_blocked
    RalleVikType.HEAVY_ROAD_CONGESTION -> R.drawable.icon_poti_heavy_road_congestion
    RalleVikType.DANGER -> R.drawable.icon_poti_danger
    RalleVikType.IMPEDIMENT -> R.drawable.icon_poti_danger
    else -> R.drawable.icon_poti_event
}

/**
 * Takes the network response enum, aliased as TrafficInfoType to keep it apart from the messages
 * RalleVikType. It covers point and area codes in one mapping. For example, TRAFFIC_POI_DANGER and
 * TRAFFIC_AREA_POI_DANGER both yield the red danger icon, unlike DANGER in getPotiEventIcon.
 */
fun getPotiRalleVikIcon(type: TrafficInfoType?) = when (type) {
    TrafficInfoType.TRAFFIC_POI_UNKNOWN -> R.drawable.icon_poti_event
    TrafficInfoType.TRAFFIC_POI_DANGER -> R.drawable.icon_poti_red_danger
    TrafficInfoType.TRAFFIC_POI_ACCIDENT -> R.drawable.icon_poti_accident
    TrafficInfoType.TRAFFIC_POI_ROAD_BLOCKED -> R.drawable.icon_poti_roadblock
    TrafficInfoType.TRAFFIC_POI_ROAD_ENTRY_BLOCKED -> R.drawable.icon_poti_road_entry_blocked
    TrafficInfoType.TRAFFIC_POI_ROAD_EXIT_BLOCKED -> R.drawable.icon_poti_road_exit_blocked
    TrafficInfoType.TRAFFIC_POI_HEAVY_ROAD_CONGESTION -> R.drawable.icon_poti_heavy_road_congestion
    TrafficInfoType.TRAFFIC_POI_ROADWORKS -> R.drawable.icon_poti_roadworks
    TrafficInfoType.TRAFFIC_AREA_POI_UNKNOWN -> R.drawable.icon_poti_event
    TrafficInfoType.TRAFFIC_AREA_POI_EVENT -> R.drawable.icon_poti_event
    TrafficInfoType.TRAFFIC_AREA_POI_ROADWORKS -> R.drawable.icon_poti_roadworks
    TrafficInfoType.TRAFFIC_AREA_POI_DANGER -> R.drawable.icon_poti_red_danger
    TrafficInfoType.TRAFFIC_AREA_TRAFFIC_IMPEDIMENT -> R.drawable.icon_poti_danger
    TrafficInfoType.TRAFFIC_AREA_HEAVY_IMPEDIMENT -> R.drawable.icon_poti_danger
    TrafficInfoType.TRAFFIC_AREA_RENOVATION -> R.drawable.icon_poti_roadworks
    TrafficInfoType.TRAFFIC_AREA_PLANNED_RENOVATION -> R.drawable.icon_poti_roadworks
    else -> R.drawable.icon_poti_event
}

/**
 * The parameter is non-null, so else only catches unlisted enum values. The cases mirror
 * getPotiAreaIcon, with the obstruction icon standing in for the event icon.
 */
fun getInformAreaIcon(type: AreaPoiType) = when (type) {
    AreaPoiType.AREA_POI_UNKNOWN -> R.drawable.traffic_inform_obstruction_icon
    AreaPoiType.AREA_TRAFFIC_IMPEDIMENT -> R.drawable.traffic_inform_danger
    AreaPoiType.AREA_EVENT -> R.drawable.traffic_inform_obstruction_icon
    AreaPoiType.AREA_RENOVATION -> R.drawable.traffic_inform_roadworks_icon
    AreaPoiType.AREA_PLANNED_RENOVATION -> R.drawable.traffic_inform_roadworks_icon
    AreaPoiType.AREA_DANGER -> R.drawable.traffic_inform_red_danger
    AreaPoiType.AREA_HEAVY_IMPEDIMENT -> R.drawable.traffic_inform_danger
    AreaPoiType.AREA_ROADWORKS -> R.drawable.traffic_inform_roadworks_icon
    else -> R.drawable.traffic_inform_obstruction_icon
}

/**
 * UNKNOWN, null and unlisted values all end on the same obstruction icon.
 */
fun getInformEventIcon(type: RalleVikType?) = when (type) {
    RalleVikType.ACCIDENT -> R.drawable.traffic_inform_accident_icon
    RalleVikType.ROADWORKS -> R.drawable.traffic_inform_roadworks_icon
    RalleVikType.ROAD_BLOCKED -> R.drawable.traffic_inform_road_blocked_icon
    RalleVikType.ROAD_ENTRY_BLOCKED -> R.drawable.traffic_inform_road_entry_blocked_icon
    RalleVikType.ROAD_EXIT_BLOCKED -> R.drawable.traffic_inform_road_exit_blocked_icon
    RalleVikType.HEAVY_ROAD_CONGESTION -> R.drawable.traffic_inform_heavy_road_icon
    RalleVikType.DANGER -> R.drawable.traffic_inform_red_danger
    RalleVikType.IMPEDIMENT -> R.drawable.traffic_inform_danger
    RalleVikType.UNKNOWN -> R.drawable.traffic_inform_obstruction_icon
    else -> R.drawable.traffic_inform_obstruction_icon
}
