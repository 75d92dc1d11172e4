/*
 * Defines the length of one day in milliseconds for day arithmetic.
 */
package app.notification.db

internal const val MILLIS_PER_DAY = 86400000
