/*
 * Holds a mutable AlarmSound and ranks it by a priority that is worked out from the current tone.
 * The companion keeps the nine tones a user can pick and maps each one to its name string
 * resource.
 */
package alert.tone

import app.alert.gatt.SignalCodes.AlarmSound
import pl.lorletix.pelnodex.alert.R

class SelectableTone(
        var tone: AlarmSound
) {

    companion object ToneCompanion {
        /**
         * Has nine tones with None first, and getToneNameResourceId has a matching branch for each
         * of them.
         */
        val selectableTones = listOf(
                AlarmSound.None,
                AlarmSound.Siren,
                AlarmSound.Siren2,
                AlarmSound.Danger,
                AlarmSound.Danger2,
                AlarmSound.Danger3,
                AlarmSound.Notification,
                AlarmSound.Notification2,
                AlarmSound.Notification3
        )

        fun getToneNameResourceId(userSelectableTone: AlarmSound): Int {
            // Any AlarmSound not in the list gets the same none label as None itself.
            return when (userSelectableTone) {
                AlarmSound.None -> R.string.none
                AlarmSound.Siren -> R.string.siren
                AlarmSound.Siren2 -> R.string.siren_2
                AlarmSound.Danger -> R.string.danger
                AlarmSound.Danger2 -> R.string.danger_2
                AlarmSound.Danger3 -> R.string.danger_3
                AlarmSound.Notification -> R.string.notification
                AlarmSound.Notification2 -> R.string.notification_2
                AlarmSound.Notification3 -> R.string.notification_3
                else -> R.string.none
            }
        }
    }

    /**
     * Worked out again on each read, so assigning a new tone changes the result. For example,
     * Siren2 gives 10, Siren and Danger tie at 6, and Danger2, Danger3 or any sound not listed
     * gets 4.
     */
    val priority: Int
        get() = when (tone) {
            AlarmSound.None -> 0
            AlarmSound.Notification -> 1
            AlarmSound.Notification2 -> 2
            AlarmSound.Notification3 -> 2
            AlarmSound.Danger -> 6
            AlarmSound.Siren -> 6
            AlarmSound.Siren2 -> 10
            else -> 4
        }

}
