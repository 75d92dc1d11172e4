package app.torbevio

import app.gps.model.Header
import app.proto.messages2.Messages5
import com.google.protobuf.nano.MessageNano

class AddCarRequestMessage(
        private val subscriptionId: Long,
        private val carId: Long,
        private val carBrand: String,
        private val carModel: String,
        private val vehicleCountry: String,
        private val registrationNumber: String
) : SolrorenRequestMessage() {

    override suspend fun createSuspendableProtoObject(): MessageNano {
        return Messages5.Summary().apply {
            message = Header(this@AddCarRequestMessage).createHeaderAsync()
            message.comment = displayText
            // Summary fields are reused. id and extra3 hold the subscription and car ids, and
            // extra4 to extra7 hold the brand, model, country and registration number.
            id = subscriptionId
            extra3 = carId
            extra4 = carBrand
            extra5 = carModel
            extra6 = vehicleCountry
            extra7 = registrationNumber
        }
    }
}
