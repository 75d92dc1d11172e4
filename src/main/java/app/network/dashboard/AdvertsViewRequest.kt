/*
 * Builds the outgoing message for an advert view request: a header tagged with the advert-view
 * message type, plus the position as a geo point when coordinates are given.
 */
package app.network.dashboard

import app.dashboard.messages.DashboardRequestBase
import app.gps.model.Header
import app.net.message.MessageType
import app.proto.messages2.Messages2
import app.proto.messages2.Messages3
import com.google.protobuf.nano.MessageNano
import pl.lorletix.libraries.network.model.Coordinates

class AdvertsViewRequest(val coordinates: Coordinates?) : DashboardRequestBase() {

    override suspend fun communicate(): MessageNano {
        val advertViewRequestMessage = Messages3.PairHolder2()
        advertViewRequestMessage.item = Header(MessageType.ADVERTS_VIEW_REQUEST_MESSAGE).createHeaderAsync()
        // Null coordinates leave the link null rather than failing.
        advertViewRequestMessage.link = coordinates?.toMessageForRequest(this) as Messages2.GeoPoint?
        return advertViewRequestMessage
    }
}
