/*
 * Exception whose text gives a message's type and size, warning the server may drop it.
 */
package pl.lorletix.libraries.network.newnetwork

import app.net.message.MessageType

class TooBigForKafkaException(
    msgSize: Int,
    msgType: MessageType
) : Exception("$msgType: Message could be dropped by server: $msgSize")
