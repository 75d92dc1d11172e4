/*
 * Stores and queries saved geocodes through a Room DAO supplied by each subclass, turning every
 * WaypointsGeocode into a PlaceRecord and then into the subclass's record type before writing.
 * Stored entries are identified by their coordinates together with their waypoint list, so
 * contains and deleteItem both key on that pair. Most writes end with
 * BackupSyncControl.requestBackupSync. Worker-thread methods run the DAO synchronously, while
 * replaceAllAsync and swap move DAO work to the IO dispatcher themselves.
 */
package app.geocode.db

import app.device.AppEnvironment
import app.device.Clock2 as Clock
import app.geocode2.BackupSyncControl
import androidx.annotation.WorkerThread
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pl.lorletix.libraries.geocode.WaypointsGeocode
import pl.lorletix.libraries.geocode.room.GeocodeRoomDatabase
import pl.lorletix.libraries.network.model.Coordinates
import pl.lorletix.libraries.utils.kotlin.removePolishDiacritics

abstract class AbstractGeocodeManager<T : PlaceRecord> : GeocodeManager {

    /**
     * Created on first access by the subclass's createDao, so no database work happens until a
     * method first touches it.
     */
    val dao: GeocodeDao<T> by lazy {
        createDao(GeocodeRoomDatabase.getDatabase(AppEnvironment.context))
    }

    @WorkerThread
    override fun replaceAll(items: List<WaypointsGeocode>) {
        @Suppress("RECEIVER_NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
        val geocodesToInsert = items.filter { ! contains(it) }
        @Suppress("RECEIVER_NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
        val geocodesToReplace = items.filter { contains(it) }

        dao.replace(geocodesToInsert.map { item -> fromPlaceRecord(item.toPlaceRecord()) })

        dao.insert(geocodesToReplace.map { item -> fromPlaceRecord(item.toPlaceRecord()) })
    }

    @WorkerThread
    override fun insertAll(items: List<WaypointsGeocode>) {
        @Suppress("RECEIVER_NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
        val geocodesToInsert = items.filter { ! contains(it) }
        @Suppress("RECEIVER_NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
        val geocodesToReplace = items.filter { contains(it) }

        for (item in geocodesToInsert) {
            item.setId(Clock.getServerTime())
        }

        dao.replace(geocodesToInsert.map { item -> fromPlaceRecord(item.toPlaceRecord()) })

        // Entries already stored are removed and stored again under a fresh id
        for (item in geocodesToReplace) {
            // deleteItem also requests a backup sync for each entry, on top of the one at the end.
            deleteItem(item)
        }

        for (item in geocodesToReplace) {
            item.setId(Clock.getServerTime())
        }

        dao.replace(geocodesToReplace.map { item -> fromPlaceRecord(item.toPlaceRecord()) })

        BackupSyncControl.requestBackupSync()
    }

    override suspend fun replaceAllAsync(newData: List<WaypointsGeocode>)  = withContext(Dispatchers.IO) {
        dao.insert(newData.map { item -> fromPlaceRecord(item.toPlaceRecord()) })
    }

    @WorkerThread
    override fun getAll(): List<WaypointsGeocode>
        {
            // Records with a blank display name are dropped, so the result can hold fewer entries
            // than the DAO returns.
            return dao.getAll().map { record -> record.toWaypointsGeocode() }.filter { geocode -> geocode.getDisplayName().isNotBlank() }
        }

    @WorkerThread
    override fun getWhere(name: String): List<WaypointsGeocode> {
        // Matching ignores case and Polish diacritics and looks for the query as a substring of
        // any of the four fields; for example Warsaw matches a name of WARSAW Central, and an
        // empty query matches every entry getAll returns.
        return getAll().filter { geocode ->
            val lowerCase = name.removePolishDiacritics().lowercase()

            val bag = listOf(
                geocode.shortName,
                geocode.title,
                geocode.name,
                geocode.fullAddress
            ).map {
                it.removePolishDiacritics().lowercase()
            }

            bag.any { text -> text.contains(lowerCase) }
        }
    }

    @WorkerThread
    override fun deleteItem(item: WaypointsGeocode) {
        // location must be set, otherwise the !! throws before anything is deleted.
        val coordinates = Coordinates(item.location!!.latitude, item.location!!.longitude)
        dao.deleteByCoords(coordinates, item.wayPoints)
        BackupSyncControl.requestBackupSync()
    }

    @WorkerThread
    override fun deleteAll(items: List<WaypointsGeocode>) {
        dao.delete(items.map { item -> fromPlaceRecord(item.toPlaceRecord()) })
        BackupSyncControl.requestBackupSync()
    }

    @WorkerThread
    override fun contains(item: WaypointsGeocode): Boolean {
        // True when at least one row has the same coordinates and the same waypoint list.
        return dao.countByCoords(Coordinates(item.location!!.latitude, item.location!!.longitude), item.wayPoints) > 0
    }

    suspend fun swap(pair: Pair<WaypointsGeocode, WaypointsGeocode>) {
        // Both timestamps are read before either setId call, so each item ends up with the other's
        // original value; both are then written back with insert.
        val first = pair.first.timestamp
        val second = pair.second.timestamp

        pair.first.setId(second)
        pair.second.setId(first)

        withContext(Dispatchers.IO) {
            dao.insert(pair.toList().map { item -> fromPlaceRecord(item.toPlaceRecord()) })
        }

        BackupSyncControl.requestBackupSync()
    }

    abstract fun createDao(database: GeocodeRoomDatabase): GeocodeDao<T>

    abstract fun fromPlaceRecord(item: PlaceRecord): T
}
