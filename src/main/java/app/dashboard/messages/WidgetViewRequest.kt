/*
 * Builds a widget view request whose only content is the session header, built asynchronously from
 * this request and cast to the session type that the wrapper expects.
 */
package app.dashboard.messages

import app.gps.model.Header
import app.proto.messages2.Messages2
import app.proto.messages2.Messages3
import com.google.protobuf.nano.MessageNano

class WidgetViewRequest : DashboardRequestBase() {
    override suspend fun createSuspendableProtoObject(): MessageNano? {
        val request = Messages3.Wrapper3()
        request.position = Header(this).createHeaderAsync() as Messages2.Session2?
        return request
    }
}
