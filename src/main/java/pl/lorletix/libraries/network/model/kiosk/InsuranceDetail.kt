/*
 * Parcelable list of detail tuples plus a risk variant, built from InsuranceDetailProto. The
 * parcel holds the typed list and then the variant ordinal, and the Parcel constructor reads them
 * back in that order.
 */
package pl.lorletix.libraries.network.model.kiosk

import android.os.Parcel
import android.os.Parcelable
import app.core.model.data.insurance.types.RiskVariant
import app.core.proto.insurance.InsuranceProto

data class InsuranceDetail(
        val values: List<InsuranceDetailTuple>,
        val riskVariant: RiskVariant
) : Parcelable {

    constructor(proto: InsuranceProto.InsuranceDetailProto) : this(
            proto.values.map { InsuranceDetailTuple(it) },
            if (proto.riskVariant < RiskVariant.values().size) RiskVariant.values()[proto.riskVariant] else RiskVariant.UKNOWN
    )

    constructor(parcel: Parcel) : this(
            parcel.createTypedArrayList(InsuranceDetailTuple.CREATOR) ?: emptyList(),
            RiskVariant.values()[parcel.readInt()])

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(values)
        parcel.writeInt(riskVariant.ordinal)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InsuranceDetail> {
        override fun createFromParcel(parcel: Parcel) = InsuranceDetail(parcel)
        override fun newArray(size: Int) = arrayOfNulls<InsuranceDetail>(size)
    }
}
