/*
 * Holds a nullable list of user id strings so that it can be passed through an Android Parcel.
 * writeToParcel and the Parcel constructor must write and read the same fields in the same order,
 * which here is just the one string list.
 */
package pl.lorletix.libraries.preferences.prefobjects

import android.os.Parcel
import android.os.Parcelable

class FacebookDownloadedAvatarUserList() : Parcelable {
    var userIds: List<String>? = null

    constructor(parcel: Parcel) : this() {
        userIds = parcel.createStringArrayList()
    }

    constructor(ids: List<String>?) : this() {
        userIds = ids
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(userIds)
    }

    override fun describeContents(): Int {
        return 0
    }

    object AvatarListCreator : Parcelable.Creator<FacebookDownloadedAvatarUserList> {
        override fun createFromParcel(parcel: Parcel): FacebookDownloadedAvatarUserList {
            return FacebookDownloadedAvatarUserList(parcel)
        }

        override fun newArray(size: Int): Array<FacebookDownloadedAvatarUserList?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android looks for it.
         */
        @JvmField
        val CREATOR = AvatarListCreator
    }

}
