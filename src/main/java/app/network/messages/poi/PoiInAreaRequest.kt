/*
 * Builds the protobuf request for points of interest of one type inside an area given by its
 * boundary coordinates. communicate fills a Messages6.Config with a header, the converted points,
 * the type and an optional subtype. createServerConf supplies the PoiCodec paired with this
 * request.
 */
package app.network.messages.poi

import app.gps.model.Header
import app.net.codec.PoiCodec
import app.net.codec.AbstractServerConf
import app.net.message.ProtobufRequest
import app.proto.messages2.Messages6
import com.google.protobuf.nano.MessageNano
import pl.lorletix.libraries.network.model.Coordinates

class PoiInAreaRequest(val boundingBoxPoints: List<Coordinates>, val poiType: Int, val poiSubtype: Int? = null) : ProtobufRequest() {


  companion object {
    private const val serialVersionUID = -4796926124171781733L
  }

  override suspend fun communicate(): MessageNano? {
    val bb = Messages6.Config()

    val header = Header(this)
    bb.meta = header.createHeaderAsync()

    // Each point must convert to Messages6.Header3 or the cast throws. The bounding box order
    // is kept as given.
    val curationProtoList = boundingBoxPoints.map { it.toMessageForRequest(this) as Messages6.Header3 }

    bb.items = curationProtoList.toTypedArray()
    bb.kind = poiType
    // count is left at its default when poiSubtype is null, so a subtype is only sent when one is
    // given.
    poiSubtype?.let {
      bb.count = it
    }

    return bb
  }

  override fun createServerConf(): AbstractServerConf {
    return PoiCodec()
  }
}
