/*
 * Holds an immutable point made of latitude, longitude, altitude and bearing. It uses the
 * ISimpleLocation defaults for geometry and formatting, and it writes and reads these four values
 * over a Parcel in a fixed order.
 */
package pl.lorletix.libraries.events.model

import android.location.Location
import android.os.Parcel
import android.os.Parcelable

class SimpleLocation @JvmOverloads constructor(
        override val latitude: Double,
        override val longitude: Double,
        override val altitude: Double = 0.0,
        override val bearing: Float = 0f
) : ISimpleLocation {

    /**
     * Only latitude and longitude reach the Android Location; altitude and bearing are dropped.
     */
    override fun toAndroidLocation(): Location {
       return super.toAndroidLocation()
    }

    override fun isLike(other: ISimpleLocation?, locPrecision: Double): Boolean {
        return super.isLike(other, locPrecision)
    }

    override fun toCoordinateString(length: Int): String {
        return super.toCoordinateString(length)
    }

    override fun distanceTo(other: ISimpleLocation): Double {
        return super.distanceTo(other)
    }

    override fun distanceInMeters(other: ISimpleLocation): Int {
        return super.distanceInMeters(other)
    }

    override fun destinationPoint(bearing: Double, distance: Double): ISimpleLocation {
        return super.destinationPoint(bearing, distance)
    }

    /**
     * With the default length of 9, a latitude of 52.2296756 prints as 52.229675.
     */
    override fun toString(): String {
        return "SimpleLocation(${toCoordinateString()})"
    }

    /**
     * createFromParcel reads these values back in this same order, so the two must change
     * together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
        parcel.writeDouble(altitude)
        parcel.writeFloat(bearing)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SimpleLocation> {
        override fun createFromParcel(parcel: Parcel): SimpleLocation {
            return SimpleLocation(
                    parcel.readDouble(),
                    parcel.readDouble(),
                    parcel.readDouble(),
                    parcel.readFloat())
        }

        override fun newArray(size: Int): Array<SimpleLocation?> {
            return arrayOfNulls(size)
        }
    }

}
