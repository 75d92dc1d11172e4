/*
 * Gson maps the "isAvailable" and "name" JSON fields. isAvailable exposes the flag through the
 * Availability contract.
 */
package app.ykey2

import app.action.model.Availability
import com.google.gson.annotations.SerializedName

class YkeyAuthorization(
        @SerializedName("isAvailable") private val available: Boolean,
        @SerializedName("name") private val name: String) : Availability {

    fun getName() = name

    override val isAvailable get() = available
}
