/*
 * Decodes a brand batch response into brand-and-model pairs, one pair per batch entry, with the
 * brand taken from the entry's summary and the models from its nested entries.
 */
package app.network.messages.poi

import app.net.message.ProtobufMessage
import app.poi.model.Brand2
import app.poi.model.Model2
import app.poi.model.ProtoBrandAndModels
import app.proto.messages2.Messages6.ItemBatch
import com.google.protobuf.nano.InvalidProtocolBufferNanoException

class BrandsResponseMessage : ProtobufMessage() {

  val brands: ArrayList<ProtoBrandAndModels> = ArrayList()

  @Throws(InvalidProtocolBufferNanoException::class)
  override fun parseFrom4(buffer: ByteArray) {
    // Clearing first means the list never accumulates across responses. Bytes that fail to parse
    // leave it empty.
    brands.clear()
    brands.addAll(ItemBatch.parseFromBytes(buffer)
      .entries
      .map {
        val brand = Brand2(it.summary)
        // The inner `it` shadows the outer entry. Each nested entry becomes one model.
        val models = it.entries.map { Model2(it) }
        ProtoBrandAndModels(brand, models)
      }
    )
  }

}
