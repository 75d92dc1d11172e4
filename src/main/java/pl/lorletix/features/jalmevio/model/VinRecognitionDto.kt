/*
 * Holds vehicle data recognised from a VIN, with Gson key names for JSON and a hand-written
 * Parcelable form for passing between Android components. writeToParcel and
 * CREATOR.createFromParcel must walk the fields in the same order. Each nullable number or enum is
 * preceded by a 1/0 presence flag, while strings are written directly.
 */
package pl.lorletix.features.jalmevio.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import offer.model.BodyType
import offer.model.FuelType2

/**
 * productionYear and vin default to 0 and an empty string only when a caller omits them;
 * createFromParcel always passes every argument, so a null written to the parcel comes back as
 * null.
 */
data class VinRecognitionDto(
        @SerializedName("brandId") var brandId: Int?,
        @SerializedName("brandName") var brandName: String?,

        @SerializedName("modelId") var modelId: Int?,
        @SerializedName("modelName") var modelName: String?,

        @SerializedName("generationId") var generationId: Int?,
        @SerializedName("generationName") var generationName: String?,

        @SerializedName("versionId") var versionId: Int?,
        @SerializedName("versionName") var versionName: String?,

        @SerializedName("bodyType") var bodyType: BodyType?,
        @SerializedName("fuelType") var fuelType: FuelType2?,

        @SerializedName("engineCapacity") var engineCapacity: Int?,

        @SerializedName("enginePowerKM") var enginePowerKM: Int?,
        @SerializedName("enginePowerKW") var enginePowerKW: Int?,

        @SerializedName("productionYear") var productionYear: Int? = 0,
        @SerializedName("vin") var vin: String? = "",
        @SerializedName("licensePlateNumber") var licencePlateNumber: String?,

        @SerializedName("firstRegistration") var firstRegistration: Long?,
        @SerializedName("vehicleTag") var vehicleTag: Int?
) : Serializable, Parcelable {

    companion object CREATOR : Parcelable.Creator<VinRecognitionDto> {
        /**
         * Arguments are read in constructor order, which is also the write order. For a flagged
         * field the flag is read first and the value only when the flag is non-zero: flag 0 for
         * modelId yields null, and the next read is modelName.
         */
        override fun createFromParcel(parcel: Parcel) = VinRecognitionDto(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else BodyType.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) null else FuelType2.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readInt()
        )

        override fun newArray(size: Int): Array<VinRecognitionDto?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * True only when the date is set and the plate has at least one character; a date with a plate
     * of "" still gives false.
     */
    fun hasCompleteRegistration() = firstRegistration != null && !licencePlateNumber.isNullOrEmpty()

    override fun describeContents() = 0

    /**
     * All 18 fields are written in declaration order; adding, removing or reordering one here
     * needs the same change in createFromParcel, or every later read is shifted.
     */
    override fun writeToParcel(dest: Parcel, arg1: Int) {
        // When the value is non-null, 1 is written and then the value; when it is null, only 0 is
        // written, so a null takes one int slot instead of two.
        brandId?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: run {
            dest.writeInt(0)
        }
        // writeString accepts null itself, so string fields need no flag.
        dest.writeString(brandName)

        modelId?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: run {
            dest.writeInt(0)
        }
        dest.writeString(modelName)

        generationId?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: run {
            dest.writeInt(0)
        }
        dest.writeString(generationName)

        versionId?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: run {
            dest.writeInt(0)
        }
        dest.writeString(versionName)

        // Enums are stored by name rather than ordinal and restored with valueOf; a name the enum
        // does not know makes the read throw.
        bodyType?.let {
            dest.writeInt(1)
            dest.writeString(it.name)
        } ?: run {
            dest.writeInt(0)
        }
        fuelType?.let {
            dest.writeInt(1)
            dest.writeString(it.name)
        } ?: run {
            dest.writeInt(0)
        }

        engineCapacity?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: run {
            dest.writeInt(0)
        }

        enginePowerKM?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: run {
            dest.writeInt(0)
        }

        enginePowerKW?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: run {
            dest.writeInt(0)
        }

        productionYear?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: run {
            dest.writeInt(0)
        }
        dest.writeString(vin)
        dest.writeString(licencePlateNumber)

        // The flag is an int but the value uses writeLong, matched by readLong on the read side.
        firstRegistration?.let {
            dest.writeInt(1)
            dest.writeLong(it)
        } ?: run {
            dest.writeInt(0)
        }

        vehicleTag?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: run {
            dest.writeInt(0)
        }
    }
}
