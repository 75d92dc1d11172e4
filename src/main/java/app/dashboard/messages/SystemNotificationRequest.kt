/*
 * Builds a system notifications request whose only set field is a header created from this request
 * object.
 */
package app.dashboard.messages

import app.gps.model.Header
import app.proto.messages2.Messages9
import com.google.protobuf.nano.MessageNano

class SystemNotificationRequest : DashboardRequestBase() {

    override suspend fun communicate(): MessageNano {
        val request = Messages9.Holder()
        request.info = Header(this).createHeaderAsync()
        return request
    }

}
