/*
 * Gson-mapped, Serializable contact message. It carries the sender's email, an optional phone
 * number, optional context pairs and a message type.
 */
package offer.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ContactMessage : Serializable {

    /**
     * Holds free-form string key/value pairs sent with the message. It stays null when none are
     * given.
     */
    @SerializedName("context")
    var context: Map<String, String>? = null

    @SerializedName("senderEmail")
    var senderEmail: String = ""

    @SerializedName("senderPhoneNumber")
    var senderPhoneNumber: String? = null

    /**
     * Defaults to NEGOTIATE_THE_PRICE when not set. Each enum constant serializes under its own
     * name.
     */
    @SerializedName("type")
    var type: MessageType = MessageType.NEGOTIATE_THE_PRICE

    enum class MessageType {
        @SerializedName("MORE_PHOTOS")
        MORE_PHOTOS,
        @SerializedName("NEGOTIATE_THE_PRICE")
        NEGOTIATE_THE_PRICE
    }
}
