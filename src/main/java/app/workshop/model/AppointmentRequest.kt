/*
 * Flattens an AppointmentDraft into a serializable body whose JSON keys come from the
 * SerializedName annotations. The brand is converted through toViewData.
 */
package app.workshop.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class AppointmentRequest(
        appointment: AppointmentDraft
): Serializable {
    /**
     * Each field is read from the draft once, when this object is constructed.
     */
    @SerializedName("carBrand")
    var brand = appointment.brand.toViewData()
    @SerializedName("carModel")
    var model = appointment.model
    @SerializedName("carProdYear")
    var prodYear = appointment.vehicleId
    @SerializedName("faultDesc")
    var faultDesc = appointment.licensePlate
    @SerializedName("name")
    var name = appointment.name
    @SerializedName("phoneNumber")
    var phoneNumber = appointment.address
}
