/*
 * Holds a text with its text and background colours and writes the three strings in declaration
 * order. CREATOR reads them back by position, so swapping two writes would silently swap colours
 * and text.
 */
package pl.lorletix.libraries.network.model.kiosk.v2

import android.os.Parcel
import android.os.Parcelable

data class Label(
    val textColor: String,
    val text: String,
    val backgroundColor: String,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(textColor)
        writeString(text)
        writeString(backgroundColor)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Label> = object : Parcelable.Creator<Label> {
            override fun createFromParcel(source: Parcel): Label = with(source) {
                // Arguments are read in write order; a null string fails the !! check.
                return Label(
                    readString()!!,
                    readString()!!,
                    readString()!!
                )
            }

            override fun newArray(size: Int): Array<Label?> {
                return arrayOfNulls(size)
            }
        }
    }
}
