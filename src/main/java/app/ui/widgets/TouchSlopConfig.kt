/*
 * Declares a touch tolerance of 10, visible only within this file.
 */
package app.ui.widgets

private const val TOUCH_SLOP = 10
