/*
 * Builds a request that submits fuel prices for one station. The caller sets stationId and prices,
 * then communicate packs them into a Messages6.GroupedRecord sent through PoiCodec.
 */
package app.network.messages.poi

import app.gps.model.Header
import app.net.codec.AbstractServerConf
import app.net.codec.PoiCodec
import app.net.message.ProtobufRequest
import app.proto.messages2.Messages6
import com.google.protobuf.nano.MessageNano
import app.roadservice.model.PetrolPrice

class PetrolStationAddPricesRequestMessage : ProtobufRequest() {

    /**
     * Both properties should be assigned before communicate runs; left at their defaults, the
     * request sends station 0 with no prices.
     */
    var stationId: Long = 0L
    var prices: List<PetrolPrice> = emptyList()

    override suspend fun communicate(): MessageNano? {
        return Messages6.GroupedRecord().apply {
            stamp = Header(this@PetrolStationAddPricesRequestMessage).createHeaderAsync()
            // Makes one Flags entry per price, in list order, with the fuel type's value as mode
            // and the price as count; an empty list sends no entries.
            entries = Array(prices.size) { i ->
                Messages6.Flags().apply {
                    mode = prices[i].fuelType.value
                    count = prices[i].prize
                }
            }
            counter = stationId
        }
    }

    override fun createServerConf(): AbstractServerConf {
        return PoiCodec()
    }
}
