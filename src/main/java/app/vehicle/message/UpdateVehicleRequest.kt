/*
 * Builds the protobuf request that updates a vehicle: communicate() fills a CompositeRecord with a
 * header, the vehicle id as its version and, when given, a different owner converted through
 * OwnerMapper.
 */
package app.vehicle.message

import app.dashboard.profile.OwnerMapper
import app.gps.model.Header
import app.gps.model.PersonalData
import app.message.vehicle.AbstractVehicleRequestMessage
import app.net.codec.AbstractServerConf
import app.net.codec.MainServerPacket
import app.proto.messages2.Messages8
import com.google.protobuf.nano.MessageNano

open class UpdateVehicleRequest
/**
 * JvmOverloads adds a Java constructor that takes only the id.
 */
@JvmOverloads constructor(
    val id: Long,
    var differentOwner: PersonalData? = null
) : AbstractVehicleRequestMessage() {

    override suspend fun communicate(): MessageNano {
        val message = Messages8.CompositeRecord()
        message.reference = Header(this).createHeaderAsync()
        message.version = id
        // With no different owner the payload field stays unset.
        differentOwner?.let {
            message.payload = OwnerMapper.toOwnerDetails(it)
        }
        return message
    }

    override fun createServerConf(): AbstractServerConf {
        return MainServerPacket()
    }

    override fun toString(): String {
        return "UpdateVehicleRequestMessage(id='$id', differentOwner=$differentOwner)"
    }
}
