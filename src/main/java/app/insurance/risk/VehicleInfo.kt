package app.insurance.risk

import app.proto.messages.Messages

class VehicleInfo(
        val brand: String,

        val model: String,

        val engineCapacity: Int,

        val horsepower: Int,

        val seatCount: Int,

        val weight: Int,

        val totalWeight: Int,

        val fuelType: String,

        val vin: String,

        val registrationNumber: String,

        val firstRegistrationDate: Long,

        val productionYear: Int
) {
    /**
     * configuration's major, minor, patch, build and rev carry engine capacity, horsepower, seats,
     * weight and total weight; identity's timestamp is the first registration date and count the
     * production year.
     */
    constructor(vehicle: Messages.Bundle2) : this(
            vehicle.configuration.brand,
            vehicle.configuration.model,
            vehicle.configuration.major,
            vehicle.configuration.minor,
            vehicle.configuration.patch,
            vehicle.configuration.build,
            vehicle.configuration.rev,
            vehicle.configuration.fuelType,
            vehicle.identity.vin,
            vehicle.identity.registrationNumber,
            vehicle.identity.timestamp,
            vehicle.identity.count
    )

    /**
     * Writes fresh Header and Stamp objects using the same field mapping as the constructor.
     */
    fun toVehicle() = Messages.Bundle2().also { insuredVehicle ->
        insuredVehicle.configuration = Messages.Header().also { header ->
            header.brand = brand
            header.model = model
            header.major = engineCapacity
            header.minor = horsepower
            header.patch = seatCount
            header.build = weight
            header.rev = totalWeight
            header.fuelType = fuelType
        }

        insuredVehicle.identity = Messages.Stamp().also { stamp ->
            stamp.vin = vin
            stamp.registrationNumber = registrationNumber
            stamp.timestamp = firstRegistrationDate
            stamp.count = productionYear
        }
    }
}
