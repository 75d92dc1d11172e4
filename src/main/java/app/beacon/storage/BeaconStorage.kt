/*
 * Declares adding, updating and reading back stored beacons, optionally deleting what is read.
 */
package app.beacon.storage

import me.ixnobex.sdk.data.model.IBeacon

interface BeaconStorage<K : IBeacon> {
    fun addBeacons(beaconList: List<K>)
    fun updateBeacons(beaconList: List<K>)
    suspend fun getBeaconList(delete: Boolean): List<K>
}
