/*
 * Has no fields and is not a data class, so instances compare by identity.
 */
package app.map.events

class EmptyEvent
