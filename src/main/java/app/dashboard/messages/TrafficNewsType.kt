/*
 * Traffic news kinds, each mapped to an int code.
 */
package app.dashboard.messages

enum class TrafficNewsType(val type: Int) {
    NEWS_TRAFFIC_IMPEDIMENT(0),
    NEWS_ROADWORKS(1),
    NEWS_PLANNED_ROADWORKS(2),
    NEWS_ROADWORKS_END(3),
    NEWS_RENOVATION(4),
    NEWS_PLANNED_RENOVATION(5);

    companion object {
        /**
         * Any code with no match falls back to NEWS_TRAFFIC_IMPEDIMENT; for example, fromType(9)
         * returns it, just as fromType(0) does.
         */
        fun fromType(type: Int) = TrafficNewsType.values().firstOrNull { it.type == type }
            ?: NEWS_TRAFFIC_IMPEDIMENT
    }
}
