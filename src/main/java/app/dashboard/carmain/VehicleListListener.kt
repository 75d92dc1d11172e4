/*
 * Callbacks for a vehicle list: picked item and emptiness changes.
 */
package app.dashboard.carmain

import pl.lorletix.libraries.network.model.dashboard.vehicle.VehicleModel

interface VehicleListListener {
    fun onItemSelected(item: VehicleModel)
    fun onDatasetChanged(isEmpty: Boolean)
}
