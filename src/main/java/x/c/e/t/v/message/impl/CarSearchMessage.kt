/*
 * Converts a set of optional car search filters into a Messages.ExtendedSettings protobuf. Every
 * constructor parameter is nullable, and toProto calls the matching setter only for non-null ones,
 * so a search with all filters null calls no setter at all. Ranges for capacity, power, mileage,
 * price and year arrive as separate lower and upper bounds, each mapped to its own field.
 */
package x.c.e.t.v.message.impl

import x.c.e.t.v.message.ProtoMessage
import app.proto.messages2.Messages
import com.google.protobuf.nano.MessageNano

class CarSearchMessage(val brandId: Long?,
                       val brand: String?,
                       val modelId: Long?,
                       val model: String?,
                       val airConditioning: Boolean?,
                       val auction: Boolean?,
                       val bodyType: String?,
                       val brandNew: Boolean?,
                       val damage: Boolean?,
                       val districtName: String?,
                       val domestic: Boolean?,
                       val fromCapacity: Int?,
                       val toCapacity: Int?,
                       val fromPower: Int?,
                       val toPower: Int?,
                       val firstOwner: Boolean?,
                       val fuelType: String?,
                       val fv: Boolean?,
                       val hasHistory: Boolean?,
                       val insuranceActive: Boolean?,
                       val fromMileage: Int?,
                       val toMileage: Int?,
                       val noAccident: Boolean?,
                       val fromPrice: Int?,
                       val toPrice: Int?,
                       val fromYear: Int?,
                       val toYear: Int?,
                       val transmissionType: String?,
                       val voivodeshipName: String?,
                       val lpg: Boolean?
) : ProtoMessage {

    override fun toProto(): MessageNano? {
        // A new record is created on each call, so filters from an earlier call never carry over
        // into a later one.
        return Messages.ExtendedSettings().apply {
            brandId?.let { setCreatedAt(it) }
            brand?.let { setTitle(it) }
            modelId?.let { setUpdatedAt(it) }
            model?.let { setAuthor(it) }
            airConditioning?.let { setEnabled(it) }
            auction?.let { setVisible(it) }
            bodyType?.let { setSummary(it) }
            brandNew?.let { setPinned(it) }
            damage?.let { setArchived(it) }
            districtName?.let { setCategory(it) }
            domestic?.let { setStarred(it) }
            // Each range bound is set on its own and nothing compares the two, so fromCapacity
            // 2000 with toCapacity 1000 is sent exactly as given.
            fromCapacity?.let { setPriority(it) }
            toCapacity?.let { setRank(it) }
            fromPower?.let { setLevel(it) }
            toPower?.let { setWeight(it) }
            firstOwner?.let { setHidden(it) }
            fuelType?.let { setLocation(it) }
            fv?.let { setShared(it) }
            hasHistory?.let { setLocked(it) }
            insuranceActive?.let { setDeleted(it) }
            fromMileage?.let { setVersion(it) }
            toMileage?.let { setScore(it) }
            noAccident?.let { setFlagged(it) }
            fromPrice?.let { setDepth(it) }
            toPrice?.let { setCount(it) }
            // Example: fromYear 2010 with toYear null calls setLimit(2010) only, and setOffset is
            // never called.
            fromYear?.let { setLimit(it) }
            toYear?.let { setOffset(it) }
            transmissionType?.let { setColor(it) }
            voivodeshipName?.let { setIcon(it) }
            lpg?.let { setDirty(it) }
        }
    }
}
