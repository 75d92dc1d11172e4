/*
 * Event that carries the id of the vehicle whose history should be refreshed.
 */
package app.vehicle.history

import app.marker.ActionMarker

class VehicleEvent(
    val vehicleId: Long
) : ActionMarker
