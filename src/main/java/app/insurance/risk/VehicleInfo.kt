/*
 * Converts vehicle details to and from a Messages4.Bundle2 by splitting them across two nested
 * messages. A Header holds the brand, model, technical figures and fuel type. A Stamp holds the
 * VIN, registration number, first registration date and production year. The constructor and
 * toVehicle use the same field pairing in both directions.
 */
package app.insurance.risk

import app.proto.messages.Messages4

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
    constructor(vehicle: Messages4.Bundle2) : this(
            vehicle.first.title,
            vehicle.first.owner,
            vehicle.first.major,
            vehicle.first.minor,
            vehicle.first.patch,
            vehicle.first.build,
            vehicle.first.rev,
            vehicle.first.note,
            vehicle.second.name,
            vehicle.second.label,
            vehicle.second.timestamp,
            vehicle.second.count
    )

    fun toVehicle() = Messages4.Bundle2().also { insuredVehicle ->
        insuredVehicle.first = Messages4.Header().also { header ->
            header.setTitle(brand)
            header.setOwner(model)
            // The Header's numeric fields hold, in order, engine capacity in major, horsepower in
            // minor, seat count in patch, weight in build and total weight in rev.
            header.setMajor(engineCapacity)
            header.setMinor(horsepower)
            header.setPatch(seatCount)
            header.setBuild(weight)
            header.setRev(totalWeight)
            header.setNote(fuelType)
        }

        insuredVehicle.second = Messages4.Stamp().also { stamp ->
            stamp.setName(vin)
            stamp.setLabel(registrationNumber)
            // The Long firstRegistrationDate is passed through unchanged, while the Int
            // productionYear goes to count.
            stamp.setTimestamp(firstRegistrationDate)
            stamp.setCount(productionYear)
        }
    }
}
