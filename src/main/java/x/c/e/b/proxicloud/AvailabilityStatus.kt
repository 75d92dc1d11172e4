/*
 * Exposes a Gson-read isAvailable flag through the Availability interface; the internal
 * constructor limits creation to this module.
 */
package x.c.e.b.proxicloud

import com.google.gson.annotations.SerializedName

import app.action.model.Availability

/**
 * Klasa statusu dostępności.
 */
class AvailabilityStatus internal constructor(@SerializedName(value = "isAvailable") private val available: Boolean): Availability {

    override val isAvailable: Boolean
        get() = available
}
