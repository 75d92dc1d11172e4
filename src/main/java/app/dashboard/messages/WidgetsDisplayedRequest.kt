/*
 * Builds a Names message whose labels are the given widget ids, with a header created from this
 * request.
 */
package app.dashboard.messages

import app.gps.model.Header
import app.proto.messages2.Messages3
import com.google.protobuf.nano.MessageNano

class WidgetsDisplayedRequest(val ids: List<String>) : DashboardRequestBase() {

    override suspend fun communicate(): MessageNano? {
        return Messages3.Names().apply {
            // The qualified this refers to the request, not to the message being built inside
            // apply.
            header = Header(this@WidgetsDisplayedRequest).createHeaderAsync()
            labels = ids.toTypedArray()
        }
    }
}
