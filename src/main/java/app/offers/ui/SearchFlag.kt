/*
 * A process-wide mutable switch that starts false and can be read or written from anywhere.
 */
package app.offers.ui

object SearchFlag {
    var enabled = false
}
