/*
 * Event object carrying a single Boolean show flag, set at construction.
 */
package app.events2

@Suppress("unused")
class ShowEvent(val show: Boolean)
