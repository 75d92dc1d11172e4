/*
 * Holds a title and url pair built from a Messages4.Document, from a Messages13.Frame whose name
 * and value become title and url, or from a Parcel. It turns back into a Messages4.Document, or is
 * written to a Parcel as two strings with title first.
 */
package pl.lorletix.libraries.network.messages.fentador.model

import android.os.Parcel
import android.os.Parcelable
import app.proto.messages.Messages4
import app.proto.messages2.Messages13
import java.io.Serializable

class Document : Parcelable, Serializable {
    constructor(title: String, url: String) {
        this.title = title
        this.url = url
    }

    val title: String
    val url: String

    /**
     * Reads the two strings in the order writeToParcel writes them, and turns a null string into
     * an empty one.
     */
    constructor(parcel: Parcel) {
        title = parcel.readString() ?: ""
        url = parcel.readString() ?: ""
    }

    constructor(document: Messages4.Document) {
        title = document.title
        url = document.url
    }

    constructor(document: Messages13.Frame) {
        title = document.name
        url = document.value
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(url)
    }

    fun toDocumentMessage(): Messages4.Document {
        val document = Messages4.Document()
        document.setTitle(title)
        document.setUrl(url)
        return document
    }

    private class DocumentCreator : Parcelable.Creator<Document> {
        override fun createFromParcel(parcel: Parcel): Document {
            // Reads title and then url, but a null string from the parcel makes !! throw
            // NullPointerException instead of defaulting to empty.
            return Document(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Document?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Document> = DocumentCreator()
    }


}
