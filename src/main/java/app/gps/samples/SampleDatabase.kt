/*
 * Storage contract for queued location upload requests: read one, delete by id, insert, and count
 * the rows.
 */
package app.gps.samples

import app.message.LocationUploadRequest

interface SampleDatabase {
    fun getFirstSample(): LocationUploadRequest?
    fun deleteSample(id: Long): Boolean
    suspend fun insertSamples(request: LocationUploadRequest): Long?
    fun size(): Int
}
