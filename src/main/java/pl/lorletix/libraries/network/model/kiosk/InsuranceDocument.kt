/*
 * Parcelable document link with a title, a url and an optional insurer, built from the same
 * DocumentProto as DocumentData but without a type. Unlike DocumentData it is a plain class, so
 * equality is by identity.
 */
package pl.lorletix.libraries.network.model.kiosk

import android.os.Parcel
import android.os.Parcelable
import app.core.proto.insurance.InsuranceProto

class InsuranceDocument(
        val title: String,
        val url: String,
        val insurer: Insurer?
) : Parcelable {

    constructor(proto: InsuranceProto.DocumentProto) : this(
            proto.name,
            proto.url,
            proto.insurer?.takeIf {
                it.hasId() && proto.insurer.hasName()
            }?.let {
                Insurer(it)
            }
    )

    constructor(parcel: Parcel) : this(
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readParcelable<Insurer?>(Insurer::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(url)
        // Written as a nullable parcelable so a missing insurer round-trips as null.
        parcel.writeParcelable(insurer, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InsuranceDocument> {
        override fun createFromParcel(parcel: Parcel) = InsuranceDocument(parcel)
        override fun newArray(size: Int) = arrayOfNulls<InsuranceDocument>(size)
    }
}
