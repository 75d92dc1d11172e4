/*
 * Holds an owner's name, address and identity fields, all nullable and null by default. It is
 * Serializable so it can travel as an intent extra.
 */
package app.feature.addcar

import java.io.Serializable

data class OwnerModel(
    val vehicleId: Long? = null,
    val name: String? = null,
    val surname: String? = null,
    val houseNumber: String? = null,
    val apartmentNumber: String? = null,
    val streetPrefix: String? = null,
    val street: String? = null,
    val pesel: String? = null,
    val postalCode: String? = null,
    val city: String? = null
) : Serializable
