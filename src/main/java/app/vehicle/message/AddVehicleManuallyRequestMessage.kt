/*
 * Builds the request for adding a vehicle entered by hand. The constructor collects vehicle, owner
 * and registration data. createSuspendableProtoObject copies each value into a
 * Messages8.DeviceInfo proto beside a header built from this message. createServerConf returns a
 * MainServerPacket as its server configuration.
 */
package app.vehicle.message

import app.gps.model.Header
import app.net.codec.AbstractServerConf
import app.net.codec.MainServerPacket
import app.net.message.ProtobufRequest
import app.proto.messages2.Messages8
import com.google.protobuf.nano.MessageNano

/**
 * Every text field defaults to an empty string and every number to 0, so fromInsComp is the only
 * argument a caller must pass.
 */
class AddVehicleManuallyRequestMessage(
    val brand: String = "",
    val model: String = "",
    val vin: String = "",
    val ownerName: String = "",
    val ownerPersonName: String = "",
    val ownerPersonSurname: String = "",
    val ownerIdNumber: String = "",
    val ownerStreet: String = "",
    val ownerPostCode: String = "",
    val ownerCity: String = "",
    val ownerHouseNumber: String = "",
    val ownerApartmentNumber: String = "",
    val registrationNumber: String = "",
    val engineCapacity: Int? = 0,
    val horsepower: Int? = 0,
    val seatCount: Int? = 0,
    val weight: Int? = 0,
    val totalWeight: Int? = 0,
    val firstRegistrationDate: Long? = 0L,
    val ownerStreetPrefix: String = "",
    val fuelType: String = "",
    val productionYear: Int? = 0,
    val isMain: Boolean = true,
    val fromInsComp: Boolean

) : ProtobufRequest() {


    override suspend fun createSuspendableProtoObject(): MessageNano {
        return Messages8.DeviceInfo().apply {
            // Inside apply, this refers to the proto, so the message itself is passed to Header
            // explicitly.
            header = Header(this@AddVehicleManuallyRequestMessage).createHeaderAsync()
            // Obiekt proto ma własne pola brand i model, które przesłaniają pola wiadomości.
            userId = this@AddVehicleManuallyRequestMessage.brand
            deviceId = this@AddVehicleManuallyRequestMessage.model
            model = vin
            osVersion = ownerName
            appVersion = ownerPersonName
            locale = ownerPersonSurname
            timezone = ownerIdNumber
            carrier = ownerStreet
            network = ownerPostCode
            region = ownerCity
            country = ownerHouseNumber
            language = ownerApartmentNumber
            channel = registrationNumber
            // A null number is sent as 0, the same as its default, so horsepower = null and
            // horsepower = 0 both give screenHeight = 0.
            screenWidth = engineCapacity ?: 0
            screenHeight = horsepower ?: 0
            dpi = seatCount ?: 0
            cpuCores = weight ?: 0
            memoryMb = totalWeight ?: 0
            uptimeMs = firstRegistrationDate ?: 0L
            buildId = ownerStreetPrefix
            // The unqualified brand here is the proto field. It receives fuelType, while the
            // message's own brand went to userId above.
            brand = fuelType
            batteryLevel = productionYear ?: 0
            online = isMain
            debug = fromInsComp
        }
    }

    override fun createServerConf(): AbstractServerConf {
        return MainServerPacket()
    }
}
