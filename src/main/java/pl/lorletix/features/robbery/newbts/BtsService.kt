package pl.lorletix.features.robbery.newbts

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.telephony.CellInfoCdma
import android.telephony.CellInfoGsm
import android.telephony.CellInfoLte
import android.telephony.CellInfoWcdma
import android.telephony.TelephonyManager
import android.telephony.cdma.CdmaCellLocation
import android.telephony.gsm.GsmCellLocation
import androidx.annotation.Keep
import androidx.lifecycle.lifecycleScope
import app.coroutine.lifecycle.timerJob
import app.device.Clock2
import app.events2.LastLocationStore
import app.message.BtsMessage
import app.message.DelayedMsgTypeMessage
import app.network.KotlinNetwork
import app.service2.BaseService
import app.telemetry.cell.BasicData
import app.telemetry.cell.BtsDataModel
import app.telemetry.cell.CdmaCellModel
import app.telemetry.cell.GsmCellModel
import app.telemetry.cell.LteCellModel
import app.telemetry.cell.WcdmaCellModel
import ch.hsr.geohash.GeoHash
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import pl.lorletix.pelnodex.mobi.android.common.services.location.newbts.models.CellLocationModel
import pl.lorletix.pelnodex.mobi.android.common.services.location.newbts.providers.CdmaDataProvider
import pl.lorletix.pelnodex.mobi.android.common.services.location.newbts.providers.GsmDataProvider
import pl.lorletix.pelnodex.mobi.android.common.services.location.newbts.providers.LteDataProvider
import pl.lorletix.pelnodex.mobi.android.common.services.location.newbts.providers.WcdmaDataProvider
import java.util.concurrent.TimeUnit

/**
 * Cell-tower statistics: every minute reads the serving and neighbour cells with the last known
 * position into a BtsDataModel and uploads the stored readings as BtsMessage batches. Started by
 * name from robbery.services.BtsServiceDescriptor.
 */
@Keep
class BtsService(context: Context) : BaseService(context) {

    companion object {
        private const val TAG = "BtsService"
        private val READ_INTERVAL = TimeUnit.MINUTES.toMillis(1)
        private val SEND_INTERVAL = TimeUnit.MINUTES.toMillis(2)
        private const val BATCH_SIZE = 30
        private const val GEOHASH_PRECISION = 12
    }

    private val telephonyManager by lazy { context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager? }
    private val readings = mutableListOf<BtsDataModel>()
    private var job: Job? = null
    private var sending = false
    // 0 at start, so the first reading is uploaded at once.
    private var lastSendTime = 0L

    override fun onCreateAsync() {
        super.onCreateAsync()
        readAndSend()
        job = timerJob(READ_INTERVAL) { handler.runOnLooper { readAndSend() } }
    }

    override fun onDestroyAsync() {
        super.onDestroyAsync()
        job?.cancel()
    }

    override fun provideRequiredPermissionsList(): List<String> = listOf(Manifest.permission.ACCESS_FINE_LOCATION)

    override fun provideUniqueServiceTag(): String = TAG

    private fun readAndSend() {
        readCells()?.let { readings.add(it) }
        sendReadings()
    }

    /**
     * Null without a position or a telephony service: a reading is kept only with its place.
     */
    @SuppressLint("MissingPermission")
    private fun readCells(): BtsDataModel? {
        val tm = telephonyManager ?: return null
        val location = LastLocationStore.bestLocation ?: return null
        val basicData = BasicData().apply {
            timestamp = Clock2.getServerTime()
            latitude = location.latitude
            longitude = location.longitude
            accuracy = location.accuracy
            // m/s to km/h, truncated
            speed = (location.speed * 3.6f).toInt()
            geoHash = GeoHash.geoHashStringWithCharacterPrecision(location.latitude, location.longitude, GEOHASH_PRECISION)
            networkOperatorName = tm.networkOperatorName
            networkOperatorMccMnc = tm.networkOperator
            simOperator = tm.simOperator
            simOperatorName = tm.simOperatorName
            isNetworkRoaming = tm.isNetworkRoaming
            // These need the phone-state permission, which the app does not ask for: -1 / false without it.
            networkType = runCatching { tm.dataNetworkType }.getOrDefault(-1)
            voiceNetworkType = runCatching { tm.voiceNetworkType }.getOrDefault(-1)
            isDataEnabled = runCatching { tm.isDataEnabled }.getOrDefault(false)
        }
        val model = BtsDataModel(basicData)
        val cells = tm.allCellInfo.orEmpty()
        for (info in cells) {
            when (info) {
                is CellInfoGsm -> GsmDataProvider().apply { update(info) }.toModel().let {
                    if (info.isRegistered) model.setGsmModel(it) else model.addNeighborGsm(it)
                }
                is CellInfoWcdma -> WcdmaDataProvider().apply { update(info) }.toModel().let {
                    if (info.isRegistered) model.setWcdmaModel(it) else model.addNeighborWcdma(it)
                }
                is CellInfoLte -> LteDataProvider().apply { update(info) }.toModel().let {
                    if (info.isRegistered) model.setLteModel(it) else model.addNeighborLte(it)
                }
                is CellInfoCdma -> CdmaDataProvider().apply { update(info) }.toModel().let {
                    if (info.isRegistered) model.setCdmaModel(it) else model.addNeighborCdma(it)
                }
            }
        }
        // Devices that list no cell info still give the serving cell's location and the signal strengths.
        if (cells.isEmpty() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val signal = tm.signalStrength?.let { CellLocationModel(it) } ?: return model
            when (val cellLocation = runCatching { tm.cellLocation }.getOrNull()) {
                is GsmCellLocation -> if (basicData.networkType == TelephonyManager.NETWORK_TYPE_LTE) {
                    model.setLteModel(LteDataProvider().apply { updateFromLocation(cellLocation, signal) }.toModel())
                } else {
                    model.setGsmModel(GsmDataProvider().apply { updateFromLocation(cellLocation, signal) }.toModel())
                }
                is CdmaCellLocation -> model.setCdmaModel(CdmaDataProvider().apply { updateFromLocation(cellLocation, signal) }.toModel())
            }
        }
        logger.write("reading $model")
        return model
    }

    /**
     * One batch at a time, at most every SEND_INTERVAL; a batch that does not go through goes back
     * to the front of the stored readings.
     */
    private fun sendReadings() {
        if (sending || readings.isEmpty() || Clock2.getServerTime() - lastSendTime < SEND_INTERVAL) return
        sending = true
        lastSendTime = Clock2.getServerTime()
        val batch = readings.take(BATCH_SIZE)
        readings.subList(0, batch.size).clear()
        val message = BtsMessage().apply {
            setBtsDataList(batch)
            setModel(Build.MODEL)
            setPlatform("Android ${Build.VERSION.RELEASE}")
        }
        lifecycleScope.launch {
            val result = KotlinNetwork.createReceiver(message).send(DelayedMsgTypeMessage::class.java)
            if (result.response == null) {
                logger.write("sending ${batch.size} readings failed")
                readings.addAll(0, batch)
            }
            sending = false
        }
    }

    private fun GsmDataProvider.toModel() = GsmCellModel(arfcn, bsic, cid, lac, mcc, mnc, psc, asuLevel, dbm, level)

    private fun WcdmaDataProvider.toModel() = WcdmaCellModel(cellIdentityWcdmaCid, cellIdentityWcdmaLac, cellIdentityWcdmaMcc,
            cellIdentityWcdmaMnc, cellIdentityWcdmaPsc, cellIdentityWcdmaUarfcn, cellSignalStrengthWcdmaAsuLevel,
            cellSignalStrengthWcdmaDbm, cellSignalStrengthWcdmaLevel)

    private fun LteDataProvider.toModel() = LteCellModel(ci, earfcn, mcc, mnc, pci, tac, asuLevel, cqi, dbm, level, rsrp, rsrq,
            rssnr, timingAdvance)

    private fun CdmaDataProvider.toModel() = CdmaCellModel(basestationId, latitude, longitude, networkId, systemId, asuLevel, ecio,
            cdmaDbm, evdoDbm, evdoEcio, evdoLevel, evdoSnr, cdmaLevel)
}
