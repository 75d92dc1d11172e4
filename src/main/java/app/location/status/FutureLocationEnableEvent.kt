/*
 * Data-class event with one flag, compared by value rather than identity.
 */
package app.location.status

data class FutureLocationEnableEvent(val isEnable: Boolean)
