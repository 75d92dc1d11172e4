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
        return Messages5.Snapshot().apply {
            message = Header(this@AddCarRequestMessage).createHeaderAsync()
            message.comment = displayText
            // Snapshot fields are reused. Start and end hold the subscription and car ids, and
            // host, user, region and version hold the brand, model, country and registration
            // number.
            start = subscriptionId
            end = carId
            host = carBrand
            user = carModel
            this.region = vehicleCountry
            this.version = registrationNumber
        }
    }
}
