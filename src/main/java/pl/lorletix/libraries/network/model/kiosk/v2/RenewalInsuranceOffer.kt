/*
 * Pairs an insurance offer with a last-year-packet flag and flattens both into an Android Parcel
 * by hand. The offer's fields go in inline, with no class name or null marker, followed by one
 * int. The creator reads them back in that same sequence, so the writer and the reader must change
 * together.
 */
package pl.lorletix.libraries.network.model.kiosk.v2

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class RenewalInsuranceOffer(
    val offer: InsuranceOffer,
    val isLastYearPacket: Boolean
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        offer.writeToParcel(out, flags)
        // The flag is stored as 1 or 0; on reading, any nonzero int counts as true.
        out.writeInt(if (isLastYearPacket) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RenewalInsuranceOffer> = RenewalOfferCreator()
        private class RenewalOfferCreator : Parcelable.Creator<RenewalInsuranceOffer>{
            override fun createFromParcel(parcel: Parcel): RenewalInsuranceOffer {
                // Parcel is written in same order
                return RenewalInsuranceOffer(
                    parcelableCreator<InsuranceOffer>().createFromParcel(parcel),
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<RenewalInsuranceOffer?> {
                return arrayOfNulls(size)
            }

        }
    }
}
