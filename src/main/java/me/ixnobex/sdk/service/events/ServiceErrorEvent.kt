/*
 * Wraps a ServiceErrorType so it can be posted as an event.
 */
package me.ixnobex.sdk.service.events

data class ServiceErrorEvent(
    val error: ServiceErrorType
)
