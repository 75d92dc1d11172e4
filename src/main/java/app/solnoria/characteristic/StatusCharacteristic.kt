package app.solnoria.characteristic

import android.content.Context
import app.alert.gatt.SignalCodes
import app.alert.report.ReportMessage
import app.alert.solnoria.SolnoriaGattHandler
import app.alert.solnoria.SolnoriaService

class StatusCharacteristic(context: Context, solnoriaService: SolnoriaService) :
    SolnoriaGattHandler(context, "278315A2-33EE-9B9C-124D-109D6B0C0A91", solnoriaService, length = 1) {

    /**
     * Shown here as created but never fed within this class.
     */
    val updates: io.reactivex.subjects.PublishSubject<ReportMessage> =
        io.reactivex.subjects.PublishSubject.create<ReportMessage>()

    // Low nibble of the first byte
    val buttonColor: SignalCodes.ButtonColor
        get() {
            val short = (readBuffer[0].toInt() and 0x0F).toShort()
            return SignalCodes().decodeButtonColor(short.toByte())
        }

    // First byte shifted right by four
    val buttonAction: SignalCodes.ButtonAction
        get() {
            // toInt sign-extends, so the byte is masked to 0..255 before the shift: 0xA5 gives 0x0A.
            val short = ((readBuffer[0].toInt() and 0xFF) shr 4).toShort()
            return SignalCodes().decodeButtonAction(short.toByte())
        }

    fun setData(byteArray: ByteArray) {
        // Copied so later writes to the caller's array leave readBuffer unchanged.
        val buffer = byteArray.copyOf()
        readBuffer = buffer
    }
}
