/*
 * Data-class event carrying a single Long interval, compared by value.
 */
package app.location.status

data class NewLocationUpdateIntervalEvent(val interval: Long)
