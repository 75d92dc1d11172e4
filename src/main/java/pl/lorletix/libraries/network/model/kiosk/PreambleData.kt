/*
 * Holds an insurer, preamble text and document type, built from an insurance proto or restored
 * from a Parcel.
 */
package pl.lorletix.libraries.network.model.kiosk

import android.os.Parcel
import android.os.Parcelable
import app.kiosk.mapper.DocumentType
import app.common.proto.insurance.InsuranceProto

data class PreambleData(
    /**
     * Insurer
     */
    val insurer: Insurer,

    /**
     * Preamble content
     */
    val content: String,

    /**
     * Preamble type
     */
    val documentType: DocumentType) : Parcelable{
    /**
     * Reads in writeToParcel's order. The int is used directly as an index into
     * DocumentType.values(), so the enum's order must be the same when writing and reading.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable<Insurer>(Insurer::class.java.classLoader)!!,
        parcel.readString() ?: "",
        DocumentType.values()[parcel.readInt()])
    /**
     * Proto types at or past the enum size fall back to OTHER: if DocumentType had five constants,
     * a value of 7 would map to OTHER.
     */
    constructor(proto : InsuranceProto.PreambleProto):
            this(Insurer(proto.insurer),
                proto.content,
                if (proto.documentType < DocumentType.values().size) DocumentType.values()[proto.documentType] else DocumentType.OTHER)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(insurer, flags)
        parcel.writeString(content)
        parcel.writeInt(documentType.ordinal)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PreambleData> {
        override fun createFromParcel(parcel: Parcel): PreambleData {
            return PreambleData(parcel)
        }

        override fun newArray(size: Int): Array<PreambleData?> {
            return arrayOfNulls(size)
        }
    }
}
