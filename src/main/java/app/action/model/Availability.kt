/*
 * Contract with one read-only flag, isAvailable, that implementations compute in their getters.
 */
package app.action.model

interface Availability {
    val isAvailable: Boolean
}
