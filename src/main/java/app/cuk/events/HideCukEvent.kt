/*
 * Immutable data class holding one Boolean, shouldHideCuk, compared by value.
 */
package app.cuk.events

data class HideCukEvent(val shouldHideCuk: Boolean)
