/*
 * Immutable event object carrying one Boolean, isAdShowing, and nothing else.
 */
package app.events2

@Suppress("unused")
class AdShowingEvent(val isAdShowing: Boolean)
