/*
 * Wraps a renewal offer with its ranking position for parcel transport. The parcel layout is the
 * nested offer's bytes (offer fields, then the flag int) followed by the position int. The creator
 * rebuilds the nested offer first, so the position is read from the right place.
 */
package pl.lorletix.libraries.network.model.kiosk.v2

import android.os.Parcel
import android.os.Parcelable

data class RenewalInsuranceOfferRanking(
    val renewalOffer: RenewalInsuranceOffer,
    val rankingPosition: Int
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        renewalOffer.writeToParcel(out, flags)
        // The position is passed through unchecked, so zero or negative values are kept as they
        // are.
        out.writeInt(rankingPosition)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RenewalInsuranceOfferRanking> = RenewalRankingCreator()
        private class RenewalRankingCreator : Parcelable.Creator<RenewalInsuranceOfferRanking> {
            override fun createFromParcel(parcel: Parcel): RenewalInsuranceOfferRanking {
                return RenewalInsuranceOfferRanking(
                    RenewalInsuranceOffer.CREATOR.createFromParcel(parcel),
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<RenewalInsuranceOfferRanking?> {
                return arrayOfNulls(size)
            }

        }
    }
}
