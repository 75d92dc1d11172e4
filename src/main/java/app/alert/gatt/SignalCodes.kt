package app.alert.gatt

/**
 * Codes of the alert device's GATT payloads: the tones and light sequences the app writes, and the
 * button colour and action the device reports. A code is the entry's position in its enum.
 */
class SignalCodes {

    enum class Tone {
        None,
        ConnectClassic,
        DisconnectRev1,
        Siren,
        Siren2,
        Danger,
        Danger2,
        Danger3,
        Notification,
        Notification2,
        Notification3
    }

    /**
     * The tones a user may choose for a POI type; each plays its device tone.
     */
    enum class AlarmSound(val tone: Tone) {
        None(Tone.None),
        Siren(Tone.Siren),
        Siren2(Tone.Siren2),
        Danger(Tone.Danger),
        Danger2(Tone.Danger2),
        Danger3(Tone.Danger3),
        Notification(Tone.Notification),
        Notification2(Tone.Notification2),
        Notification3(Tone.Notification3)
    }

    enum class LightSequence {
        LIGHT_SEQUENCE_NONE,
        LIGHT_SEQUENCE_RED_CONTINUOUS_1S,
        LIGHT_SEQUENCE_RED_FLASHING_1_2HZ,
        LIGHT_SEQUENCE_RED_PULSATING_1_2HZ,
        LIGHT_SEQUENCE_GREEN_FLASHING_1_2HZ,
        LIGHT_SEQUENCE_GREEN_PULSATING_1_1HZ,
        LIGHT_SEQUENCE_GREEN_PULSATING_1_2HZ,
        LIGHT_SEQUENCE_BLUE_PULSATING_1_2HZ,
        LIGHT_SEQUENCE_YELLOW_PULSATING_1_2HZ
    }

    /**
     * None stands for a code the device sends that names no colour.
     */
    enum class ButtonColor {
        None,
        Blue,
        Red
    }

    /**
     * None stands for a code the device sends that names no action.
     */
    enum class ButtonAction {
        None,
        Pushed,
        Pressed,
        Released
    }

    fun encodeTone(tone: Tone): Byte = tone.ordinal.toByte()

    fun encodeLightSequence(lightSequence: LightSequence): Byte = lightSequence.ordinal.toByte()

    fun decodeButtonColor(code: Byte): ButtonColor = ButtonColor.values().getOrElse(code.toInt()) { ButtonColor.None }

    fun decodeButtonAction(code: Byte): ButtonAction = ButtonAction.values().getOrElse(code.toInt()) { ButtonAction.None }
}
