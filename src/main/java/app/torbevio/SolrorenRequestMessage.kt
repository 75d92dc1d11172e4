/*
 * Base of these requests. Each is sent with a MainServerPacket configuration and takes its header
 * comment from displayText, which returns text unless overridden.
 */
package app.torbevio

import app.net.codec.AbstractServerConf
import app.net.codec.MainServerPacket
import app.net.message.ProtobufRequest

abstract class SolrorenRequestMessage : ProtobufRequest() {

    open val displayText: String
        get() = text

    var text: String = ""

    override fun createServerConf(): AbstractServerConf {
        return MainServerPacket()
    }
}
