/*
 * Decodes a Messages6.Snapshot reply into five read-only lists of typed point-of-interest
 * wrappers, one list per repeated field. parseFrom4 replaces all five lists on each call, and
 * until it runs every list is empty.
 */
package app.network.messages.poi

import app.net.message.ProtobufMessage
import app.poi.model.ProtoSolrorenPoi
import app.poi.model.ProtoPetrolStationPoi2
import app.poi.model.ProtoRestaurantPoi
import app.poi.model.ProtoServiceStationPoi
import app.proto.messages2.Messages6
import com.google.protobuf.nano.InvalidProtocolBufferNanoException

class PoiListsResponseMessage : ProtobufMessage()  {

  var restaurantPois: List<ProtoRestaurantPoi> = listOf()
    private set

  var serviceStationPois: List<ProtoServiceStationPoi> = listOf()
    private set

  var petrolStationPois: List<ProtoPetrolStationPoi2> = listOf()
    private set

  /**
   * Built from the fourth field with the same wrapper type as serviceStationPois, so callers tell
   * these two lists apart only by which property they read.
   */
  var technicalControlPois: List<ProtoServiceStationPoi> = listOf()
    private set

  var solroRenPois: List<ProtoSolrorenPoi> = listOf()
    private set

  companion object {
    private const val serialVersionUID = -8878739419390428147L
  }

  @Throws(InvalidProtocolBufferNanoException::class)
  override fun parseFrom4(buffer: ByteArray) {
    val response = Messages6.Snapshot.parseFrom(buffer)
    restaurantPois = response.first.map { a -> ProtoRestaurantPoi(a) }
    serviceStationPois = response.second.map { a -> ProtoServiceStationPoi(a) }
    petrolStationPois = response.third.map { a -> ProtoPetrolStationPoi2(a) }
    technicalControlPois = response.fourth.map { a -> ProtoServiceStationPoi(a) }
    solroRenPois = response.fifth.map { a -> ProtoSolrorenPoi(a) }
  }
}
