/*
 * Holds three private view type constants, 0 to 2, reachable only inside this object.
 */
package app.offers.ui

object ViewTypes {
    private const val TYPE_FIRST = 0
    private const val TYPE_SECOND = 1
    private const val TYPE_THIRD = 2
}
