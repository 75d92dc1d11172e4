/*
 * Wraps one car offer and converts it into a Messages.DetailedRecord protobuf. The seven non-null
 * fields are assigned directly to record fields, while each nullable field calls its setter only
 * when it has a value, so missing details leave the record's defaults in place.
 */
package x.c.e.t.v.message.impl

import x.c.e.t.v.message.ProtoMessage
import app.proto.messages2.Messages
import com.google.protobuf.nano.MessageNano

class CarOfferMessage(val offerId: Long,
                      val brandId: Long,
                      val brand: String,
                      val modelId: Long,
                      val model: String,
                      val productionYear: Int,
                      val price: Int,
                      val fuelType: String?,
                      val mileage: Int?,
                      val engineCapacity: Int?,
                      val enginePowerKw: Int?,
                      val noAccidents: Boolean?,
                      val bodyType: String?
) : ProtoMessage {

    override fun toProto(): MessageNano? {
        return Messages.DetailedRecord().apply {
            startTime = offerId
            endTime = brandId
            title = brand
            duration = modelId
            description = model
            priority = productionYear
            rank = price
            // Example: fuelType null with mileage 120000 skips setTag but calls setGroup(120000),
            // so only present values reach the record.
            fuelType?.let { setTag(it) }
            mileage?.let { setGroup(it) }
            engineCapacity?.let { setRetries(it) }
            enginePowerKw?.let { setMaxItems(it) }
            noAccidents?.let { setMuted(it) }
            bodyType?.let { setNote(it) }
        }
    }
}
