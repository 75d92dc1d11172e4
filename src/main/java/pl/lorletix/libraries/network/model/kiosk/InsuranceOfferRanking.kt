/*
 * Pairs one InsuranceOffer with its position in a ranking, built either from the ranking proto or
 * from a Parcel.
 */
package pl.lorletix.libraries.network.model.kiosk

import android.os.Parcel
import android.os.Parcelable
import app.core.proto.messages.InsuranceProto

data class InsuranceOfferRanking (
        val offer: InsuranceOffer,
        val rankingPosition: Int
) : Parcelable {
    /**
     * The nested offer goes through InsuranceOffer's proto constructor, so its unknown-variant
     * mapping applies here too.
     */
    constructor(proto: InsuranceProto.InsuranceOfferRankingProto) : this(
            offer = InsuranceOffer(proto.insuranceOffer),
            rankingPosition = proto.rankingPosition
    )

    /**
     * Reads the offer and then the position, in writeToParcel's order; !! throws if the offer was
     * written as null.
     */
    constructor(parcel: Parcel) : this(
            offer = parcel.readParcelable(InsuranceOffer::class.java.classLoader)!!,
            rankingPosition = parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(offer, flags)
        parcel.writeInt(rankingPosition)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InsuranceOfferRanking> {
        override fun createFromParcel(parcel: Parcel): InsuranceOfferRanking {
            return InsuranceOfferRanking(parcel)
        }

        override fun newArray(size: Int): Array<InsuranceOfferRanking?> {
            return arrayOfNulls(size)
        }
    }
}
