/*
 * Parcelable key/value entry of an insurance detail, copied field by field from its proto. The
 * optional complex value is converted only when present. Parcel writes and reads share one fixed
 * order: key, value, label, complex, priority, code.
 */
package pl.lorletix.libraries.network.model.kiosk

import android.os.Parcel
import android.os.Parcelable
import app.core.proto.insurance.InsuranceProto

data class InsuranceDetailTuple(
        val key: Int,
        val value: String,
        val label: String,
        val complex: ValueTuple?,
        val priority: Int,
        val code: Int
) : Parcelable {

    constructor(proto: InsuranceProto.InsuranceDetailTupleProto) : this(
            proto.key,
            proto.value,
            proto.label,
            proto.complex?.let { ValueTuple(it) },
            proto.priority,
            proto.code
    )

    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readParcelable<ValueTuple?>(ValueTuple::class.java.classLoader),
            parcel.readInt(),
            parcel.readInt())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(key)
        parcel.writeString(value)
        parcel.writeString(label)
        // writeParcelable records a null marker when complex is null, so the read side still lines
        // up.
        parcel.writeParcelable(complex, flags)
        parcel.writeInt(priority)
        parcel.writeInt(code)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InsuranceDetailTuple> {
        override fun createFromParcel(parcel: Parcel) = InsuranceDetailTuple(parcel)
        override fun newArray(size: Int) = arrayOfNulls<InsuranceDetailTuple>(size)
    }
}
