/*
 * Popup data for a kiosk dialog: title, body text, button label and attachments, made Parcelable
 * so it can travel between Android components. The parcel constructor reads fields in the order
 * writeToParcel writes them, and a null string or list read back becomes empty.
 */
package pl.lorletix.libraries.network.model.kiosk

import android.os.Parcel
import android.os.Parcelable

data class Popup(val title : String, val contentText : String, val buttonText : String, val attachments : List<PopupAttachment>) : Parcelable{

    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.createTypedArrayList(PopupAttachment.CREATOR) ?: emptyList()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(contentText)
        parcel.writeString(buttonText)
        parcel.writeTypedList(attachments)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Popup> {
        override fun createFromParcel(parcel: Parcel): Popup {
            return Popup(parcel)
        }

        override fun newArray(size: Int): Array<Popup?> {
            return arrayOfNulls(size)
        }
    }
}
