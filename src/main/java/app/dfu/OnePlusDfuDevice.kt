/*
 * Represents a peripheral that needs a firmware update. Once services are discovered, it copies a
 * firmware archive bundled in the app's assets into private storage and starts a Nordic DFU run on
 * it. Most GATT callbacks are empty, it reports itself as unverified and bonded, and its event
 * stream never emits.
 */
package app.dfu

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.content.Context
import android.net.Uri
import android.util.Log
import app.alert.report.ReportMessage
import app.alert.solnoria.AlertDfuService
import app.alert.solnoria.SolnoriaDeviceInfo
import app.alert.solnoria.SolnoriaModel
import app.alert.solnoria.SolnoriaPeripheral
import app.notify.NotificationState
import app.preferences.Logger
import no.nordicsemi.android.dfu.DfuServiceInitiator
import no.nordicsemi.android.support.v18.scanner.ScanResult
import pl.lorletix.pelnodex.alert.R
import java.util.Locale

/**
 * The one plus device.
 */
class OnePlusDfuDevice(context: Context, scanResult: ScanResult) :
    SolnoriaPeripheral(context, scanResult, SolnoriaModel.SolnoriaOnePlusDfu),
    SolnoriaDeviceInfo {

    private val TAG = "SolnoriaApp" + OnePlusDfuDevice::class.java.simpleName

    /**
     * Marked bonded at construction, with no bonding step run in this class.
     */
    init {
        bonded = true
    }

    /**
     * Each call creates a new subject that nothing in this class ever feeds, so subscribers get no
     * events.
     */
    override fun observeEvents(): io.reactivex.subjects.PublishSubject<ReportMessage> {
        val subject = io.reactivex.subjects.PublishSubject.create<ReportMessage>()

        return subject
    }

    /**
     * Returns an R.string resource id for an update message, not a version number.
     */
    override fun getVersion(): Int {
            return R.string.solnoria_one_plus_requires_an_update
        }

    override fun isVerified(): Boolean = false

    override fun onConnectionStateChanged(gatt: BluetoothGatt, status: Int, newState: Int) {
    }

    /**
     * Runs after service discovery. The firmware name is fixed, so every device of this type gets
     * the same archive, read from the firmware folder in assets and written under the same name in
     * app-private files.
     */
    override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) {
        val filename = "solnoria_one_plus_dfu_1_0_1.zip"
            val assetManager = context.resources.assets
            val sharedFilePath = String.format(Locale.ENGLISH, "firmware/%s", filename)

            // Copy the bundled firmware archive into app-private storage
            try {
                assetManager.open(sharedFilePath).use { inputStream ->
                    context.openFileOutput(filename, Context.MODE_PRIVATE).use { fileOutputStream ->
                        val buffer = ByteArray(inputStream.available())

                        inputStream.read(buffer)
                        fileOutputStream.write(buffer)
                    }
                }
            } catch (e: Exception) {
                // A failed copy is logged and the DFU setup below is skipped.
                Logger.trace(TAG + Log.getStackTraceString(e))
                return
            }

            // getFileStreamPath resolves the private file just written, so both the Uri and the
            // path given to setZip point to the copied archive.
            val fileStreamPath = context.getFileStreamPath(filename)
            // Targets the device by its address. Resume is disabled, so each run starts the
            // transfer anew, and packet receipt notifications are enabled before start hands the
            // job to AlertDfuService.
            val starter = DfuServiceInitiator(bluetoothDevice.address)
                    .setDeviceName(bluetoothDevice.name).disableResume()
            starter.setZip(Uri.fromFile(fileStreamPath), fileStreamPath.path)
            starter.setPacketsReceiptNotificationsEnabled(true)
            starter.start(context, AlertDfuService::class.java)
    }


    override fun onStoredInfoSaved() {
    }

    override fun onCharacteristicChanged(
        gatt: BluetoothGatt,
        characteristic: BluetoothGattCharacteristic
    ) {
    }

    override fun onCharacteristicRead(
        gatt: BluetoothGatt,
        characteristic: BluetoothGattCharacteristic,
        status: Int
    ) {
    }

    override fun onCharacteristicWrite(
        gatt: BluetoothGatt,
        characteristic: BluetoothGattCharacteristic,
        status: Int
    ) {
    }

    override fun onDescriptorWrite(
        gatt: BluetoothGatt,
        descriptor: BluetoothGattDescriptor,
        status: Int
    ) {
    }

    override fun onDescriptorRead(
        gatt: BluetoothGatt,
        descriptor: BluetoothGattDescriptor,
        status: Int
    ) {
    }

    override fun onPoiUiEvent(poiUiEvent: NotificationState) {
    }
}
