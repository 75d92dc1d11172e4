package app.beacon.buffer

import app.beacon.model.BeaconBatch
import app.config.AppConfig
import app.controller.AppStateMonitor
import app.data.repository.LogRepository
import app.storage.log.LogType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import me.ixnobex.sdk.data.model.IBeacon
import me.ixnobex.sdk.util.Log
import org.koin.java.KoinJavaComponent.inject
import java.util.concurrent.TimeUnit

/**
 * This class is responsible for buffering beacons depending on prepared conditions
 * @property bufferListener interface responsible for notifing dumping/storing of beacons
 */
class BeaconBuffer(private val bufferListener: BeaconBufferListener) {

    /**
     * Time of the last dump forced by advert beacons. Zero means none yet, so the first advert
     * batch counts as overdue.
     */
    private var lastAdvertDumpTimeMillis: Long = 0

    /**
     * Keyed by MAC address: a beacon seen again replaces the earlier entry, so size counts
     * distinct devices.
     */
    private var buffer: HashMap<String, IBeacon> = HashMap()
    private var advertBuffer: HashMap<String, IBeacon> = HashMap()
    /**
     * Zero makes the first put always due, because minutes since the epoch exceed any limit.
     */
    private var lastDumpTimeMillis: Long = 0

    /**
     * Count every beacon passed to put, duplicates included, so they can exceed the buffer sizes.
     */
    private var beaconCounter = 0
    private var advertBeaconCounter = 0

    private var coroutineScope: CoroutineScope? = null

    private val logger: LogRepository by inject(LogRepository::class.java)
    private val batteryModeCondition: AppStateMonitor by inject(AppStateMonitor::class.java)


    private companion object {
        private const val MAX_BUFFER_SIZE = 500
    }

    /**
     * Returns all beacons from buffer and clears out buffer
     */
    fun takeBeacons(): List<IBeacon> {
        // The buffered values are copied into a new list before clearing, so the caller's list is
        // not emptied by the clear.
        val beacons = mutableListOf<IBeacon>()
        beacons.addAll(buffer.values)
        buffer.clear()
        beaconCounter = 0
        return beacons
    }

    /**
     * Returns all advert beacons from buffer and clears out the advert buffer
     */
    fun takeAdvertBeacons(): List<IBeacon> {
        val advertBeacons = mutableListOf<IBeacon>()
        advertBeacons.addAll(advertBuffer.values)
        advertBuffer.clear()
        advertBeaconCounter = 0
        return advertBeacons
    }

    /**
     * Puts beacons to buffer
     * @param models beacons for storing
     * @param advertBeacons advert beacons
     */
    fun put(models: List<IBeacon>, advertBeacons: BeaconBatch) {
        // Does nothing while no scope is set, that is before init or after init(null).
        coroutineScope?.launch {
            beaconCounter += models.size
            advertBeaconCounter += advertBeacons.beacons.size
            Log.d("BeaconBuffer put() beaconSize ${models.size} beaconCounter $beaconCounter advert beacons size ${advertBeacons.beacons.size} advertBeaconCounter $advertBeaconCounter")
            models.forEach {
                Log.d("BeaconBuffer put() model $it")
                buffer[it.macAddress] = it
            }
            advertBeacons.beacons.forEach {
                advertBuffer[it.macAddress] = it
            }


            // buffer.size is the number of distinct MAC addresses after merging, not the total
            // received.
            logger.insertLog("put beacons ${models.size} advert ${advertBeacons.beacons.size} buffer size ${buffer.size}", LogType.BUFFER)

            val cycleSendTimePeriod = advertBeacons.cycleSendTimePeriod
            if (isDumpDue(cycleSendTimePeriod, advertBeacons.hasBeacons())) {
                logger.insertLog("dump buffer cause time $cycleSendTimePeriod buffer size: ${buffer.size}", LogType.BUFFER)
                // Timed dumps go to saveBuffers. Forced and size dumps go to dumpBuffers.
                dumpAndClearBuffer(false)
            }

            // Buffers can be flushed by both the timed dump and this check, each launched in its
            // own coroutine.
            if (buffer.size >= MAX_BUFFER_SIZE) {
                logger.insertLog("dump buffer cause size exceed $MAX_BUFFER_SIZE " + " ${buffer.size}", LogType.BUFFER)
                dumpAndClearBuffer(true)
            } else
                if (batteryModeCondition.isInBackground() && !batteryModeCondition.isForegroundServiceEnabled()) {
                    logger.insertLog("dump buffer cause security issue -> app is in background and can close at any time by OS ${buffer.size}", LogType.BUFFER)
                    dumpAndClearBuffer(true)
                } else {
                    // Reached only when neither size nor background forces a dump, so the listener
                    // can persist the buffers.
                    bufferListener.storeBuffers()
                }

        }
    }


    /**
     * @return true if buffer should be dumped
     * @param bufferTimeLimit time period in minutes for dumping buffer
     */
    private fun isDumpDue(bufferTimeLimit: Long, advertBeaconsDetected: Boolean): Boolean {
        // Advert beacons seen more than bufferTimeLimit minutes after the last advert dump reset
        // lastDumpTimeMillis. That makes the check below due at once.
        if (advertBeaconsDetected && TimeUnit.MILLISECONDS.toMinutes(System.currentTimeMillis() - lastAdvertDumpTimeMillis) > bufferTimeLimit) {
            lastAdvertDumpTimeMillis = System.currentTimeMillis()
            lastDumpTimeMillis = 0
        }
        // toMinutes truncates, so 119 seconds counts as 1 minute. A limit of 0 makes every put
        // due.
        return TimeUnit.MILLISECONDS.toMinutes(System.currentTimeMillis() - lastDumpTimeMillis) >= bufferTimeLimit
    }

    /**
     * Init buffer. Should be called before buffers are used
     * @param scope coroutine scope used for buffer operations
     */
    fun init(scope: CoroutineScope?) {
        coroutineScope = scope
        // Fresh maps drop anything still buffered. The counters keep their values.
        buffer = HashMap()
        advertBuffer = HashMap()
        logger.insertLog("init", LogType.BUFFER)
    }

    fun forceDump() {
        dumpAndClearBuffer(true)
    }

    /**
     * Hands the buffered beacons to the listener and clears the buffers
     * @param dump if true buffers are dumped, else they are saved
     */
    private fun dumpAndClearBuffer(dump: Boolean) {
        coroutineScope?.launch {
            // Set before the buffers are taken, so the next isDumpDue measures from this dump.
            lastDumpTimeMillis = System.currentTimeMillis()


            val tempBuffer = takeBeacons()
            val tempAdvertBuffer = takeAdvertBeacons()
            Log.d("BeaconBuffer clearBuffer beaconSize ${tempBuffer.size}")

            if (AppConfig.isDebugMode()) {
                tempBuffer.forEach {
                    Log.d("BeaconBuffer filtered beacon $it")
                }
                tempAdvertBuffer.forEach {
                    Log.d("BeaconBuffer filtered advert beacon $it")
                }
            }

            if (dump) {
                bufferListener.dumpBuffers(tempBuffer, tempAdvertBuffer)
            } else {
                bufferListener.saveBuffers(tempBuffer, tempAdvertBuffer)
            }
        }
    }
}
