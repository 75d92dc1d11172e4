/*
 * Holds a one-byte configuration, with the volume in bits 0 to 3 and two flags in bits 4 and 5.
 * Each setter clears its own bits before OR-ing in the new value, so the calls can come in any
 * order without disturbing each other. init loads the stored volume, clears bit 5 and sets bit 4.
 */
package app.solnoria.characteristic

import android.content.Context
import app.alert.solnoria.SolnoriaGattHandler
import app.alert.solnoria.SolnoriaService
import app.preferences.PreferenceType
import app.preferences.preferences
import kotlin.experimental.and
import kotlin.experimental.or

class ConfigCharacteristic(context: Context, solnoriaService: SolnoriaService) :
    SolnoriaGattHandler(context, UUID, solnoriaService, length = 1) {

    init {
        setVolume(context.preferences().getIntPreference(PreferenceType.VOLUME))
        setFlagBit5(false)
        setFlagBit4(true)
    }

    fun setFlagBit5(enable: Boolean) {
        // 0x20.inv() is 0xDF as a byte, which clears only bit 5.
        readBuffer[0] = readBuffer[0] and 0x20.inv().toByte()
        readBuffer[0] = ((booleanToInt(enable) shl 5).toByte() or readBuffer[0])
    }

    fun setFlagBit4(enable: Boolean) {
        readBuffer[0] = readBuffer[0] and 0x10.inv().toByte()
        readBuffer[0] = ((booleanToInt(enable) shl 4).toByte() or readBuffer[0])
    }

    // The volume (0..15) is kept in the low four bits of the first byte
    fun setVolume(volumeLevel: Int) {
        var toneVolumeLevel = volumeLevel
        if (toneVolumeLevel > 15) toneVolumeLevel = 15
        else if (toneVolumeLevel < 0) toneVolumeLevel = 0

        // A volume of 20 is clamped to 15. With bit 4 set and bit 5 clear, the byte becomes 0x1F,
        // and a volume of 9 gives 0x19.
        readBuffer[0] = readBuffer[0] and 0xf.inv().toByte()
        readBuffer[0] = toneVolumeLevel.toByte() or readBuffer[0]
    }

    companion object {
        private const val UUID = "278315A1-33EE-9B9C-124D-109D6B0C0A91"
    }
}
