/*
 * Availability whose flag Gson maps from the isAvailable JSON key; isAvailable returns it
 * unchanged.
 */
package app.peltetia

import app.action.model.Availability
import com.google.gson.annotations.SerializedName

class SolrorenAvailability(
        @SerializedName("isAvailable") private val available: Boolean
) : Availability {

    override val isAvailable: Boolean get() {
        return available
    }

}
