/*
 * Wraps a vehicle id and registration number, carried in a Messages3.TimedValue2 as timestamp and
 * label.
 */
package app.analytics.model

import app.proto.messages.Messages3

class VehicleIdentity(
    val vehicleId: Long?,
    val registrationNumber: String?
) {
    constructor(vehicleEventData: Messages3.TimedValue2?) : this(
        vehicleId = vehicleEventData?.timestamp,
        registrationNumber = vehicleEventData?.label
    )

    fun toEventData(): Messages3.TimedValue2 {
        val proto = Messages3.TimedValue2()
        vehicleId?.let { proto.timestamp = it }
        // A null id leaves timestamp unset, and a null registration is written as "", so it reads
        // back as "" rather than null.
        proto.label = registrationNumber ?: ""
        return proto
    }
}
