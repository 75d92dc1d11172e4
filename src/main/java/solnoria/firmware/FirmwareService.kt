/*
 * Tracks the peripheral's firmware version and grades it against the newest version given at
 * construction. parseVersion decodes the raw bytes as a dotted UTF-8 string, logs both versions
 * and sets status, which stays Unknown until then. Readiness needs the service and its update
 * handler.
 */
package solnoria.firmware

import android.content.Context
import app.alert.solnoria.FirmwareVersion
import app.alert.solnoria.SolnoriaPeripheral
import app.alert.solnoria.SolnoriaService
import app.preferences.DebugLog
import app.solnoria.gatt.status.StatusService
import java.util.Locale

class FirmwareService(context: Context, private val peripheral: SolnoriaPeripheral, private val newestVersion: FirmwareVersion): SolnoriaService(
  context,
  "0000FE59-0000-1000-8000-00805F9B34FB",
  peripheral.gatt
) {
  val updateCharacteristic = StatusService(context, this)
  var status: FirmwareStatus = FirmwareStatus.Unknown
  var version = "0.0.0"
  override fun isReady(): Boolean {
    return hasService() && updateCharacteristic.hasCharacteristic()
  }


  fun parseVersion(byteArray: ByteArray) {
    version = String(byteArray, Charsets.UTF_8)
    // This expects exactly numeric major.minor.patch; for example, "2.1.0" gives 2, 1, 0. Fewer
    // than three parts or non-numeric parts throw, leaving version updated but status unchanged.
    val list = version.split(".")
    val firmwareVersion = FirmwareVersion(list[0].toInt(), list[1].toInt(), list[2].toInt())
    DebugLog.message = TAG + String.format(
      Locale.ENGLISH,
      "Current firmware version: %d.%d.%d",
      firmwareVersion.major,
      firmwareVersion.minor,
      firmwareVersion.patch
    )
    DebugLog.message = TAG + String.format(
      Locale.ENGLISH,
      "Supported firmware version: %d.%d.%d",
      newestVersion.major,
      newestVersion.minor,
      newestVersion.patch
    )

    // The version 0.0.0 counts as up to date. Otherwise major, then minor, then patch decide:
    // device 1.2.3 against newest 1.3.0 gives UpdateOptional, and 2.0.0 against 1.9.9 gives
    // AppUpdateRequired.
    status = if (firmwareVersion.major == 0 && firmwareVersion.minor == 0 && firmwareVersion.patch == 0) {
        FirmwareStatus.UpToDate
      } else if (firmwareVersion.major < newestVersion.major) {
        FirmwareStatus.UpdateRequired
    } else if(firmwareVersion.major > newestVersion.major) {
      FirmwareStatus.AppUpdateRequired
    } else if (firmwareVersion.minor < newestVersion.minor) {
      FirmwareStatus.UpdateOptional
    } else if (firmwareVersion.minor > newestVersion.minor) {
      FirmwareStatus.UpToDate
    } else if (firmwareVersion.patch < newestVersion.patch) {
      FirmwareStatus.UpdateOptional
    } else {
      FirmwareStatus.UpToDate
    }
  }

  enum class FirmwareStatus {
    UpToDate, UpdateOptional, UpdateRequired, AppUpdateRequired, Unknown
  }
  companion object {
    private val TAG = "SolnoriaApp" + FirmwareService::class.java.simpleName
  }
}
