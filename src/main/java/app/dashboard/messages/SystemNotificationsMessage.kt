/*
 * Decodes a catalog of system notifications and replaces the list with one SystemNotification per
 * item, in item order.
 */
package app.dashboard.messages

import app.net.message.ProtobufMessage
import app.proto.messages2.Messages9
import com.google.protobuf.nano.InvalidProtocolBufferNanoException

class SystemNotificationsMessage : ProtobufMessage() {
    val notifications = mutableListOf<SystemNotification>()

    @Throws(InvalidProtocolBufferNanoException::class)
    override fun parseFrom(buffer: ByteArray) {
        val parsed = Messages9.Catalog.parseFrom(buffer)
        // Clearing first means a repeated parse never keeps stale or duplicate entries.
        notifications.clear()
        notifications.addAll(parsed.items.map {
            SystemNotification(it.first, it.second, it.number, it.kind, it.description)
        })
    }
}
