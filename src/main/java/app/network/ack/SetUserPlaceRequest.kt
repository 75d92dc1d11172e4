/*
 * Turns the list of user-defined places into a Messages3.NodeRecord behind a session header, one
 * Annotation per place carrying its type value, position and name, and sends it through
 * MainServerPacket.
 */
package app.network.ack

import app.gps.model.Header
import app.home.data.UserDefinedPlace
import app.net.codec.AbstractServerConf
import app.net.codec.MainServerPacket
import app.net.message.ProtobufRequest
import app.proto.messages2.Messages2
import app.proto.messages2.Messages3
import com.google.protobuf.nano.MessageNano

class SetUserPlaceRequest : ProtobufRequest() {
    var userPlaces: List<UserDefinedPlace>? = null

    public override suspend fun communicate(): MessageNano? {
        val nodesData = Messages3.NodeRecord()
        nodesData.meta = Header(this).createHeaderAsync() as Messages2.Session2

        // userPlaces must be set before communicate, as the !! throws NullPointerException while
        // it is null; the array index matches the list index.
        val nodes = arrayOfNulls<Messages3.Annotation>(userPlaces!!.size)
        for ((i, userPlace) in userPlaces!!.withIndex()) {
            val point = Messages2.GeoPoint()
            // Coordinates are narrowed to Float, so digits past about seven significant ones are
            // dropped.
            point.latitude = userPlace.coordinates.latitude.toFloat()
            point.longitude = userPlace.coordinates.longitude.toFloat()
            val node = Messages3.Annotation()
            node.mode = userPlace.type.value
            node.position = point
            node.comment = userPlace.name
            nodes[i] = node
        }

        nodesData.nodes = nodes
        return nodesData
    }

    override fun createServerConf(): AbstractServerConf {
        return MainServerPacket()
    }

    companion object {
        /** serialVersionUID.  */
        private val serialVersionUID = 5418221221515760383L
    }

}
