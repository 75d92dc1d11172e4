/*
 * Carries one value tagged with a ValueType and keeps a slot for each of string, boolean, long and
 * double. Every slot is written to the Parcel whatever the tag. The layout is therefore the tag
 * name, string, int flag, long and double, and the creator reads them in that same order.
 */
package pl.lorletix.libraries.network.model.kiosk.v2

import android.os.Parcel
import android.os.Parcelable

import app.kiosk.mapper.ValueType

data class ValueTuple(
    val type: ValueType,
    val stringValue: String,
    val boolValue: Boolean,
    val longValue: Long,
    val doubleValue: Double
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(type.name)
        out.writeString(stringValue)
        // The boolean is stored as 1 or 0; reading treats any nonzero int as true.
        out.writeInt(if(boolValue) 1 else 0)
        out.writeLong(longValue)
        out.writeDouble(doubleValue)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ValueTuple> = ValueTupleCreator()
        private class ValueTupleCreator : Parcelable.Creator<ValueTuple> {

            override fun createFromParcel(parcel: Parcel) = ValueTuple(
                ValueType.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readLong(),
                parcel.readDouble()
            )

            override fun newArray(size: Int): Array<ValueTuple?> {
                return arrayOfNulls(size)
            }
        }
    }
}
