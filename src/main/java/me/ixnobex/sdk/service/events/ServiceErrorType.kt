package me.ixnobex.sdk.service.events

/**
 * Carried by ServiceErrorEvent and posted through IxnobexChannels like any other event.
 */
enum class ServiceErrorType {
    FOREGROUND_SERVICE_CANT_RUN_FROM_BACKGROUND
}
