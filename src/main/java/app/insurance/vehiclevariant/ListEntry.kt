/*
 * One variant list row; each public constructor fixes the type, so headers carry only text and
 * items only a vehicle.
 */
package app.insurance.vehiclevariant

import app.insurance.model.form.VehicleDetails

internal class ListEntry private constructor(
    val type: EntryType,
    val headerText: String?,
    val vehicle: VehicleDetails?
) {

    constructor(headerText: String) : this(EntryType.HEADER, headerText, null)

    constructor(vehicle: VehicleDetails) : this(EntryType.ITEM, null, vehicle)
}
