/*
 * Carries one route's identifier, duration, step durations, traffic entries and area POI data,
 * filled in through the nested builder. Each setter stores its argument and returns the builder,
 * so calls chain in any order, and build() hands the stored lists themselves, not copies, to the
 * new instance.
 */
package app.navigation.route

class RouteDetails(
    val routeID: Long,
    val duration: Float,
    val steps: MutableList<StepDuration>,
    val traffic: MutableList<TrafficInfo>,
    val areaPoiData: MutableList<AreaPoi>
) {
    class RouteDetailsBuilder {
        private var routeId: Long? = null
        private var duration: Float? = null
        private var steps: MutableList<StepDuration>? = null
        private var traffic: MutableList<TrafficInfo>? = null
        private var areaPoiData: MutableList<AreaPoi>? = null

        fun setAreaPoiData(areaPoiData: MutableList<AreaPoi>): RouteDetailsBuilder {
            this.areaPoiData = areaPoiData
            return this
        }

        fun build(): RouteDetails {
            // All five values must have been set first; any that is still null makes its !! throw
            // a NullPointerException.
            return RouteDetails(routeId!!, duration!!, steps!!, traffic!!, areaPoiData!!)
        }

        fun setDuration(duration: Float): RouteDetailsBuilder {
            this.duration = duration
            return this
        }

        fun setRouteId(id: Long): RouteDetailsBuilder {
            routeId = id
            return this
        }

        fun setSteps(steps: MutableList<StepDuration>): RouteDetailsBuilder {
            this.steps = steps
            return this
        }

        fun setTraffic(traffic: MutableList<TrafficInfo>): RouteDetailsBuilder {
            this.traffic = traffic
            return this
        }
    }
}
