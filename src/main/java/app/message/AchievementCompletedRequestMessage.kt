/*
 * Builds a server request that reports a task type and a quantity. It encodes them into a
 * Records.Setting protobuf whose header is built from this request, and sends it through a
 * KafkaServerPacket configuration. The no-arg constructor sets the defaults and the copy
 * constructor copies all four fields. Because equals and hashCode use those same four fields, a
 * copy compares equal to its source. Only type and quantity reach the protobuf.
 */
package app.message

import app.net.message.ProtobufRequest
import app.gps.model.Header
import app.dashboard.profile.TaskType
import app.net.codec.AbstractServerConf
import app.net.codec.KafkaServerPacket
import app.proto.messages2.Records

class AchievementCompletedRequestMessage : ProtobufRequest {
    var type: TaskType? = null
    var add: Boolean = false
    var confirmed: Boolean = false
    var quantity: Int = 0

    constructor() {
        // default values
        type = TaskType.UNKNOWN
        add = true
        quantity = 1
        confirmed = false
    }

    /**
     * Creates a new object by copying data from the given object.
     *
     * @param other object to copy
     */
    constructor(other: AchievementCompletedRequestMessage) {
        type = other.type
        add = other.add
        quantity = other.quantity
        confirmed = other.confirmed
    }

    override suspend fun createSuspendableProtoObject() =
        Records.Setting().also {
            it.common = Header(this).createHeaderAsync()
            // The !! throws NullPointerException if type was set to null after construction; the
            // default constructor avoids this by starting at TaskType.UNKNOWN.
            it.scope = type!!.value.toInt()
            it.enabled = true
            it.setLevel(quantity)
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other == null || javaClass != other.javaClass) {
            return false
        }
        val that = other as AchievementCompletedRequestMessage
        if (quantity != that.quantity) {
            return false
        }
        if (confirmed != that.confirmed) {
            return false
        }
        if (add != that.add) {
            return false
        }
        return if (type != that.type) {
            false
        } else true
    }

    override fun hashCode(): Int {
        // A null type contributes 0. For the defaults (hash h for UNKNOWN, add true, quantity 1,
        // confirmed false) the steps give h, 31h+1, 961h+32, then 29791h+992.
        var result = if (type != null) type!!.hashCode() else 0
        result = 31 * result + if (add) 1 else 0
        result = 31 * result + quantity
        result = 31 * result + if (confirmed) 1 else 0
        return result
    }

    override fun createServerConf(): AbstractServerConf {
        return KafkaServerPacket()
    }

    override fun toString(): String {
        // The confirmed field is left out, so two unequal requests can print the same text.
        return "AchievementCompletedRequestMessage{" +
                "type=" + type +
                ", add=" + add +
                ", quantity=" + quantity +
                '}'
    }

    companion object {
        private const val serialVersionUID = 4859899860569053958L
    }
}
