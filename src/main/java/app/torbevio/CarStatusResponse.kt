package app.torbevio

import app.net.message.ProtobufMessage
import app.proto.messages2.Messages5
import com.google.protobuf.nano.InvalidProtocolBufferNanoException

class CarStatusResponse : ProtobufMessage() {
    var carId: Long = 0L
        private set
    var carStatus = CarStatus.UNKNOWN_CAR_STATUS
        private set

    @Throws(InvalidProtocolBufferNanoException::class)
    override fun parseFrom4(messageBytes: ByteArray) {
        // The parsed Period's id holds the car id, and its type holds the car status code.
        Messages5.Period.parseFrom(messageBytes).apply {
            carId = id
            carStatus = CarStatus.fromValue(type)
        }
    }
}
