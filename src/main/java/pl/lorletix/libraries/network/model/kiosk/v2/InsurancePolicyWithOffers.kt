/*
 * Bundles an insurance policy with two ranked offer lists, vehicle data and display settings, and
 * writes it to an Android Parcel by hand. writeToParcel writes each field in a fixed sequence.
 * Nested objects go through their own writeToParcel, and each list is written as a count followed
 * by its elements. CREATOR.createFromParcel reads the same sequence back. The two methods share
 * only the parcel's read position, so any field added, removed or reordered on one side must
 * change the other the same way, or every later read lands on the wrong data.
 */
package pl.lorletix.libraries.network.model.kiosk.v2

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

import app.kiosk.mapper.OfferKind
import app.kiosk.mapper.SalesChannel

data class InsurancePolicyWithOffers(
    val policy: InsurancePolicy,
    val sameInsurerOffers: List<RenewalInsuranceOfferRanking>,
    val bestOffers: List<InsuranceOfferRanking>,
    val vehicleData: VehicleData,
    val view: OfferKind,
    val isRenewTime: Boolean,
    val offlineOnline: SalesChannel
) : Parcelable {
    /**
     * True when at least one of the two offer lists is non-empty; false when both are empty.
     */
    val hasOffers: Boolean
        get() = sameInsurerOffers.isNotEmpty() || bestOffers.isNotEmpty()

    /**
     * Needs both the renewal flag and at least one offer, so isRenewTime true with two empty lists
     * gives false.
     */
    val isRenewTimeWithOffers: Boolean
        get() = isRenewTime && hasOffers

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // Nested objects are written inline with no class name, so the reader must call the
            // matching creator directly instead of readParcelable.
            policy.writeToParcel(this, flags)

            // The size prefix tells the reader how many elements to consume; an empty list writes
            // 0 and nothing else.
            writeInt(sameInsurerOffers.size)
            sameInsurerOffers.forEach {
                it.writeToParcel(this, flags)
            }

            writeInt(bestOffers.size)
            bestOffers.forEach {
                it.writeToParcel(this, flags)
            }

            vehicleData.writeToParcel(this, flags)

            // Enums travel by constant name, so renaming a constant makes parcels written under
            // the old name unreadable.
            writeString(view.name)
            // The boolean is stored as 1 or 0, and the reader treats any non-zero value as true.
            writeInt(if (isRenewTime) 1 else 0)
            writeString(offlineOnline.name)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InsurancePolicyWithOffers> =
            object : Parcelable.Creator<InsurancePolicyWithOffers> {

                override fun createFromParcel(source: Parcel): InsurancePolicyWithOffers {
                    return with(source) {
                        val policy: InsurancePolicy =
                            parcelableCreator<InsurancePolicy>().createFromParcel(this)

                        val sameInsurerOffersSize: Int = readInt()
                        var sameInsurerOffers = listOf<RenewalInsuranceOfferRanking>()
                        repeat(sameInsurerOffersSize) {
                            val offer = RenewalInsuranceOfferRanking.CREATOR.createFromParcel(this)
                            sameInsurerOffers = sameInsurerOffers.plus(offer)
                        }

                        val bestOffersSize: Int = readInt()
                        var bestOffers = listOf<InsuranceOfferRanking>()
                        repeat(bestOffersSize) {
                            val offer = parcelableCreator<InsuranceOfferRanking>().createFromParcel(this)
                            bestOffers = bestOffers.plus(offer)
                        }

                        val vehicleData: VehicleData = VehicleData.CREATOR.createFromParcel(this)

                        // valueOf throws IllegalArgumentException when the name matches no
                        // constant, and !! throws when the string is null.
                        val view: OfferKind = OfferKind.valueOf(readString()!!)
                        val isRenewTime: Boolean = readInt() != 0
                        val offlineOnline: SalesChannel = SalesChannel.valueOf(readString()!!)

                        return@with InsurancePolicyWithOffers(
                            policy = policy,
                            sameInsurerOffers = sameInsurerOffers,
                            bestOffers = bestOffers,
                            vehicleData = vehicleData,
                            view = view,
                            isRenewTime = isRenewTime,
                            offlineOnline = offlineOnline
                        )
                    }
                }

                override fun newArray(size: Int): Array<InsurancePolicyWithOffers?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
