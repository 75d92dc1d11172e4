/*
 * Builds one record that applies a single add, update or delete action to a list of favorite
 * places. The header built from this request goes in position, the action code goes in mode, and
 * each place becomes one Measurement in lines, in list order.
 */
package app.dashboard.messages

import app.gps.model.Header
import app.proto.messages2.Messages2
import app.proto.messages2.Messages3
import com.google.protobuf.nano.MessageNano

class FavoritePlacesDataRequest(
    val action: FavoritePlaceAction,
    val places: List<FavoritePlace>
) : DashboardRequestBase() {

    override suspend fun createSuspendableProtoObject(): MessageNano = Messages3.Record3().apply {
        position = Header(this@FavoritePlacesDataRequest).createHeaderAsync()
        mode = action.value

        // Only non-null place fields are copied, so a null field is left unset on its Measurement.
        lines = places.map { place ->
            Messages3.Measurement().also { measurement ->
                place.id?.also { measurement.setTimestamp(it) }
                // Coordinates are converted with this request passed in, then cast to GeoPoint.
                place.coordinates?.also { measurement.span = it.toMessageForRequest(this@FavoritePlacesDataRequest) as Messages2.GeoPoint }
                place.title?.also { measurement.setSource(it) }
                place.subtitle?.also { measurement.setLabel(it) }
                place.iconType?.also { measurement.setStatus(it.id) }
                place.name?.also { measurement.setNote(it) }
                place.sortOrder?.also { measurement.setLevel(it) }
            }
        }.toTypedArray()
    }
}
