package app.solnoria.gatt.sensor.reading

import android.content.Context
import app.alert.solnoria.SolnoriaGattHandler
import app.alert.solnoria.SolnoriaService
import java.text.DecimalFormat

class TemperatureCharacteristic(
    context: Context,
    solnoriaService: SolnoriaService
) : SolnoriaGattHandler(
    context, "27831561-33EE-9B9C-124D-109D6B0C0A91",
    solnoriaService, 2
) {

    // Little-endian 16-bit value in tenths of a degree
    private fun readRawTemperature(data: ByteArray): Int {
        // Masking drops sign extension, so the result is 0..65535. For example, bytes [0x58, 0x02]
        // give 600.
        return data[1].toInt() shl 8 and 0xFF00 or
                (data[0].toInt() and 0x00FF)
    }

    /**
     * Returns null for an array shorter than two bytes. Otherwise it compares raw tenths, so 600 means 60.0
     * degrees.
     */
    fun isBelowThreshold(data: ByteArray, highTemperatureThreshold: Int): Boolean? {
        return if (data.size < 2) {
            null
        } else readRawTemperature(data) < highTemperatureThreshold
    }

    /**
     * For example, a raw value of 235 gives "23.5 C", and 600 gives "60 C". An array shorter than
     * two bytes returns null.
     */
    fun formatTemperature(data: ByteArray): String? {
        if (data.size < 2) {
            return null
        }
        val temp = readRawTemperature(data)
        val value = temp.toFloat() / 10
        val decimalFormat = DecimalFormat("###.# C")
        return decimalFormat.format(value)
    }

    companion object {
        /**
         * The value is in tenths of a degree, so this is 60.0 degrees.
         */
        const val HIGH_TEMPERATURE_LIMIT = 600
    }

}
