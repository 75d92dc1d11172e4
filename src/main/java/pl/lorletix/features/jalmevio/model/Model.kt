/*
 * Holds a model id and name for Gson and Android parcels, and treats id -1 with a blank name as
 * the empty value.
 */
package pl.lorletix.features.jalmevio.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Model(
        @SerializedName("modelId") var modelId: Int,
        @SerializedName("modelName") var modelName: String
) : Serializable, Parcelable {
    /**
     * Arguments are evaluated left to right, so the int is read before the string, matching
     * writeToParcel, and a null name becomes empty.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString() ?: "")

    /**
     * Both conditions must hold, so Model(-1, "A") is not empty.
     */
    fun isEmpty(): Boolean = this.modelId == -1 && this.modelName.isBlank()

    override fun toString() = this.modelName

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(modelId)
        parcel.writeString(modelName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Model> {
        override fun createFromParcel(parcel: Parcel): Model {
            return Model(
                parcel
            )
        }

        override fun newArray(size: Int): Array<Model?> {
            return arrayOfNulls(size)
        }

        fun createEmpty() = Model(-1, "")
    }
}
