/*
 * Contract: initialize, then report fix or no fix, then uninitialize.
 */
package app.location.service

interface StatusController {
    fun initialize()
    fun uninitialize()
    fun refreshStatus(isLocationFix: Boolean)
}
