/*
 * Callback for EventsReceiver subscriptions from code that can't supply suspend lambdas.
 */
package me.ixnobex.sdk.service.events.bus

interface EventCallback<T> {
    fun onEvent(event: T)
}
