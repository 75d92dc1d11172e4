/*
 * Contract for managing queued location samples; unlike SampleDatabase, deleteSample here returns
 * no result.
 */
package app.gps.samples

import app.message.LocationUploadRequest

interface SampleManager {
    fun getFirstSample(): LocationUploadRequest?
    fun deleteSample(id: Long)
    fun getSampleCount(): Int
    suspend fun insertSamples(request: LocationUploadRequest): Long?
}
