/*
 * Holds one wash code as mapped from a GenerateWashCodeResponse sample; Serializable lets the
 * whole record travel wherever Java serialization is used.
 */
package app.torbevio

import java.io.Serializable

data class WashCodeData(
    val washCodeId: Long,
    val carWashName: String,
    val carId: Long,
    val washDate: Long,
    val washCodeWalidTime: Long,
    val multiCodeUuid: Long,
    val multiCodeText: String,
    val invoiceId: Long,
    val latitude: Float,
    val longitude: Float,
    val telephone: String,
    val carBrand: String,
    val carModel: String,
    val vehicleCountry: String,
    val vehicleRegistration: String
) : Serializable
