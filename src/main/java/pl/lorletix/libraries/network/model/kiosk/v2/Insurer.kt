/*
 * Holds an insurer identifier, display name and logo URL, and writes them to a Parcel as three
 * strings in order. CREATOR reads them back in that same order.
 */
package pl.lorletix.libraries.network.model.kiosk.v2

import android.os.Parcel
import android.os.Parcelable

import app.kiosk.mapper.InsurerId

data class Insurer(
    val company: InsurerId,
    val name: String,
    val logoUrl: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // The enum is stored by constant name and restored with valueOf, which throws for a name
        // with no matching constant.
        writeString(company.name)
        writeString(name)
        writeString(logoUrl)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Insurer> = object : Parcelable.Creator<Insurer> {
            override fun createFromParcel(source: Parcel): Insurer = with(source) {
                Insurer(
                    InsurerId.valueOf(readString()!!),
                    readString()!!,
                    readString()!!
                )
            }

            override fun newArray(size: Int): Array<Insurer?> = arrayOfNulls(size)
        }
    }
}
