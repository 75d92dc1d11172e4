/*
 * Implements SampleManager by passing each call straight to a SampleDatabase. It adds debug log
 * lines around deletes and inserts.
 */
package app.gps.samples

import app.log2.AppLogger
import app.message.LocationUploadRequest

class DatabaseSampleManager(private val database: SampleDatabase) : SampleManager {

    override fun getFirstSample(): LocationUploadRequest? {
        return database.getFirstSample()
    }

    override fun deleteSample(id: Long) {
        // The count is logged before the delete runs, so it still includes the row about to be
        // removed.
        AppLogger.logDebug("GpsSamplesManager - " + "GPSSamplesDatabaseManager" + " - " + "deleteLastSampleFromDatabase" + " - " + "dbCount " + getSampleCount())
        if (database.deleteSample(id)) {
            // Logged only when deleteSample reports that a row was removed.
            AppLogger.logDebug("GPSdatabasedeleted: $id")
        }
    }

    override fun getSampleCount(): Int = database.size()

    override suspend fun insertSamples(request: LocationUploadRequest): Long? {
        AppLogger.logDebug("GpsSamplesManager - " + "GPSSamplesDatabaseManager" + " - " + "writeSamplesToDatabase:" + request)
        return database.insertSamples(request)
    }
}
