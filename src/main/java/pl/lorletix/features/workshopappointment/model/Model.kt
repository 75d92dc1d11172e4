/*
 * Car model with id and name, the leaf of a brand's model list; writeToParcel and the parcel
 * constructor handle id then name in the same order, and a null name read back becomes empty.
 */
package pl.lorletix.features.workshopappointment.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Model(
  @SerializedName("id")
  val modelId: Long,
  @SerializedName("name")
  val modelName: String
): Serializable, Parcelable {

  /**
   * Matches only empty(): id -1 and a blank name.
   */
  val isPlaceholder: Boolean
    get() = modelId == -1L && modelName.isBlank()

  constructor(parcel: Parcel) : this(
    parcel.readLong(),
    parcel.readString() ?: ""
  )

  override fun toString() = modelName

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeLong(modelId)
    parcel.writeString(modelName)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<Model> {
    override fun createFromParcel(parcel: Parcel) = Model(parcel)
    override fun newArray(size: Int): Array<Model?> = arrayOfNulls(size)
    fun empty() = Model(-1, "")
  }
}
