/*
 * Pairs a risk variant with its price and moves both through a Parcel: the enum as its constant
 * name, then the price's fields inline.
 */
package pl.lorletix.libraries.network.model.kiosk.v2

import android.os.Parcel
import android.os.Parcelable

import app.kiosk.mapper.RiskType

data class Risk(
    val riskVariant: RiskType,
    val price: Price
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(riskVariant.name)
        price.writeToParcel(out, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Risk> = RiskCreator()
        private class RiskCreator : Parcelable.Creator<Risk>{
            // Reading fails if the name is null (through !!) or matches no RiskType constant
            // (valueOf throws IllegalArgumentException), for example after a constant is renamed.
            override fun createFromParcel(parcel: Parcel) = Risk(
                RiskType.valueOf(parcel.readString()!!),
                Price.CREATOR.createFromParcel(parcel)
            )

            override fun newArray(size: Int): Array<Risk?> {
                return arrayOfNulls(size)
            }
        }
    }
}
