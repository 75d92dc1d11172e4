/*
 * Vehicle brand with its models, mapped from JSON by Gson field names and passable as either
 * Serializable or Parcelable. The parcel constructor reads fields in the order writeToParcel
 * writes them: id, name, then the model list, so the two must change together.
 */
package pl.lorletix.features.jalmevio.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Brand(
    @SerializedName("brandId") var brandId: Int,
    @SerializedName("brandName") var brandName: String,
    @SerializedName("models") var models: ArrayList<Model> = ArrayList()
) : Serializable, Parcelable {

    // Matches the placeholder made by createEmpty()
    val isPlaceholder: Boolean
        get() = brandId == -1 && brandName.isBlank()

    /**
     * A null name read from the parcel becomes an empty string.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString() ?: "") {
        // The primary constructor has already made an empty models list, and readList fills it in
        // place.
        parcel.readList(models, Model::class.java.classLoader)
    }

    /**
     * String conversion yields only the brand name.
     */
    override fun toString(): String {
        return brandName
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(brandId)
        parcel.writeString(brandName)
        parcel.writeList(models)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR because Parcelable needs that field to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<Brand> {
        // Placeholder brand without id, name or models
        fun createEmpty(): Brand = Brand(-1, "", arrayListOf())

        override fun createFromParcel(parcel: Parcel): Brand {
            return Brand(parcel)
        }

        override fun newArray(size: Int): Array<Brand?> {
            return arrayOfNulls(size)
        }
    }
}
