/*
 * Builds a Status3 request for one page of favorite places. Page size and offset go in a Tuning
 * block, and an icon-type filter is added only when one is given.
 */
package app.dashboard.messages

import app.proto.messages2.Messages2.Tuning
import app.proto.messages2.Messages3.Status3
import app.gps.model.Header
import com.google.protobuf.nano.MessageNano

class FavoritePlacesViewRequest(
    val page: Int = 0,
    val limit: Int = 100,
    private val filterIconType: FavoritePlaceType? = null
) : DashboardRequestBase() {

    override suspend fun createSuspendableProtoObject(): MessageNano {
        return Status3().apply {
            this.header = Header(this@FavoritePlacesViewRequest).createHeaderAsync()
            this.details = Tuning().apply {
                this.threshold = this@FavoritePlacesViewRequest.limit
                // offset of the requested page
                this.count = page * this@FavoritePlacesViewRequest.limit
            }
            filterIconType?.let { this.level = it.id }
        }
    }
}
