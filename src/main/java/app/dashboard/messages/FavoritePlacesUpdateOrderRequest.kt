package app.dashboard.messages

import app.proto.messages2.CountRecord
import app.proto.messages2.Timed2
import app.gps.model.Header
import i.f.i.a.h_2

class FavoritePlacesUpdateOrderRequest(
    private val orderData: List<FavoritePlacesOrderData>,
    private val id: Long?
) : DashboardRequestBase() {

    override suspend fun createSuspendableProtoObject(): h_2 {
        return Timed2().apply {
            this.header = Header(this@FavoritePlacesUpdateOrderRequest).createHeaderAsync()
            // Each entry becomes one CountRecord, with the place id in total and sortOrder in
            // count. The list order is kept.
            this.items = orderData.map {
                CountRecord().apply {
                    this.total = it.id
                    this.count = it.sortOrder
                }
            }.toTypedArray()
            // timestamp is set only when id is non-null. Otherwise it keeps its proto default.
            this@FavoritePlacesUpdateOrderRequest.id?.let { this.timestamp = it }
        }
    }
}
