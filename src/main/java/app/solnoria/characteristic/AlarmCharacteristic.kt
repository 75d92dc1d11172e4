/*
 * Builds the four-byte payload for an alarm characteristic: byte 0 is the tone play count, byte 1
 * the encoded tone, byte 2 the light-sequence run count and byte 3 the encoded light sequence.
 * onPoiEvent logs and passes a notification state to applyEvent, which picks all four values for
 * that status through the setters and then marks the characteristic active. The setters write
 * straight into the inherited readBuffer, so each call overwrites only its own byte and the latest
 * call wins.
 */
package app.solnoria.characteristic

import android.content.Context
import app.alert.gatt.SignalCodes
import app.alert.poi.AlertType
import app.alert.solnoria.SolnoriaGattHandler
import app.alert.solnoria.SolnoriaService
import app.crashlog.event.DeviceEvent
import app.crashlog.event.LogFeature
import app.crashlog.feature.FeatureLogger
import app.notify.NotificationState
import app.notify.NotificationState.NotificationStatus
import app.preferences.preferences
import alert.tone.SelectableTone

class AlarmCharacteristic(context: Context, solnoriaService: SolnoriaService) :
    SolnoriaGattHandler(
        context,
        UUID,
        solnoriaService,
        length = 4
    ) {
    private val logger =
        FeatureLogger(LogFeature.PELNODEX_ALERT, "AlarmCharacteristic")

    /**
     * Set by applyEvent after every event, including statuses it does not handle; nothing in this
     * class clears it.
     */
    var isActive: Boolean = false

    /**
     * NOTIFYING, INFORMING, NEAR_INFORMING and CONTINUE_INFORMING read notyfyingPoi with !!, so a
     * null point of interest throws for those statuses.
     */
    private fun applyEvent(poiUiEvent: NotificationState) {
        when (poiUiEvent.status) {
            NotificationStatus.NOTIFIED -> {
                setTone(SignalCodes.Tone.ConnectClassic)
                setTonePlayCount(1)
                setLightSequenceRunCount(3)
                setLightSequence(SignalCodes.LightSequence.LIGHT_SEQUENCE_GREEN_FLASHING_1_2HZ)
            }

            NotificationStatus.CONFIRM -> {
                setTone(SignalCodes.Tone.ConnectClassic)
                setTonePlayCount(1)
                setLightSequenceRunCount(3)
                setLightSequence(SignalCodes.LightSequence.LIGHT_SEQUENCE_GREEN_FLASHING_1_2HZ)
            }

            NotificationStatus.CANCEL -> {
                setTone(SignalCodes.Tone.DisconnectRev1)
                setTonePlayCount(1)
                setLightSequenceRunCount(3)
                setLightSequence(SignalCodes.LightSequence.LIGHT_SEQUENCE_RED_FLASHING_1_2HZ)
            }

            NotificationStatus.NO_GPS -> {
                setTone(SignalCodes.Tone.DisconnectRev1)
                setTonePlayCount(1)
                setLightSequenceRunCount(2)
                setLightSequence(SignalCodes.LightSequence.LIGHT_SEQUENCE_RED_CONTINUOUS_1S)
            }

            // Plays no sound and takes only the light sequence from the point's alert type.
            NotificationStatus.NOTIFYING -> {
                setUserSelectableTone(SignalCodes.AlarmSound.None)
                setTonePlayCount(1)
                setLightSequenceRunCount(3)
                setLightSequence(AlertType.Known.of(poiUiEvent.notyfyingPoi!!).toneCategory.lightSequence)
            }

            // The stored tone for the point gives both the sound and, through its priority, the
            // play count; the light run count and sequence come from the alert type's tone
            // category.
            NotificationStatus.INFORMING -> {
                val tone = SelectableTone(
                    context.preferences()
                        .getPoiTone(poiUiEvent.notyfyingPoi)
                )
                setUserSelectableTone(tone.tone)
                setTonePlayCount(tone.priority)
                setLightSequenceRunCount(AlertType.Known.of(poiUiEvent.notyfyingPoi!!).toneCategory.lightSequenceRunCount)
                setLightSequence(AlertType.Known.of(poiUiEvent.notyfyingPoi).toneCategory.lightSequence)
            }

            // A fixed notification sound played twice, with lights taken from the alert type.
            NotificationStatus.NEAR_INFORMING -> {
                setUserSelectableTone(SignalCodes.AlarmSound.Notification3)
                setTonePlayCount(2)
                setLightSequenceRunCount(AlertType.Known.of(poiUiEvent.notyfyingPoi!!).toneCategory.lightSequenceRunCount)
                setLightSequence(AlertType.Known.of(poiUiEvent.notyfyingPoi).toneCategory.lightSequence)
            }

            NotificationStatus.STOP_INFORMING -> {
                setTone(SignalCodes.Tone.None)
                setTonePlayCount(1)
                setLightSequenceRunCount(1)
                setLightSequence(SignalCodes.LightSequence.LIGHT_SEQUENCE_RED_CONTINUOUS_1S)
            }

            NotificationStatus.CONTINUE_INFORMING -> {
                setTone(SignalCodes.Tone.None)
                setTonePlayCount(1)
                setLightSequenceRunCount(1)
                setLightSequence(AlertType.Known.of(poiUiEvent.notyfyingPoi!!).toneCategory.lightSequence)
            }

            else -> {
                // Do nothing
            }
        }
        isActive = true
    }

    fun onPoiEvent(poiUiEvent: NotificationState) {
        logger.log(DeviceEvent.APP, "Set up inform info")
        applyEvent(poiUiEvent)
    }

    /**
     * Maps the selectable sound to its tone and writes byte 1, just as setTone does.
     */
    fun setUserSelectableTone(userSelectableTone: SignalCodes.AlarmSound) {
        setTone(userSelectableTone.tone)
    }

    fun setTone(tone: SignalCodes.Tone) {
        readBuffer[1] = SignalCodes().encodeTone(tone)
    }

    fun setLightSequence(lightSequence: SignalCodes.LightSequence) {
        readBuffer[3] = SignalCodes().encodeLightSequence(lightSequence)
    }

    fun setLightSequenceRunCount(lightSequenceRunCount: Int) {
        readBuffer[2] = lightSequenceRunCount.toByte()
    }

    /**
     * toByte keeps only the low eight bits, so 300 becomes 44 and 255 becomes -1.
     */
    fun setTonePlayCount(tonePlayCount: Int) {
        readBuffer[0] = tonePlayCount.toByte()
    }

    companion object {
        private const val TAG = "AlarmCharacteristic"
        private const val UUID = "278315A3-33EE-9B9C-124D-109D6B0C0A91"
    }
}
