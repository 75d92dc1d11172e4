/*
 * Keeps locally stored raw records in two DAOs and runs every database call on the IO dispatcher.
 * Reads are suspend functions that return their result through withContext. Inserts, replaces and
 * deletes are launched in GlobalScope and return the Job without waiting for it, so a read right
 * after a write sees that write only if the caller joins the Job first. Beacon records and the two
 * UUID lists sit in RawDataDao under type strings. Wifi samples sit in RawDataUniqueHashDao, which
 * also backs an hourly sample cap and a seven-day cleanup.
 */
package app.data.repository

import app.log.store.dao.RawDataDao
import app.log.store.dao.RawDataUniqueHashDao
import app.net.request.BeaconsResponse
import app.net.request.PartnersBeaconsResponse
import app.storage.model.RawDataModel
import app.storage.model.RawDataUniqueHashModel
import com.google.protobuf.nano.InvalidProtocolBufferNanoException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.ixnobex.sdk.util.Log
import java.util.concurrent.TimeUnit

/**
 * Central data repository.
 */
class DataRepository(val localStorage: RawDataDao,
                     val rawDataUniqueHashDao: RawDataUniqueHashDao) {

    suspend fun getBeacons(limit: Int? = null): MutableList<RawDataModel> =
        withContext(Dispatchers.IO) {
            // A non-null limit picks the limited query, and null returns every "beac" record.
            return@withContext limit?.let {
                localStorage.getByTypeLimited("beac", limit).toMutableList()
            } ?: return@withContext localStorage.getByType("beac").toMutableList()
        }

    fun insert(rawDataModel: RawDataModel) = GlobalScope.launch(Dispatchers.IO) {
        localStorage.insert(rawDataModel)
    }

    fun insertCollection(rawDataModels: List<RawDataModel>) =
            GlobalScope.launch(Dispatchers.IO) {
                localStorage.insertAll(rawDataModels)
            }

    fun deleteCollection(rawDataModels: List<RawDataModel>) =
            GlobalScope.launch(Dispatchers.IO) {
                // Rows are matched only by each model's hash, so the models' other fields play no
                // part in the delete.
                localStorage.deleteByHashes(rawDataModels.map { it.hash })
            }

    fun replace(rawDataModel: RawDataModel) = GlobalScope.launch(Dispatchers.IO) {
        localStorage.save(rawDataModel)
    }

    /**
     * Takes the first "a_uuids" record and parses its data as a BeaconsResponse. It returns null
     * when there is no record or no data, or when parsing throws, and it logs the parse error.
     */
    suspend fun getAdvertsUUIDS(): BeaconsResponse? = withContext(Dispatchers.IO) {
        localStorage.getFirstByType("a_uuids")?.data?.let {
            val response = BeaconsResponse()
            try {
                response.parseFrom(it)
                response
            } catch (e: InvalidProtocolBufferNanoException) {
                Log.e(e)
                null
            }
        }
    }

    /**
     * Works like getAdvertsUUIDS, but reads the "p_uuids" record into a PartnersBeaconsResponse.
     */
    suspend fun getPartnersUUIDS(): PartnersBeaconsResponse? = withContext(Dispatchers.IO) {
        localStorage.getFirstByType("p_uuids")?.let {
            val response = PartnersBeaconsResponse()
            try {
                response.parseFrom(it.data)
                response
            } catch (e: InvalidProtocolBufferNanoException) {
                Log.e(e)
                null
            }
        }
    }

    suspend fun getWifiSamples(limit: Int? = null): List<RawDataUniqueHashModel> =
            withContext(Dispatchers.IO) {
                return@withContext limit?.let {
                    rawDataUniqueHashDao.getByTypeLimited("wif", limit)
                } ?: return@withContext rawDataUniqueHashDao.getByType("wif")
            }

    fun insertUniqueHashData(rawData: RawDataUniqueHashModel) = GlobalScope.launch(Dispatchers.IO) {
        rawDataUniqueHashDao.insert(rawData)
    }

    suspend fun hourlyLimitAvailable(): Boolean = withContext(Dispatchers.IO) {
        // Counts unique-hash samples from the last hour, measured back from now.
        val samplesCount = rawDataUniqueHashDao.countSince(System.currentTimeMillis() - TimeUnit.HOURS.toMillis(1))
        Log.d("WifiService hourlyLimitAvailable samplesCount$samplesCount")
        // The check is <=, so with exactly 50 samples it still returns true and one more may be
        // added.
        return@withContext samplesCount <= 50
    }

    fun removeOldWifiSamples() = GlobalScope.launch(Dispatchers.IO) {
        // Samples older than seven days before now are removed.
        val ts = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(7)
        rawDataUniqueHashDao.deleteOlderThan(ts)
    }

    fun deleteUniqueHashCollection(rawDataModels: List<RawDataUniqueHashModel>) =
            GlobalScope.launch(Dispatchers.IO) {
                rawDataUniqueHashDao.deleteByHashes(rawDataModels.map { it.hash })
            }
}
