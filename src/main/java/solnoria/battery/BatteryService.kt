/*
 * Wraps the battery service with one voltage handler. It is ready only when both the service and
 * the voltage characteristic are found.
 */
package solnoria.battery

import android.bluetooth.BluetoothGatt
import android.content.Context
import app.alert.solnoria.SolnoriaService
import solnoria.battery.voltage.VoltageCharacteristic

class BatteryService(context: Context, bluetoothGatt:BluetoothGatt): SolnoriaService(context, "27831570-33EE-9B9C-124D-109D6B0C0A91", bluetoothGatt) {
  val voltage = VoltageCharacteristic(context,this)
  override fun isReady(): Boolean {
    return hasService() && voltage.hasCharacteristic()
  }

  companion object {
    const val STATUS_CODE = 420
  }
}
