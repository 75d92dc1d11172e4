/*
 * A vehicle-add request that also carries a mileage and a fuel level. Both are nullable and start
 * at 0.
 */
package app.message.vehicle

import app.vehicle.message.AddVehicleRequestMessage

class VehicleEntry(aztec: String, isOwner: Boolean, isMainVehicle: Boolean) :
    AddVehicleRequestMessage(aztec, isOwner, isMainVehicle) {

    override val aztec: String = aztec
    override val isOwner: Boolean = isOwner

    var mileage: Int? = 0
    var fuelLevel: Int? = 0
}
