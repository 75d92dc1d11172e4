/*
 * Immutable event holding one flag, with data-class equality and copy.
 */
package app.location.status

data class CompassEnableEvent(val isEnable: Boolean)
