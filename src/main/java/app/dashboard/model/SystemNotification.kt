/*
 * Holds a system notification's message, color and link, each a nullable string that Gson fills
 * from JSON keys m, c and l.
 */
package app.dashboard.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class SystemNotification(

    @SerializedName("m") var message: String?,
    @SerializedName("c") var color: String?,
    @SerializedName("l") var link: String?

) : Serializable {
    /**
     * Each value is wrapped in single quotes, and a null value prints as the text null.
     */
    override fun toString(): String {
        return "SystemNotification{" +
                "message='" + message + '\''.toString() +
                ", color='" + color + '\''.toString() +
                ", link='" + link + '\''.toString() +
                '}'.toString()
    }

}
