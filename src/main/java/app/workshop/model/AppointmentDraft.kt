/*
 * Holds the user's in-progress appointment choices, with -1 ids and empty strings as unset
 * defaults, and turns them into the message used to request an appointment.
 */
package app.workshop.model

import app.network.messages.poi.MakeAppointmentRequestMessage
import app.poi.model.Brand2
import app.poi.model.Model2
import pl.lorletix.features.workshopappointment.model.Brand
import pl.lorletix.features.workshopappointment.model.Model
import java.io.Serializable

class AppointmentDraft: Serializable {
    var brand: Brand = Brand.empty()
    var model: Model = Model.empty()
    var vehicleId: Int = -1
    var licensePlate: String = ""
    var name: String = ""
    var address: String = ""

    // True while no brand, model and vehicle have been chosen
    fun isEmpty(): Boolean {
        return brand.brandId == -1L && model.modelId == -1L && vehicleId == -1
    }

    /**
     * poiId is supplied by the caller; brand and model are copied into Brand2 and Model2 as id and
     * name pairs.
     */
    fun toRequest(poiId: Long): MakeAppointmentRequestMessage {
        return MakeAppointmentRequestMessage(
            poiId,
            name,
            address,
            Brand2(brand.brandId, brand.brandName),
            Model2(model.modelId, model.modelName),
            vehicleId,
            licensePlate
        )
    }
}
