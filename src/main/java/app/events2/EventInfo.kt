/*
 * Describes a Poi with a name, description, active flag and writable note.
 */
package app.events2

interface EventInfo : Poi {
    var note: String?
    val description: String
    val name: String
    val isActive: Boolean
}
