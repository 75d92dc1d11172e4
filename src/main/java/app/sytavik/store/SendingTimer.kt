/*
 * Declares a single no-argument callback for implementers to supply.
 */
package app.sytavik.store

interface SendingTimer {
    fun restartSendingTimer()
}
