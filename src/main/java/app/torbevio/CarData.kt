/*
 * Serializable value holder for one car's identity, registration, insertion time, change
 * eligibility and active flag.
 */
package app.torbevio

import java.io.Serializable

data class CarData(
    val carId: Long,
    val carBrand: String,
    val carModel: String,
    val vehicleCountry: String,
    val vehicleRegistration: String,
    val insertTime: Long,
    val canChange: Boolean,
    val nextChangeDate: Long,
    val active: Boolean
) : Serializable
