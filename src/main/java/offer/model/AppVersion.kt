/*
 * Holds a Gson-mapped, Serializable app version. Its toString returns versionName alone and leaves
 * out versionId.
 */
package offer.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class AppVersion(
    @SerializedName("versionId") val versionId: Int,
    @SerializedName("versionName") val versionName: String
) : Serializable {

    override fun toString(): String = versionName
}
