/*
 * Builds the protobuf request that reports a point of interest at a location.
 * createSuspendableProtoObject fills a Messages6.Reading with a request header, time, speed,
 * course, coordinates and poiType. It adds the road-alert and vehicle-brand values only when those
 * fields are set, and createServerConf sends the request through KafkaCodec.
 */
package app.network.messages.poi

import app.net.message.ProtobufRequest
import app.net.codec.AbstractServerConf
import app.net.codec.KafkaCodec
import app.gps.model.Header
import app.poi.model.PoiType
import app.poi.alerts.RoadAlertType
import app.poi.alerts.VehicleBrand
import app.proto.messages2.Messages6
import com.google.protobuf.nano.MessageNano
import pl.lorletix.libraries.network.model.Coordinates

class MobileNotifyPoiRequestMessage : ProtobufRequest() {
    var time = 0L
    var course = 0
    var speed = 0
    var dynamicPoiType: RoadAlertType? = null
    var poiType: PoiType? = null
    var undercoverPoiType: VehicleBrand? = null
    var poiRefId: Int? = null
    /**
     * The field is nullable, but createSuspendableProtoObject needs it set, because a null here
     * reaches a cast to the non-null Header3.
     */
    var coordinates: Coordinates? = Coordinates()

    public override suspend fun createSuspendableProtoObject(): MessageNano {
        return Messages6.Reading().also {
            it.origin = Header(this).createHeaderAsync()
            it.timestamp = time
            // Speed is written to height and course to width.
            it.height = speed
            it.width = course
            it.target = coordinates?.toMessageForRequest(this) as Messages6.Header3
            // poiType is required: the !! throws NullPointerException when it is null.
            it.depth = poiType!!.value
            // setKind and setMode run only for non-null types, so an unset type leaves that field
            // of the Reading untouched.
            dynamicPoiType?.let { poi -> it.setKind(poi.value) }
            undercoverPoiType?.let { poi -> it.setMode(poi.value) }
        }
    }

    override fun createServerConf(): AbstractServerConf {
        return KafkaCodec()
    }

    override fun toString(): String {
        // Prints the numeric value of each type rather than its name, or null when it is unset.
        return "MobileNotifyPoiRequestMessage{" +
                "coordinates=" + coordinates +
                ", time=" + time +
                ", course=" + course +
                ", speed=" + speed +
                ", dynamicPoiType=" + dynamicPoiType?.value +
                ", poiType=" + poiType?.value +
                ", undercoverPoiType=" + undercoverPoiType?.value +
                '}'
    }
}
