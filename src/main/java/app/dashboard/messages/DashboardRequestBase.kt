/*
 * Base for dashboard requests; it supplies a new MainServerPacket as server configuration.
 */
package app.dashboard.messages

import app.net.codec.MainServerPacket
import app.net.message.ProtobufRequest

abstract class DashboardRequestBase : ProtobufRequest() {

    override fun createServerConf(): MainServerPacket = MainServerPacket()

}
