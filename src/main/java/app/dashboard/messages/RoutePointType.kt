/*
 * Kinds of route points, each tied to an integer code.
 */
package app.dashboard.messages

enum class RoutePointType(val type: Int) {
    JUNCTION_ENTRANCE(0),
    JUNCTION_EXIT(1),
    CITY(2);

    companion object {
        /**
         * Scans values in order. An unknown code, such as 7, falls back to CITY instead of
         * failing.
         */
        fun fromType(type: Int): RoutePointType {
            RoutePointType.values().forEach {
                if (it.type == type) {
                    return it
                }
            }

            // default
            return RoutePointType.CITY
        }
    }
}
