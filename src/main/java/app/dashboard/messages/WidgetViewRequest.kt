package app.dashboard.messages

import app.gps.model.Header
import app.proto.messages2.Messages2
import app.proto.messages2.Messages3
import app.proto.nano.NanoMessage

class WidgetViewRequest : DashboardRequestBase() {
    override suspend fun createSuspendableProtoObject(): NanoMessage? {
        val request = Messages3.Wrapper3()
        // A header that is not a Messages2.Session2 throws ClassCastException.
        request.position = Header(this).createHeaderAsync() as Messages2.Session2?
        return request
    }
}
