/*
 * Declares a single read-only readiness flag for implementers to report.
 */
package app.service2

interface ReadyCheck {

    val isReady: Boolean
}
