/*
 * Contract for an incident record, with count, level, type and timestamp.
 */
package app.navigation.model

interface Incident {
    val count: Int
    val description: String
    val level: Int
    val timestamp: Long
    val type: Int
}
