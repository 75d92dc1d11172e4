/*
 * Turns an insurance offer received as a protobuf message into an immutable Parcelable model that
 * can be passed between Android components. One constructor converts from the proto and another
 * restores from a Parcel, and writeToParcel must write fields in exactly the order that Parcel
 * constructor reads them.
 */
package pl.lorletix.libraries.network.model.kiosk

import android.os.Parcel
import android.os.Parcelable
import app.core.model.kiosk.insurance.risk.RiskVariant
import app.core.proto.messages.InsuranceProto

data class InsuranceOffer(
        val id: Long,
        val insurer: Insurer,
        val riskVariants: List<RiskVariant>,
        val price: Price,
        val sellingUrl: String,
        val owuUrl: String,
        val isHighlighted: Boolean,
        val details: List<InsuranceDetail>,
        val promoPrice: Price?,
        val summaries: List<InsuranceSummaryDetail>,
        val isFeatured: Boolean
) : Parcelable {
    constructor(proto: InsuranceProto.InsuranceOfferProto) : this(
            id = proto.id,
            insurer = Insurer(proto.insurer),
            // Ordinals beyond the known variants map to UKNOWN
            riskVariants = proto.riskVariants.map {
                // With five known variants, for example, ordinal 2 becomes values()[2] and ordinal
                // 7 becomes UKNOWN.
                if (it < RiskVariant.values().size) RiskVariant.values()[it] else RiskVariant.UKNOWN
            },
            price = Price(proto.price),
            sellingUrl = proto.sellingReferer,
            owuUrl = proto.owuUrl,
            isHighlighted = proto.highlighted,
            details = proto.details.map { InsuranceDetail(it) },
            promoPrice = if (proto.hasPromoPrice()) Price(proto.promoPrice) else null,
            summaries = proto.summaries.map { InsuranceSummaryDetail(it) },
            isFeatured = proto.featured
    )

    /**
     * A mismatch with writeToParcel's order would shift every later read; the !! calls throw if
     * insurer or price were written as null.
     */
    constructor(parcel: Parcel) : this(
            id = parcel.readLong(),
            insurer = parcel.readParcelable(Insurer::class.java.classLoader)!!,
            riskVariants = parcel.createIntArray()?.map { RiskVariant.values()[it] } ?: emptyList(),
            price = parcel.readParcelable(Price::class.java.classLoader)!!,
            sellingUrl = parcel.readString() ?: "",
            owuUrl = parcel.readString() ?: "",
            isHighlighted = parcel.readByte() != 0.toByte(),
            details = parcel.createTypedArrayList(InsuranceDetail.CREATOR) ?: emptyList(),
            promoPrice = parcel.readParcelable(Price::class.java.classLoader),
            summaries = parcel.createTypedArrayList(InsuranceSummaryDetail.CREATOR) ?: emptyList(),
            isFeatured = parcel.readByte() != 0.toByte()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeParcelable(insurer, flags)
        // Variants travel as ordinals, so the enum's order must be the same on the reading side.
        parcel.writeIntArray(riskVariants.map { it.ordinal }.toIntArray())
        parcel.writeParcelable(price, flags)
        parcel.writeString(sellingUrl)
        parcel.writeString(owuUrl)
        // Booleans are stored as one byte, 1 or 0, and any non-zero byte reads back as true.
        parcel.writeByte(if (isHighlighted) 1 else 0)
        parcel.writeTypedList(details)
        // A null promoPrice is written as a null marker and read back as null.
        parcel.writeParcelable(promoPrice, flags)
        parcel.writeTypedList(summaries)
        parcel.writeByte(if (isFeatured) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Android looks up to
     * rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<InsuranceOffer> {
        override fun createFromParcel(parcel: Parcel): InsuranceOffer {
            return InsuranceOffer(parcel)
        }

        override fun newArray(size: Int): Array<InsuranceOffer?> {
            return arrayOfNulls(size)
        }
    }
}
