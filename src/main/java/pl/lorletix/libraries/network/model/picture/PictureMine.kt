/*
 * Holds one picture, addressed either by a URL string or by a content Uri, plus delete and rotate
 * flags and a rotation value, and carries it across Android Parcels. Each secondary constructor
 * fills one source and blanks the other. The Parcel constructor reads the fields back in the exact
 * order writeToParcel writes them.
 */
package pl.lorletix.libraries.network.model.picture

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

open class PictureMine(url: String, canDelete: Boolean, canRotate: Boolean, rotation: Int = 0, uri:Uri? =null) :
    Parcelable {
    val url: String
    val canDelete: Boolean
    val canRotate: Boolean
    /**
     * The only mutable field, so rotation can change after the picture is built.
     */
    var rotation: Int = 0
    val uri:Uri?

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
        // Booleans are stored as one byte each: 1 for true, 0 for false.
        dest.writeByte((if (canDelete) 1 else 0).toByte())
        dest.writeByte((if (canRotate) 1 else 0).toByte())
        dest.writeInt(rotation)
        dest.writeParcelable(uri, flags)
    }

    constructor(url: String, canDelete: Boolean = false, canRotate: Boolean = false, rotation: Int = 0) : this(url, canDelete, canRotate, rotation, null)

    constructor(uri: Uri, canDelete: Boolean = false, canRotate: Boolean = false, rotation: Int = 0) : this("", canDelete, canRotate, rotation, uri)

    /**
     * A null string read from the parcel becomes "", and any nonzero byte reads as true.
     */
    constructor(`in`: Parcel) : this(
        `in`.readString() ?: "",
        `in`.readByte().toInt() != 0,
        `in`.readByte().toInt() != 0,
        `in`.readInt(),
        `in`.readParcelable<Uri>(Uri::class.java.getClassLoader())
    )

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PictureMine> = object : Parcelable.Creator<PictureMine> {
            override fun createFromParcel(source: Parcel): PictureMine {
                return PictureMine(source)
            }

            override fun newArray(size: Int): kotlin.Array<PictureMine?> {
                return arrayOfNulls(size)
            }
        }
    }

    init {
        this.url = url
        this.canDelete = canDelete
        this.canRotate = canRotate
        this.rotation = rotation
        this.uri = uri
    }
}
