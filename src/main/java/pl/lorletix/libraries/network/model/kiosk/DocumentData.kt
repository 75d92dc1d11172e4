/*
 * Parcelable document record built from an insurance DocumentProto. The proto constructor converts
 * each field, and writeToParcel and the Parcel constructor must keep the same field order
 * (insurer, name, url, type ordinal) to round-trip.
 */
package pl.lorletix.libraries.network.model.kiosk

import android.os.Parcel
import android.os.Parcelable
import app.kiosk.mapper.DocumentType
import app.core.proto.insurance.InsuranceProto

data class DocumentData(
        val insurer: Insurer,
        val name: String,
        val url: String,
        val documentType: DocumentType
) : Parcelable {

    constructor(proto: InsuranceProto.DocumentProto) : this(
            Insurer(proto.insurer),
            proto.name,
            proto.url,
            if (proto.documentType < DocumentType.values().size) DocumentType.values()[proto.documentType] else DocumentType.OTHER
    )

    constructor(parcel: Parcel) : this(
            parcel.readParcelable<Insurer>(Insurer::class.java.classLoader)!!,
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            DocumentType.values()[parcel.readInt()])

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(insurer, flags)
        parcel.writeString(name)
        parcel.writeString(url)
        // The type is stored by ordinal, so reordering DocumentType changes what earlier parcels
        // decode to.
        parcel.writeInt(documentType.ordinal)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DocumentData> {
        override fun createFromParcel(parcel: Parcel) = DocumentData(parcel)
        override fun newArray(size: Int) = arrayOfNulls<DocumentData>(size)
    }

}
