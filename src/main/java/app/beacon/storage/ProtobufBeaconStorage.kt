/*
 * Keeps beacons as rows tagged "beac" through the injected DataRepository, each row holding the
 * beacon's serialized bytes and a CRC32 of those bytes. updateBeacons inserts rows stamped with
 * the current time. getBeaconList reads a batch on the IO dispatcher and removes and deletes rows
 * the RowFilter returns. It optionally deletes the remaining rows and parses their bytes back into
 * ExtendedBeacon objects.
 */
package app.beacon.storage

import android.content.Context
import app.beacon.model.ExtendedBeacon
import app.checksum.Crc32Util
import app.data.repository.DataRepository
import app.scanner.filter.ExpiredRowFilter
import app.scanner.filter.RowFilter
import app.storage.model.RawDataModel
import com.google.protobuf.nano.InvalidProtocolBufferNanoException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.ixnobex.sdk.util.Log
import org.koin.java.KoinJavaComponent.inject

class ProtobufBeaconStorage(private val context: Context) : BeaconStorage<ExtendedBeacon> {

    companion object {
        /**
         * Row count requested from dao.getBeacons on each getBeaconList call.
         */
        const val BATCH_SIZE = 50
    }

    private val rowFilter: RowFilter = ExpiredRowFilter()

    private val dao: DataRepository by inject(DataRepository::class.java)

    override fun addBeacons(beaconList: List<ExtendedBeacon>) {
        dao.deleteCollection(ArrayList<RawDataModel>(beaconList.size).apply {
            beaconList.forEach {
                add(RawDataModel("beac", -1, Crc32Util.computeCrc(it.toBytes()), it.toBytes()))
            }
        })
    }

    override fun updateBeacons(beaconList: List<ExtendedBeacon>) {
        // The time is read once before the loop, so every row in this batch carries the same
        // timestamp.
        val currentTime = System.currentTimeMillis()
        dao.insertCollection(ArrayList<RawDataModel>().apply {
            beaconList.forEach {
                // Serialized once so that the CRC and the stored data come from the same bytes.
                val bytes = it.toBytes()
                add(RawDataModel("beac", currentTime, Crc32Util.computeCrc(bytes), bytes))
            }
        })
    }

    override suspend fun getBeaconList(delete: Boolean): List<ExtendedBeacon> =
            withContext(Dispatchers.IO) {
                ArrayList<ExtendedBeacon>().apply {
                    // Copied into a mutable list so filtered rows can be removed before the delete
                    // and parse steps.
                    ArrayList<RawDataModel>(dao.getBeacons(BATCH_SIZE)).apply {
                        val invalidRows = rowFilter.filter(this)
                        if (invalidRows.isNotEmpty()) {
                            // Dropped from the local list first, so rejected rows are neither
                            // deleted a second time by the delete branch nor parsed.
                            removeAll(invalidRows)
                            dao.deleteCollection(invalidRows)
                        }
                        if (delete) {
                            // Deletion happens before parsing, so when delete is true even rows
                            // whose bytes fail to parse are removed from storage.
                            dao.deleteCollection(this)
                        }
                        forEach {
                            try {
                                add(ExtendedBeacon(it.data))
                            } catch (e: InvalidProtocolBufferNanoException) {
                                Log.e(e)
                            }
                        }
                    }
                }
            }
}
