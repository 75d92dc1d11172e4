/*
 * Holds a notification's message, color and link, each an optional string read from keys m, c and
 * l.
 */
package app.dashboard.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class MobileNotification(
    @SerializedName("m")
    var message: String?,
    @SerializedName("c")
    var color: String?,
    @SerializedName("l")
    var link: String?
) : Serializable {
    /**
     * Wraps each field in single quotes, so a null field prints as null inside the quotes.
     */
    override fun toString(): String {
        return "MobileNotification{" +
                "message='" + message + '\''.toString() +
                ", color='" + color + '\''.toString() +
                ", link='" + link + '\''.toString() +
                '}'.toString()
    }
}
