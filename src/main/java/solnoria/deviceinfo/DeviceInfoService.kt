/*
 * Wraps the standard Bluetooth Device Information service (0x180A) with handlers for four of its
 * string characteristics. Readiness requires the service, software revision and serial number.
 */
package solnoria.deviceinfo

import android.bluetooth.BluetoothGatt
import android.content.Context
import app.alert.solnoria.SolnoriaService
import solnoria.deviceinfo.characteristic.FirmwareRevisionCharacteristic
import solnoria.deviceinfo.characteristic.ModelNumberCharacteristic
import solnoria.deviceinfo.characteristic.SerialNumberCharacteristic
import solnoria.deviceinfo.characteristic.SoftwareRevisionCharacteristic

class DeviceInfoService(context: Context, bluetoothGatt: BluetoothGatt) : SolnoriaService(
  context,
  "0000180A-0000-1000-8000-00805F9B34FB",
  bluetoothGatt
) {
  val softwareRevision = SoftwareRevisionCharacteristic(context, this)
  val serialNumber = SerialNumberCharacteristic(context, this)
  val modelNumber = ModelNumberCharacteristic(context, this)
  val firmwareRevision = FirmwareRevisionCharacteristic(context, this)

  /**
   * Model number and firmware revision may be missing without blocking readiness.
   */
  override fun isReady(): Boolean {
    return hasService() && softwareRevision.hasCharacteristic() && serialNumber.hasCharacteristic()
  }
}
