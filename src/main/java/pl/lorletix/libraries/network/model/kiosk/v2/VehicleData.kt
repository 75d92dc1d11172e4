/*
 * Describes a vehicle by id, brand, model, registration number and production year. It moves
 * through a Parcel as one long followed by four strings, which are read back in the same order.
 */
package pl.lorletix.libraries.network.model.kiosk.v2

import android.os.Parcel
import android.os.Parcelable

data class VehicleData(
    val id : Long,
    val brand: String,
    val model: String,
    val regNumber: String,
    val productionYear: String
) : Parcelable {

    /**
     * The no-argument form sets id to 0 and every text field to "unknown", so no string property
     * is left empty.
     */
    constructor() : this(0, "unknown","unknown","unknown","unknown")

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeString(brand)
        out.writeString(model)
        out.writeString(regNumber)
        out.writeString(productionYear)
    }

    companion object {
        @JvmField
        val CREATOR : Parcelable.Creator<VehicleData> = VehicleDataCreator()
        private class VehicleDataCreator : Parcelable.Creator<VehicleData> {
            // Each string is forced non-null with !!, so a parcel holding a null string throws
            // NullPointerException here.
            override fun createFromParcel(parcel: Parcel) = VehicleData(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )

            override fun newArray(size: Int): Array<VehicleData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
