/*
 * Holds one value tagged with a ValueType, built from a protobuf message or a Parcel and written
 * back to a Parcel. The Parcel constructor and writeToParcel must read and write the same five
 * fields in the same order.
 */
package pl.lorletix.libraries.network.model.kiosk

import android.os.Parcel
import android.os.Parcelable
import lib.common.core.data.kiosk.types.ValueType
import lib.common.proto.insurance.InsuranceProto

data class ValueTuple(val type: ValueType,
          val stringValue: String?,
          val boolValue: Boolean?,
          val longValue: Long?,
          val doubleValue: Double?) : Parcelable {

    /**
     * Reads fields in writeToParcel order; readValue gives null where a null was written, and the
     * as? casts keep that field null.
     */
    constructor(parcel: Parcel) : this(
            ValueType.values()[parcel.readInt()],
            parcel.readString(),
            parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
            parcel.readValue(Long::class.java.classLoader) as? Long,
            parcel.readValue(Double::class.java.classLoader) as? Double)

    // Unknown type indices fall back to UNKNOWN_VALUE_TYPE
    constructor(proto: InsuranceProto.ValueTupleMessage) : this(
            if (proto.typeValue < ValueType.values().size) ValueType.values()[proto.typeValue] else ValueType.UNKNOWN_VALUE_TYPE,
            proto.stringValue,
            proto.boolValue,
            proto.longValue,
            proto.doubleValue)

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The type is stored as its enum ordinal, so reordering ValueType constants changes what
        // stored parcels decode to; ordinal 2 reads back as values()[2].
        parcel.writeInt(type.ordinal)
        parcel.writeString(stringValue)
        parcel.writeValue(boolValue)
        parcel.writeValue(longValue)
        parcel.writeValue(doubleValue)
    }

    companion object CREATOR : Parcelable.Creator<ValueTuple> {
        override fun createFromParcel(parcel: Parcel): ValueTuple {
            return ValueTuple(parcel)
        }

        override fun newArray(size: Int): Array<ValueTuple?> {
            return arrayOfNulls(size)
        }
    }
}
