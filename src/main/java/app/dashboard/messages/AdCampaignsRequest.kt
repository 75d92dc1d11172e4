/*
 * Builds the ad campaign request envelope: a header created asynchronously from this request, plus
 * the GPS position converted to a protobuf fix as its range.
 */
package app.dashboard.messages

import app.gps.model.BasicGpsPosition
import app.gps.model.Header
import app.proto.messages2.Messages2
import app.proto.messages2.Messages3
import com.google.protobuf.nano.MessageNano

class AdCampaignsRequest : DashboardRequestBase() {

    var gpsPosition: BasicGpsPosition? = null

    override suspend fun communicate(): MessageNano? {
        val req = Messages3.Envelope3()
        req.position =  Header(this).createHeaderAsync()
        // gpsPosition must be set before communicate runs, because the non-nullable cast accepts
        // only a Fix.
        req.range = gpsPosition?.toMessage() as Messages2.Fix

        return req
    }

    companion object {
        private const val serialVersionUID = -1736954437565057172L
    }
}
