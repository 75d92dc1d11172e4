/*
 * An Availability whose isAvailable getter returns true on every read.
 */
package app.action.model

class AlwaysAvailable : Availability {
    override val isAvailable: Boolean
        get() = true
}
