/*
 * Carries the moto feature's availability flags and exposes them read-only. isAvailable fulfils
 * the Availability interface.
 */
package app.feature.moto

import app.action.model.Availability
import com.google.gson.annotations.SerializedName

class MotoAvailability (
    @SerializedName("isAvailable")
    private val available: Boolean,
    @SerializedName("updateRequired")
    private val updateRequired: Boolean,
    @SerializedName("sellUpdateRequired")
    private val sellUpdateRequired: Boolean,
    @SerializedName("isJalmevioPromo")
    private val jalmevioPromo: Boolean

) : Availability  {
    val isSellUpdateRequired
        get() = sellUpdateRequired
    val isUpdateRequired
        get() = updateRequired

    val isJalmevioPromo
        get() = jalmevioPromo

    override val isAvailable: Boolean
        get() = available

}
