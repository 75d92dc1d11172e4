/*
 * Describes a photo by id, user id and URL, serialized by Gson through exposed fields and by Java
 * serialization; toString labels it Photos.
 */
package app.charging.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Photo(
        @SerializedName("id") @Expose val id: Long,
        @SerializedName("userId") @Expose val userId: Long,
        @SerializedName("url") @Expose val url: String
) : Serializable {
    override fun toString(): String {
        return "Photos(id=$id, userId=$userId, url=$url)"
    }
}
