/*
 * Pairs an insurer with a content string and a document type and writes them to a Parcel in that
 * order. The insurer goes through its own writeToParcel and CREATOR, so its three strings sit
 * inline before the content.
 */
package pl.lorletix.libraries.network.model.kiosk.v2

import android.os.Parcel
import android.os.Parcelable

import app.kiosk.mapper.DocumentType

data class PreambleData(
    val insurer: Insurer,
    val content: String,
    val documentType: DocumentType
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        insurer.writeToParcel(this, flags)
        writeString(content)
        writeString(documentType.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PreambleData> = object : Parcelable.Creator<PreambleData> {
            override fun createFromParcel(source: Parcel): PreambleData = with(source) {
                // source and this are the same parcel here. The insurer must be read first because
                // its strings come before content and the document type name.
                PreambleData(
                    Insurer.CREATOR.createFromParcel(source),
                    readString()!!,
                    DocumentType.valueOf(readString()!!)
                )
            }

            override fun newArray(size: Int): Array<PreambleData?> = arrayOfNulls(size)
        }
    }
}
