package app.events2

/**
 * A Poi exposing a speed plus enabled and online flags, all read-only.
 */
interface Measurement : Poi {

    val isEnabled: Boolean
    val speed: Double

    val name: String

    val isOnline: Boolean

}
