/*
 * Copies TrafficCongestionData into SpeedInfo at construction, exposing geometryId as minSpeed and
 * congestionType as maxSpeed.
 */
package route.adapter

import app.navigation.model.SpeedInfo
import app.route.model.TrafficCongestionData

class TrafficAdapter(traffic: TrafficCongestionData) : SpeedInfo {

    override val speed: Int = traffic.speed
    override val minSpeed: Int = traffic.geometryId

    override val maxSpeed: Int = traffic.congestionType
}
