/*
 * Holds one position fix (coordinates, speed, course and a time value) that can be serialized.
 * toMessage copies these fields into a Messages2.Fix and casts the coordinates' lat/lon message to
 * GeoPoint.
 */
package app.gps.model

import app.device.Clock2
import app.proto.messages2.Messages2
import com.google.protobuf.nano.MessageNano
import java.io.Serializable
import pl.lorletix.libraries.network.model.Coordinates

class BasicGpsPosition : Serializable {
    var coordinates : Coordinates = Coordinates()
    var time : Long = 0
    var speed : Int = 0
    var course : Int = 0

    constructor()

    @JvmOverloads
    constructor(coordinates : Coordinates, speed : Int, course : Int, time : Long = Clock2.getServerTime() / 1000) {
        this.coordinates = coordinates
        this.time = time
        this.speed = speed
        this.course = course
    }

    override fun toString(): String {
        return "GpsPosition [coordinates=$coordinates, time=$time, speed=$speed, course=$course]"
    }

    fun toMessage(): MessageNano {
        val info = Messages2.Fix()
        info.timestamp = time
        info.setSpeed(speed)
        info.setAccuracy(course)
        info.position = coordinates.toLatLonMessage() as Messages2.GeoPoint
        return info
    }
}
