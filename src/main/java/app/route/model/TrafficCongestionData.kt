/*
 * Holds one traffic congestion entry and converts it to and from a Messages2.Range, with
 * geometryId, speed and congestionType stored in first, second and mode.
 */
package app.route.model

import app.proto.messages.Messages2

data class  TrafficCongestionData(val geometryId: Int, val speed: Int, val congestionType: Int) {

     fun toProto(): Messages2.Range {
         val proto = Messages2.Range()
         proto.first  = geometryId
         proto.second = speed
         proto.mode = congestionType
         return proto
     }

    companion object {
         fun fromProto(data: Messages2.Range): TrafficCongestionData {
             return TrafficCongestionData(data.first, data.second, data.mode)
         }
     }
}
