/*
 * Maps traffic news types to map-marker drawables; the TrafficNews extension simply forwards its
 * type to iconForNewsType.
 */
package app.trafficinfo

import app.dashboard.messages.TrafficNews
import app.dashboard.messages.TrafficNewsType
import pl.lorletix.features.dashboard_trafficinfo.R

fun TrafficNews.iconFor(): Int {
    return iconForNewsType(this.type)
}

fun iconForNewsType(type: TrafficNewsType?): Int {
    return when (type) {
        TrafficNewsType.NEWS_TRAFFIC_IMPEDIMENT -> R.drawable.traffic_poi_danger
        TrafficNewsType.NEWS_ROADWORKS,
        TrafficNewsType.NEWS_PLANNED_ROADWORKS,
        TrafficNewsType.NEWS_RENOVATION,
        TrafficNewsType.NEWS_ROADWORKS_END,
        TrafficNewsType.NEWS_PLANNED_RENOVATION -> R.drawable.traffic_poi_roadwork
        else -> R.drawable.traffic_poi_danger
    }
}
