/*
 * Describes an insurer by company enum, display name and logo URL. It is built from an
 * InsurerProto and carried through a Parcel nested inside InsurancePolicy.
 */
package pl.lorletix.libraries.network.model.kiosk

import android.os.Parcel
import android.os.Parcelable

import shared.core.model.user.data.insurance.InsuranceCompany
import shared.core.proto.api.InsuranceProto

data class Insurer(val company: InsuranceCompany, val name: String, val logoUrl : String): Parcelable {

    /**
     * A company index at or beyond the enum size falls back to the unknown-company constant.
     */
    constructor(protoInsurer: InsuranceProto.InsurerProto) : this(
            company = if (protoInsurer.company < InsuranceCompany.values().size) InsuranceCompany.values()[protoInsurer.company] else InsuranceCompany.UKNOWN_INSURANCE_COMPANY,
            name = protoInsurer.name,
            logoUrl = protoInsurer.logoUrl
    )

    /**
     * Company is restored from its stored ordinal, so the InsuranceCompany constant order must be
     * the same for the writer and the reader. Null strings read back as empty.
     */
    constructor(parcel: Parcel): this(
            company = InsuranceCompany.values()[parcel.readInt()],
            name = parcel.readString() ?: "",
            logoUrl = parcel.readString() ?: ""
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(company.ordinal)
        parcel.writeString(name)
        parcel.writeString(logoUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Insurer> {
        override fun createFromParcel(parcel: Parcel): Insurer {
            return Insurer(parcel)
        }

        override fun newArray(size: Int): Array<Insurer?> {
            return arrayOfNulls(size)
        }
    }

}
