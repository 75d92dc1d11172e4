/*
 * Statement types become agreement events that all share one required flag, and findVehicle
 * returns the first vehicle whose id matches, or null.
 */
package app.analytics.model

import pl.lorletix.libraries.network.model.bigdata.StatementType
import pl.lorletix.libraries.network.model.dashboard.vehicle.VehicleModel

fun List<StatementType>.toAgreements(required: Boolean): List<AgreementViewEvent> {
    return map { AgreementViewEvent(it.id.toLong(),required,it.name) }
}

fun List<VehicleModel>.findVehicle(id: Long): VehicleModel? {
    return this.firstOrNull { id == it.vehicleId }
}
