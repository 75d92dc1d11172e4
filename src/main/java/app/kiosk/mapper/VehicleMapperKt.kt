/*
 * Builds VehicleData from a Metadata message field by field, for example timestamp becomes id and
 * url becomes regNumber.
 */
package app.kiosk.mapper

import app.proto.messages.Messages
import pl.lorletix.libraries.network.model.kiosk.v2.VehicleData

fun Messages.Metadata.toVehicleData(): VehicleData {
    return VehicleData(
        id = timestamp,
        brand = owner,
        model = category,
        regNumber = url,
        productionYear = note,
    )
}
