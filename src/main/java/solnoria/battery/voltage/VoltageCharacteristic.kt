/*
 * Reads battery voltage as an unsigned little-endian 16-bit value. formatVoltage turns it into
 * display text, and isVoltageLow compares it with a fixed threshold and logs the result.
 */
package solnoria.battery.voltage

import android.content.Context
import app.alert.solnoria.SolnoriaGattHandler
import app.alert.solnoria.SolnoriaService
import app.crashlog.event.DeviceEvent
import app.crashlog.event.LogFeature
import app.crashlog.feature.FeatureLogger
import java.text.DecimalFormat

class VoltageCharacteristic(context: Context, solnoriaService: SolnoriaService) : SolnoriaGattHandler(
  context,
  "27831571-33EE-9B9C-124D-109D6B0C0A91",
  solnoriaService,
  0
) {
  companion object{
    const val TAG = "VoltageCharacteristic"
    const val THRESHOLD = 2800
  }

  private val logger = FeatureLogger(LogFeature.PELNODEX_ALERT, TAG)

  // Little-endian 16-bit value from the first two bytes
  private fun parseVoltage(data: ByteArray): Int {
    // The masks undo sign extension of the signed bytes, so the result runs from 0 to 65535. For
    // example, bytes 0xF0, 0x0A give 0x0AF0 = 2800.
    val characteristicValue = (data[1].toInt() shl 8 and 0xFF00) or
        (data[0].toInt() and 0xFF)
    return characteristicValue
  }

  fun formatVoltage(data: ByteArray): String? {
    // Data shorter than two bytes yields null instead of a formatted value.
    if (data.size < 2) {
      return null
    }
    val voltage = parseVoltage(data)
    // For example, 2800 prints as "2,800 Volt" where the locale groups with commas.
    val decimalFormat = DecimalFormat("#,### Volt")
    return decimalFormat.format(voltage.toLong())
  }

  fun isVoltageLow(data: ByteArray): Boolean {
    if(data.size < 2) {
      logger.log(DeviceEvent.OTHER, "Battery voltage no data returne from characteristic")
      // A short or empty read counts as low voltage.
      return true
    }
    logger.log(DeviceEvent.OTHER, "Battery voltage treshold $THRESHOLD actual ${parseVoltage(data)}")
    // Only values strictly below 2800 are low, so exactly 2800 is not.
    return parseVoltage(data) < THRESHOLD
  }
}
