@file:JvmName("VehicleIdentityKt")

package app.analytics.model

import app.dashboard.profile.CarDetails
import pl.lorletix.libraries.network.model.dashboard.vehicle.VehicleModel
import pl.lorletix.libraries.network.model.kiosk.v2.VehicleData

// Falls back to the given id and registration number when no vehicle in the list matches the id.
fun List<VehicleModel>.identityOf(id: Long, regNr: String? = null): VehicleIdentity {
    // With duplicate ids the first vehicle in list order wins; an empty list always takes the
    // fallback.
    val vehicle = firstOrNull { id == it.vehicleId }
    return when (vehicle) {
        null -> VehicleIdentity(id, regNr)
        else -> vehicle.identityFromVehicle()
    }
}

fun VehicleModel.identityFromVehicle() = VehicleIdentity(vehicleId,registrationNumber)

fun VehicleData.identityFromVehicleData() = VehicleIdentity(id, regNumber)

/**
 * Offers carry no vehicle id, so id is always null here.
 */
fun CarDetails.identityFromOffer() = VehicleIdentity(null, category)
