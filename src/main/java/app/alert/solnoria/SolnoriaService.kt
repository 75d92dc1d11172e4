/*
 * Base wrapper that resolves one GATT service by UUID at construction; a null connection leaves
 * service null.
 */
package app.alert.solnoria

import android.bluetooth.BluetoothGatt
import android.content.Context
import java.util.UUID

abstract class SolnoriaService(val context: Context, uuidString: String, val gatt: BluetoothGatt?) {
  val service = gatt?.getService(UUID.fromString(uuidString))
  fun hasService(): Boolean {
    return service != null
  }

  abstract fun isReady(): Boolean
}
