/*
 * Builds VehicleOwner values from other models by position. The vehicle model supplies only name
 * and surname, leaving PESEL and post code null.
 */
package app.analytics.model

import app.dashboard.profile.CarDetails
import app.gps.model.PersonalData
import pl.lorletix.libraries.network.model.dashboard.vehicle.VehicleModel

fun VehicleModel.ownerFromVehicle() = VehicleOwner(name, surname, null, null)

fun PersonalData.ownerFromRecord() = VehicleOwner(names, surname, pesel, postalCode)

fun CarDetails.ownerFromOffer() = VehicleOwner(transmission, driveType, country, fuelType)
