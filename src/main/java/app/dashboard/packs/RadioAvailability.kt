/*
 * Radio pack availability: a single Boolean mapped from the JSON key "isAvailable" and exposed
 * read-only.
 */
package app.dashboard.packs

import app.action.model.Availability
import com.google.gson.annotations.SerializedName

class RadioAvailability(
        @SerializedName("isAvailable") private val available: Boolean) : Availability {

    override val isAvailable get() = available

}
