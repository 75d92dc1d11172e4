/*
 * Car brand with its models, read from JSON keys id, name and models and passed between Android
 * components as a Parcel; the parcel constructor reads fields in the exact order writeToParcel
 * writes them.
 */
package pl.lorletix.features.workshopappointment.model

import android.os.Parcel
import android.os.Parcelable
import app.workshop.model.CarBrand
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Brand(
  @SerializedName("id")
  val brandId: Long,
  @SerializedName("name")
  val brandName: String,
  @SerializedName("models")
  var models: List<Model> = arrayListOf()
): Serializable, Parcelable {

  /**
   * True only for the value built by empty(): id -1 with a blank name.
   */
  val isPlaceholder: Boolean
    get() = brandId == -1L && brandName.isBlank()

  constructor(parcel: Parcel) : this(
    parcel.readLong(),
    parcel.readString() ?: ""
  ) {
    // Models are read last because writeToParcel writes them after id and name.
    val list = arrayListOf<Any?>()
    parcel.readList(list, Model::class.java.classLoader)
    // Entries that are not models are dropped
    models = list.map { it as? Model }.filterNotNull().toMutableList()
  }

  internal fun toViewData() = CarBrand(this)
  override fun toString() = brandName

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeLong(brandId)
    parcel.writeString(brandName)
    parcel.writeList(models.toList())
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<Brand> {
    override fun createFromParcel(parcel: Parcel) = Brand(parcel)
    override fun newArray(size: Int): Array<Brand?> = arrayOfNulls(size)
    fun empty() = Brand(-1, "")
  }
}
