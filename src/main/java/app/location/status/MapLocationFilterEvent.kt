/*
 * Data-class event with a single active flag, compared by value.
 */
package app.location.status

data class MapLocationFilterEvent(val isActive: Boolean)
