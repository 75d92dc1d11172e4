/*
 * Builds a Timed2 request that sends a new favorite-place ordering under an async header. Each
 * FavoritePlacesOrderData entry becomes one CountRecord, with the id in total and the sortOrder in
 * count.
 */
package app.dashboard.messages

import app.proto.messages2.Messages3.CountRecord
import app.proto.messages2.Messages3.Timed2
import app.gps.model.Header
import com.google.protobuf.nano.MessageNano

class FavoritePlacesUpdateOrderRequest(
    private val orderData: List<FavoritePlacesOrderData>,
    private val id: Long?
) : DashboardRequestBase() {

    override suspend fun createSuspendableProtoObject(): MessageNano {
        return Timed2().apply {
            this.header = Header(this@FavoritePlacesUpdateOrderRequest).createHeaderAsync()
            this.items = orderData.map {
                CountRecord().apply {
                    this.total = it.id
                    this.count = it.sortOrder
                }
            }.toTypedArray()
            // Sets timestamp only when id is non-null. A null id leaves the message default in
            // place.
            this@FavoritePlacesUpdateOrderRequest.id?.let { this.timestamp = it }
        }
    }
}
