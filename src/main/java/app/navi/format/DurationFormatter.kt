/*
 * Builds Polish or English unit words for counts of minutes and seconds, and a signed phrase for a
 * time difference. The locale is read from the device on every call: "pl" picks the Polish forms
 * and any other value picks English. formatTimeDifference prints the absolute value in whole
 * minutes from 60 seconds up, and in seconds below that.
 */
package app.navi.format

import app.device.DeviceInfoUtils
import pl.lorletix.pelnodex.mobi.android.common.App
import kotlin.math.abs

fun Number.formatMinutes(): String {
    val num = toLong()
    return if (num >= 10L) {
        val divident = 10L
        // pos is the last decimal digit, so 23 gives 3, which gives "minuty".
        val pos = num - (num / divident * divident)
        // Only a count of exactly 1 takes the singular: 21 gives "minut".
        minuteWord(if (pos == 1L) 0L else pos)
    } else {
        minuteWord(num)
    }
}

/**
 * In Polish, 1 takes "minutę", 2 to 4 take "minuty", and 0 or 5 and up take "minut".
 */
private fun minuteWord(i: Long) = when(DeviceInfoUtils.getCurrentLocale(App.getContext()) == "pl") {
    true -> {
        when {
            i == 1L -> "minutę"
            (i in 2L..4L) -> "minuty"
            else -> "minut"
        }
    }
    false -> if (i == 1L) "minute" else "minutes"
}

fun Number.formatSeconds(): String {
    val num = toLong()
    return if (num >= 10L) {
        val divident = 10L
        val pos = num - (num / divident * divident)
        // Unlike formatMinutes, a last digit of 1 passes through as is, so 21 gives "sekundę".
        secondWord(pos)
    } else {
        secondWord(num)
    }
}

private fun secondWord(i: Long) = when(DeviceInfoUtils.getCurrentLocale(App.getContext()) == "pl") {
    true -> when {
        i == 1L -> "sekundę"
        i in 2L..4L -> "sekundy"
        else -> "sekund"
    }
    false -> if (i == 1L) "second" else "seconds"
}

fun Number.formatTimeDifference(): String {
    return when (this) {
        is Double, is Int, is Long, is Float -> {
            val l = abs(toLong())
            val language = DeviceInfoUtils.getCurrentLocale(App.getContext())
            var longText = if (language == "pl") "dłużej" else "longer"
            val shortText = if (language == "pl") "krócej" else "faster"

            // Zero and positive values use the faster word, and negative values use the longer
            // word.
            if (toLong() >= 0) {
                longText = shortText
            }

            // For example, -150 gives l = 150, so 150 / 60 = 2 and the result is "2 minutes
            // longer"; leftover seconds are dropped.
            if (l >= 60L) {
                val minutesNum = 60L
                "${l / minutesNum} ${(l / minutesNum).formatMinutes()} $longText"
            } else {
                "$l ${l.formatSeconds()} $longText"
            }
        }
        else -> ""
    }
}
