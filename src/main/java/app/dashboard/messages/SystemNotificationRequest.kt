package app.dashboard.messages

import app.gps.model.RequestHeaderBuilder
import app.proto.messages2.Messages9
import i.f.i.a.h_2

class SystemNotificationRequest : DashboardRequestBase() {

    /**
     * Sends only the standard request header; no other fields are set.
     */
    override suspend fun communicate(): h_2 {
        val request = Messages9.Holder()
        request.header = RequestHeaderBuilder(this).build()
        return request
    }

}
