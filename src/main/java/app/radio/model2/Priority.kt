/*
 * Declares the three push priorities, each pairing a server value with a notification priority;
 * Gson reads them from the strings "1" to "3".
 */
package app.radio.model2

import androidx.core.app.NotificationCompat
import com.google.gson.annotations.SerializedName

enum class Priority(val value: Int, val androidPriority: Int) {
    @SerializedName("1") HIGHEST(1, NotificationCompat.PRIORITY_MAX),
    @SerializedName("2") HIGH(2, NotificationCompat.PRIORITY_HIGH),
    @SerializedName("3") NORMAL(3, NotificationCompat.PRIORITY_DEFAULT);

    companion object {

        fun fromValue(value: Int): Priority {

            // Any value without a match falls back to NORMAL, so fromValue(7) returns NORMAL.
            return Priority.values().find { it.value == value } ?: NORMAL
        }
    }
}
