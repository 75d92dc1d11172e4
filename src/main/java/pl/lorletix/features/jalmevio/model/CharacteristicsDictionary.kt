/*
 * Holds two lists of CharacteristicDto entries, body types and fuel types, which Gson fills from
 * the JSON keys named in the annotations and which can travel through an Android Parcel. Each list
 * is written as a count followed by its entries, body types first, and the creator reads them back
 * in exactly that order, so writeToParcel and createFromParcel must change together.
 */
package pl.lorletix.features.jalmevio.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class CharacteristicsDictionary(
        @SerializedName("bodyTypes") var bodyTypes : ArrayList<CharacteristicDto> = ArrayList(),
        @SerializedName("fuelTypes") var fuelTypes : ArrayList<CharacteristicDto> = ArrayList()
) : Serializable, Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count tells createFromParcel how many entries to read before the fuel-type count
        // starts; an empty list writes just 0.
        parcel.writeInt(bodyTypes.size)
        for (i in bodyTypes){
            i.writeToParcel(parcel,flags)
        }

        parcel.writeInt(fuelTypes.size)
        for (i in fuelTypes){
            i.writeToParcel(parcel,flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CharacteristicsDictionary> {
        override fun createFromParcel(parcel: Parcel): CharacteristicsDictionary {
            val bodyTypes = ArrayList<CharacteristicDto>()
            val fuelTypes = ArrayList<CharacteristicDto>()
            var size = parcel.readInt()
            for (i in 0 until size){
                // parcelableCreator looks up the CREATOR of CharacteristicDto, which reads each
                // entry written by its writeToParcel.
                parcelableCreator<CharacteristicDto>().createFromParcel(parcel).apply {
                    bodyTypes.add(this)
                }
            }
            size = parcel.readInt()
            for (i in 0 until size){
                parcelableCreator<CharacteristicDto>().createFromParcel(parcel).apply {
                    fuelTypes.add(this)
                }
            }
            return CharacteristicsDictionary(
                bodyTypes = bodyTypes,
                fuelTypes = fuelTypes
            )
        }

        override fun newArray(size: Int): Array<CharacteristicsDictionary?> {
            return arrayOfNulls(size)
        }
    }
}
