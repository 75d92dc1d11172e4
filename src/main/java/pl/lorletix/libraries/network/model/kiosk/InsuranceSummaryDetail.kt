/*
 * Pairs a list of title and text tuples with a RiskVariant, converting from SummaryDetailProto and
 * round-tripping through a Parcel. Both constructors hand tuple conversion to
 * InsuranceSummaryDetailTuple. The parcel layout is the typed tuple list followed by the variant
 * ordinal.
 */
package pl.lorletix.libraries.network.model.kiosk

import android.os.Parcel
import android.os.Parcelable

import shared.core.model.user.data.insurance.RiskVariant
import shared.core.proto.api.InsuranceProto

data class InsuranceSummaryDetail(val values: List<InsuranceSummaryDetailTuple>, val riskVariant: RiskVariant) : Parcelable {

    /**
     * A proto variant index past the end of the enum maps to the fallback constant instead of
     * indexing beyond the values array.
     */
    constructor(proto: InsuranceProto.SummaryDetailProto): this (
            values = proto.values.map { InsuranceSummaryDetailTuple(it) },
            riskVariant = if (proto.riskVariant < RiskVariant.values().size) RiskVariant.values()[proto.riskVariant] else RiskVariant.UKNOWN
    )

    /**
     * A null tuple list reads back as empty.
     */
    constructor(parcel: Parcel) : this(
            parcel.createTypedArrayList(InsuranceSummaryDetailTuple.CREATOR)?: listOf(),
            RiskVariant.values()[parcel.readInt()]
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(values)
        parcel.writeInt(riskVariant.ordinal)

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InsuranceSummaryDetail> {
        override fun createFromParcel(parcel: Parcel): InsuranceSummaryDetail {
            return InsuranceSummaryDetail(parcel)
        }

        override fun newArray(size: Int): Array<InsuranceSummaryDetail?> {
            return arrayOfNulls(size)
        }
    }

}
