/*
 * A named link attached to a Popup, parcelled as two strings. Popup writes these with
 * writeTypedList and rebuilds them through CREATOR. The parcel constructor reads name then url,
 * matching writeToParcel, and turns a null string into an empty one.
 */
package pl.lorletix.libraries.network.model.kiosk

import android.os.Parcel
import android.os.Parcelable

data class PopupAttachment(val name : String, val url : String) : Parcelable{
    constructor(parcel: Parcel) : this(
        parcel.readString()?:"",
        parcel.readString()?:"") {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PopupAttachment> {
        override fun createFromParcel(parcel: Parcel): PopupAttachment {
            return PopupAttachment(parcel)
        }

        override fun newArray(size: Int): Array<PopupAttachment?> {
            return arrayOfNulls(size)
        }
    }

}
