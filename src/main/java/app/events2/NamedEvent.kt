/*
 * Marks a Poi that also exposes a read-only name.
 */
package app.events2

interface NamedEvent : Poi {

    val name: String
}
