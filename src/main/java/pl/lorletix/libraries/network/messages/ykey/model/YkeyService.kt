/*
 * Carries four strings that describe a service and moves them through a Parcel in the fixed order
 * icon, name, description, url.
 */
package pl.lorletix.libraries.network.messages.ykey.model

import android.os.Parcel
import android.os.Parcelable

data class YkeyService(val icon: String, val name: String, val description: String, val url: String) : Parcelable {

    /**
     * Reads the fields in the same order writeToParcel writes them, and any null string becomes an
     * empty one, so every property is non-null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "") {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(icon)
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<YkeyService> {
        override fun createFromParcel(parcel: Parcel): YkeyService {
            return YkeyService(parcel)
        }

        override fun newArray(size: Int): Array<YkeyService?> {
            return arrayOfNulls(size)
        }
    }
}
