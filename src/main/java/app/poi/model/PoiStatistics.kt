/*
 * Copies the seven counters of a Messages6.Stats message into named Int properties at construction
 * and prints them on one line. Only the mapped values are kept, so the message itself is not
 * serialized.
 */
package app.poi.model

import app.proto.messages2.Messages6
import java.io.Serializable

class PoiStatistics(poiStatistics: Messages6.Stats) : Serializable {

    val speedCameraCount: Int = poiStatistics.first

    val policeCount: Int = poiStatistics.second

    val undercoversCount: Int = poiStatistics.third

    val dangerCount: Int = poiStatistics.fourth

    val inspectionCount: Int = poiStatistics.fifth

    val usersQuantity: Int = poiStatistics.sixth

    /**
     * poisDistance comes from the message's extra field, not from a numbered one.
     */
    val poisDistance: Int = poiStatistics.extra

    override fun toString(): String {
        return "PoiStatistics{" +
                "speedCameraCount=" + speedCameraCount +
                ", policeCount=" + policeCount +
                ", undercoversCount=" + undercoversCount +
                ", dangerCount=" + dangerCount +
                ", inspectionCount=" + inspectionCount +
                ", usersQuantity=" + usersQuantity +
                ", poisDistance=" + poisDistance +
                '}'
    }
}
