package app.events2

/**
 * A rated Poi (a restaurant): its rating, whether the user commented on it, and online flag, all
 * read-only.
 */
interface Measurement : Poi {

    val userCommented: Boolean
    val rating: Double

    val name: String

    val isOnline: Boolean

}
