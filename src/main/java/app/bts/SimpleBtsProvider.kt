package app.bts

import android.content.Context
import android.telephony.CellInfo
import android.telephony.CellInfoLte
import android.telephony.PhoneStateListener
import android.telephony.SignalStrength
import android.telephony.TelephonyManager
import android.telephony.gsm.GsmCellLocation
import app.beacon.model.BtsInfo
import app.beacon.model.BtsInfoHolder
import kotlinx.coroutines.launch
import me.ixnobex.sdk.util.Log

class SimpleBtsProvider(context: Context, beaconsListener: BtsProvider.BeaconsListener) : BtsProvider(context, beaconsListener) {

    private val telephonyManager: TelephonyManager?
    private var scanning = false
    private var btsInfo = BtsInfo()
    private val phoneStateListener = BtsPhoneStateListener()

    private fun clearBtsInfo() {
        Log.d("AbstractBtsProvider SimpleBtsProvider  clearBtsInfo ")
        btsInfo = BtsInfo()
    }

    private fun fetchBtsData() {
        Log.d("AbstractBtsProvider SimpleBtsProvider  fetchBtsData ")
        for (bts in beacons) {
            bts.setBtsInfo(btsInfo)
        }
        flushBeacons()
        // Clearing the flag lets the next onBeaconsReady start a new scan.
        scanning = false
    }

    private fun startSignalStrengthListening() {
        scope?.launch {
            Log.d("AbstractBtsProvider SimpleBtsProvider  startSignalStrengthListening ")
            // A fresh BtsInfo per scan, so cell values from the previous scan do not carry over
            // when this one finds none.
            clearBtsInfo()
            if (telephonyManager != null) {
                telephonyManager!!.listen(phoneStateListener, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS)
            } else {
                // Without a TelephonyManager the scan ends at once and the beacons are flushed
                // with an empty BtsInfo.
                stopSignalStrengthListening()
            }
        }
    }

    private fun stopSignalStrengthListening() {
        scope?.launch {
            Log.d("AbstractBtsProvider SimpleBtsProvider  stopSignalStrengthListening ")
            // Cancelling the timer keeps it from firing a second stop after a signal callback has
            // already ended the scan.
            cancelTimeout()
            telephonyManager?.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE)
            fetchBtsData()
        }

    }

    inner class BtsPhoneStateListener : PhoneStateListener() {

        override fun onSignalStrengthsChanged(signalStrength: SignalStrength) {
            super.onSignalStrengthsChanged(signalStrength)
            scope?.launch {
                processSignalStrength(signalStrength)
            }
        }

        private fun processSignalStrength(signalStrengths: SignalStrength?) {
            try {
                if (signalStrengths != null) {
                    if (!readLteCellInfo()) {
                        handleCellSignal(signalStrengths.gsmSignalStrength)
                    }
                }
            } catch (e: Exception) {
                Log.logExternalException(e)
            }

            // The first signal reading ends the scan, even when reading it failed.
            onTimeout()
        }

        private fun readLteCellInfo(): Boolean {
            if (telephonyManager == null) {
                return false
            }
            var cellInfos: List<CellInfo>? = null
            try {
                cellInfos = telephonyManager!!.allCellInfo
            } catch (se: SecurityException) {
                Log.e(se)
            }

            if (cellInfos != null) {
                var lteFound = false
                for (cellInfo in cellInfos) {
                    // With several registered LTE cells, the last one's values remain.
                    if (cellInfo.isRegistered) {
                        if (cellInfo is CellInfoLte) {
                            val lte = cellInfo
                            val cellIdentity = lte.cellIdentity
                            val signalStrength = lte.cellSignalStrength
                            btsInfo.cellId = cellIdentity.ci
                            btsInfo.lac = cellIdentity.tac

                            var asuLevel = signalStrength.asuLevel
                            // 99, Android's unknown ASU value, is kept as is. Other values are
                            // shifted by 100, so ASU 31 becomes 131.
                            if (asuLevel != 99) {
                                asuLevel += 100
                            }

                            btsInfo.signalStrength = asuLevel
                            lteFound = true
                        }
                    }
                }
                // This returns true only when a registered LTE cell was read; otherwise the GSM
                // fallback runs. A SecurityException leads to the fallback as well.
                return lteFound
            }
            return false
        }

        private fun handleCellSignal(signalStrength: Int) {
            if (telephonyManager != null) {
                try {
                    val location = telephonyManager!!.cellLocation
                    if (location is GsmCellLocation) {
                        btsInfo.cellId = location.cid
                        btsInfo.lac = location.lac
                    }
                } catch (e: SecurityException) {
                    // no permission to read the cell location
                } catch (e: Exception) {
                    Log.logExternalException(e)
                }

            }
            btsInfo.signalStrength = signalStrength
        }
    }

    init {
        telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
    }

    override fun onBeaconsReady(beaconsList: List<BtsInfoHolder>) {
        super.onBeaconsReady(beaconsList)
        // Only the first batch starts a scan. Batches arriving meanwhile are buffered and flushed
        // with the same cell data.
        if (!scanning) {
            scanning = true
            start()
        }
    }

    override fun start() {
        super.start()
        startSignalStrengthListening()
    }

    override fun onTimeout() {
        stopSignalStrengthListening()
    }
}
