/*
 * Holds a price and four lists of installment amounts, filled from an insurance proto or a Parcel.
 * Each list is parcelled as an int array, and the parcel constructor and writeToParcel must keep
 * the same field order.
 */
package pl.lorletix.libraries.network.model.kiosk

import android.os.Parcel
import android.os.Parcelable
import app.common.data.insurance.kiosk.model.IntListUtil
import app.common.proto.insurance.InsuranceProto

data class Price(
    /**
     * Price
     */
    val price: Int,

    /**
     * List of installments
     */
    val installements: List<Int>,
    val monthlyInstallments: List<Int>,
    val quarterInstallments: List<Int>,
    val halfyearInstallments: List<Int>
) : Parcelable {
    /**
     * Reads the price, then the general, monthly, quarterly and half-year arrays, each turned back
     * into a list by IntListUtil.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        IntListUtil.toList(parcel.createIntArray()),
        IntListUtil.toList(parcel.createIntArray()),
        IntListUtil.toList(parcel.createIntArray()),
        IntListUtil.toList(parcel.createIntArray())
    )

    /**
     * The proto's frequency field fills installements, and the other lists come from the matching
     * monthly, quarter and halfyear fields.
     */
    constructor(proto : InsuranceProto.PriceProto):
            this(proto.price, proto.frequency.toList(),
                proto.monthlyFrequency.toList(),
                proto.quarterFrequency.toList(),
                proto.halfyearFrequency.toList())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(price)
        parcel.writeIntArray(installements.toIntArray())
        parcel.writeIntArray(monthlyInstallments.toIntArray())
        parcel.writeIntArray(quarterInstallments.toIntArray())
        parcel.writeIntArray(halfyearInstallments.toIntArray())
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Price> {
        override fun createFromParcel(parcel: Parcel): Price {
            return Price(parcel)
        }

        override fun newArray(size: Int): Array<Price?> {
            return arrayOfNulls(size)
        }
    }
}
