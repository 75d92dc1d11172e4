/*
 * Holds one keyed title and text pair taken from a SummaryDetailTupleProto and writes it to a
 * Parcel as an int followed by two strings.
 */
package pl.lorletix.libraries.network.model.kiosk

import android.os.Parcel
import android.os.Parcelable

import shared.core.proto.api.InsuranceProto

data class InsuranceSummaryDetailTuple(val key: Int, val title: String, val text: String) : Parcelable {

    constructor(proto: InsuranceProto.SummaryDetailTupleProto): this(
            key = proto.key,
            title = proto.title,
            text = proto.text
    )

    /**
     * Reads the key, then the title, then the text, matching the writeToParcel order. A null
     * string becomes an empty one.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString()?: "",
            parcel.readString()?: ""
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(key)
        parcel.writeString(title)
        parcel.writeString(text)

    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * InsuranceSummaryDetail passes this CREATOR to createTypedArrayList to rebuild each tuple in
     * its list.
     */
    companion object CREATOR : Parcelable.Creator<InsuranceSummaryDetailTuple> {
        override fun createFromParcel(parcel: Parcel): InsuranceSummaryDetailTuple {
            return InsuranceSummaryDetailTuple(parcel)
        }

        override fun newArray(size: Int): Array<InsuranceSummaryDetailTuple?> {
            return arrayOfNulls(size)
        }
    }
}
