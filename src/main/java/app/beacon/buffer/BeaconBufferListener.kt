/*
 * Suspend callbacks BeaconBuffer calls: dumpBuffers for forced dumps, saveBuffers for timed ones,
 * storeBuffers otherwise.
 */
package app.beacon.buffer

import me.ixnobex.sdk.data.model.IBeacon

interface BeaconBufferListener {
    suspend fun dumpBuffers(tempBuffer: List<IBeacon>, tempAdvertBuffer: List<IBeacon>)
    suspend fun saveBuffers(models: List<IBeacon>, tempAdvertBuffer: List<IBeacon>)
    suspend fun storeBuffers()
}
