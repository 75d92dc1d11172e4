/*
 * Shared SimpleDateFormat instances for date and time patterns. Each is built once, with the
 * default locale taken when this object first initializes, so later locale changes do not reach
 * them.
 */
package app.device

import java.text.SimpleDateFormat
import java.util.Locale

object DateFormats {
    /**
     * These are shared SimpleDateFormat objects, which are not thread-safe, so formatting from
     * several threads at once needs outside synchronization.
     */
    val dayLongMonthFormat = SimpleDateFormat("d MMMM yyyy", Locale.getDefault())
    val monthYearFormat = SimpleDateFormat("MM.yyyy", Locale.getDefault())
    val slashDateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
    val dotDateFormat = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
    val longDateFormat = SimpleDateFormat("dd MMMM yyyy", Locale.getDefault())
    val timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
    val dateTimeCommaFormat = SimpleDateFormat("dd.MM.yyyy, HH:mm", Locale.getDefault())
    val dateTimeDashFormat = SimpleDateFormat("dd.MM.yyyy - HH:mm", Locale.getDefault())
    val dateTimeFormat = SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.getDefault())
    /**
     * LLLL gives the standalone month name, unlike MMMM in longDateFormat; the two differ in
     * locales with grammatical case.
     */
    val standaloneDateFormat = SimpleDateFormat("dd LLLL yyyy", Locale.getDefault())
    val yearFormat = SimpleDateFormat("yyyy", Locale.getDefault())
}
