/*
 * Holds a position with an optional btsInfo and nullable time, speed and course, and converts it
 * into a Messages12.Details message. Positions built from bare latitude and longitude carry no
 * time, speed or course, while the full constructor fills all three.
 */
package app.gps.model

import app.device.Clock2
import app.proto.messages2.Messages12
import com.google.protobuf.nano.MessageNano
import java.io.Serializable
import pl.lorletix.libraries.network.model.Coordinates

class GpsPosition : Serializable {
    var btsInfo : Bts? = null
    var coordinates : Coordinates = Coordinates()
    var time : Long? = 0
    var speed : Int? = 0
    var course : Int? = 0

    constructor()

    /**
     * A null latitude or longitude leaves that axis at the Coordinates default. Time, speed and
     * course become null.
     */
    constructor(latitude: Double?, longitude: Double?) {
        time = null
        if (latitude != null) {
            coordinates.latitude = latitude
        }
        if (longitude != null) {
            coordinates.longitude = longitude
        }
        course = null
        speed = null
    }

    @JvmOverloads
    constructor(coordinates : Coordinates, speed : Int, course : Int, time : Long = Clock2.getServerTime() / 1000) {
        this.coordinates = coordinates
        this.time = time
        this.speed = speed
        this.course = course
    }

    override fun toString(): String {
        return "GpsPosition [coordinates=$coordinates, time=$time, speed=$speed, course=$course, btsInfo=$btsInfo]"
    }

    /**
     * Needs time, speed and course set, since each !! throws on null. btsInfo may stay null, which
     * leaves size null.
     */
    fun toMessage(): MessageNano {
        val info = Messages12.Details()
        info.timestamp = time!!
        info.setRangeStart(speed!!)
        info.setRangeEnd(course!!)
        info.position = coordinates.toProtoPosition() as Messages12.Detail
        info.size = btsInfo?.toProto()
        return info
    }
}
