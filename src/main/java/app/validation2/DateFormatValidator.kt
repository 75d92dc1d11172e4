/*
 * Checks that a whole string matches a date pattern, using strict parsing in the device's default
 * locale.
 */
package app.validation2

import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Locale

class DateFormatValidator (private val dateFormat: String) {

    fun getDateFormat(): String {
        return dateFormat
    }

    fun isValidDate(dateStr: String): Boolean {
        val sdf = SimpleDateFormat(dateFormat, Locale.getDefault())
        sdf.isLenient = false
        val pos = ParsePosition(0)
        // Parsing stops at the first character it cannot use, so comparing the index with the
        // length rejects trailing text.
        return sdf.parse(dateStr, pos) != null && pos.index == dateStr.length
    }
}
