/*
 * Decodes a Messages6.CacheSnapshot reply into statistics, optional metadata and ten lists of
 * point-of-interest wrappers. parseFrom4 empties the lists and then refills each from its own
 * field. The first five lists are exposed through getters over private backing lists, while the
 * last five are public ArrayLists that outside code can also modify.
 */
package app.network.messages.poi

import app.net.message.ProtobufMessage
import app.poi.model.AdvertPoi
import app.poi.model.DynamicPoi
import app.poi.model.PoiStatistics
import app.poi.model.ProtoMotilePoi
import app.poi.model.ProtoPetrolStationPoi
import app.poi.model.ProtoRestaurantPoi
import app.poi.model.ProtoServiceStationPoi
import app.poi.model.SectionPoi
import app.poi.model.ProtoSignboardPoi as SignboardPoi
import app.poi.model.StaticPoi
import app.poi.model.UndercoverPoi
import app.proto.messages2.Messages6
import com.google.protobuf.nano.InvalidProtocolBufferNanoException

class PoiResponseMessage : ProtobufMessage() {
  var statistics: PoiStatistics? = null
    private set

  var metadata: UndercoverPoi? = null
    private set

  /**
   * The getter returns the backing list itself, not a copy, so a reference kept by a caller shows
   * the contents of the next parse.
   */
  private val dynamicPoisList = ArrayList<DynamicPoi>()
  val dynamicPois: List<DynamicPoi>
    get() = dynamicPoisList
  private val staticPoisList = ArrayList<StaticPoi>()
  val staticPois: List<StaticPoi>
    get() = staticPoisList
  private val advertPoisList = ArrayList<AdvertPoi>()
  val advertPois: List<AdvertPoi>
    get() = advertPoisList
  private val sectionPoisList = ArrayList<SectionPoi>()
  val sectionPois: List<SectionPoi>
    get() = sectionPoisList
  private val highwayMessagesList = ArrayList<SignboardPoi>()
  val highwayMessages: List<SignboardPoi>
    get() = highwayMessagesList
  val restaurantPois = ArrayList<ProtoRestaurantPoi>()
  val serviceStationPois = ArrayList<ProtoServiceStationPoi>()
  val petrolStationPois = ArrayList<ProtoPetrolStationPoi>()
  val highwayPois = ArrayList<ProtoMotilePoi>()
  val technicalControlPois = ArrayList<ProtoServiceStationPoi>()


  companion object {
    var enabled = false
    private const val serialVersionUID = -8878739419390428147L
  }

  @Throws(InvalidProtocolBufferNanoException::class)
  override fun parseFrom4(buffer: ByteArray) {
    // If decoding throws, the method exits before any list is cleared, so the results of the
    // previous parse stay in place.
    val response = Messages6.CacheSnapshot.parseFrom(buffer)

    // Every list is emptied before refilling, so entries from an earlier reply do not pile up.
    dynamicPoisList.clear()
    staticPoisList.clear()
    advertPoisList.clear()
    sectionPoisList.clear()
    highwayMessagesList.clear()
    highwayPois.clear()
    restaurantPois.clear()
    serviceStationPois.clear()
    petrolStationPois.clear()
    technicalControlPois.clear()

    // The advert, dynamic, static and section lists drop entries whose mode or kind is 0. For
    // example, a section with kind 0 yields no DynamicPoi. The signboard list and the five lists
    // after it keep every entry.
    statistics = PoiStatistics(response.header)
    // adverts
    advertPoisList.addAll(response.lists.filter { it.mode != 0 }.map { a -> AdvertPoi(a) })
    // dynamic
    dynamicPoisList.addAll(response.sections.filter { it.kind != 0 }.map { a -> DynamicPoi(a) })
    // static
    staticPoisList.addAll(response.blocks.filter { it.mode != 0 }.map { a -> StaticPoi(a) })
    // section pois
    sectionPoisList.addAll(response.tables.filter { it.kind != 0 }.map { a -> SectionPoi(a) })
    // signboard pois
    highwayMessagesList.addAll(response.thumbnails.map { a -> SignboardPoi(a) })

    restaurantPois.addAll(response.records.map { a -> ProtoRestaurantPoi(a) })
    serviceStationPois.addAll(response.counters.map { a -> ProtoServiceStationPoi(a) })
    petrolStationPois.addAll(response.bookmarks.map { a -> ProtoPetrolStationPoi(a) })
    highwayPois.addAll(response.notes.map { a -> ProtoMotilePoi(a) })
    technicalControlPois.addAll(response.tailCounters.map { a -> ProtoServiceStationPoi(a) })

    // metadata is replaced only when summary is non-null, so a reply without a summary keeps the
    // value from an earlier parse.
    response.summary?.let {
      metadata = UndercoverPoi(it)
    }
  }
}
