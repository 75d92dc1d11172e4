/*
 * Pairs an InsuranceOffer with the vehicle and policy details needed for a renewal, built from a
 * proto or a Parcel. As a plain class rather than a data class, it compares by reference. The
 * offer is nested as its own Parcelable, and fields must be read in the same order writeToParcel
 * writes them.
 */
package pl.lorletix.libraries.network.model.kiosk

import android.os.Parcel
import android.os.Parcelable
import app.common.proto.insurance.InsuranceProto

/**
 * Wrapper for insurance offer with additional renewal info
 */
class RenewalInsuranceOffer(
    /**
     * Insurance offer details
     */
    val offer: InsuranceOffer,

    /**
     * Vehicle name
     */
    val vehicleName: String,

    /**
     * Vehicle registration number
     */
    val vehicleRegNumber: String,

    /**
     * Policy number
     */
    val policyNumber: String,

    /**
     * Policy active to date
     */
    val policyActiveTo: Long,

    /**
     * Vehicle ID to which policy is valid
     */
    val vehicleId: Long,

    /**
     * Flag whether policy is for last year of given package
     */
    val isLastYearPackage: Boolean
) : Parcelable{
    /**
     * Drops the renewal details and wraps only the offer, with a fixed value of 0 as the second
     * argument.
     */
    fun toRanking(): InsuranceOfferRanking {
        return InsuranceOfferRanking(offer, 0)
    }

    /**
     * The boolean flag comes back from a byte, where any nonzero value means true, and null
     * strings become empty.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable<InsuranceOffer>(InsuranceOffer::class.java.classLoader)!!,
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readLong(),
        parcel.readLong(),
        parcel.readByte() != 0.toByte()) {

    }
    /**
     * Each proto string is given an empty-string default, matching how the parcel constructor
     * treats null strings.
     */
    constructor(proto : InsuranceProto.RenewalOfferProto):
            this(InsuranceOffer(proto.offer), proto.vehicleName?:"",
                proto.vehicleRegNumber?:"",
                proto.policyNumber?:"",
                proto.policyActiveTo,
                proto.vehicleId,
                proto.isLastYearPackage)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(offer, flags)
        parcel.writeString(vehicleName)
        parcel.writeString(vehicleRegNumber)
        parcel.writeString(policyNumber)
        parcel.writeLong(policyActiveTo)
        parcel.writeLong(vehicleId)
        parcel.writeByte(if (isLastYearPackage) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RenewalInsuranceOffer> {
        override fun createFromParcel(parcel: Parcel): RenewalInsuranceOffer {
            return RenewalInsuranceOffer(parcel)
        }

        override fun newArray(size: Int): Array<RenewalInsuranceOffer?> {
            return arrayOfNulls(size)
        }
    }
}
