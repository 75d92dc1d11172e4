/*
 * Gson target for the push-message JSON. Both fields are optional, so missing keys stay null.
 */
package app.push.parse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PushPayload(
    @Expose
    @SerializedName("appView")
    val appView: Int? = null,

    @Expose
    @SerializedName("extra")
    val extra: String? = null
)
