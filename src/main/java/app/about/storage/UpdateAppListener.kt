/*
 * Callback that UpdateAppController calls for each AppVersionInfo event it receives.
 */
package app.about.storage

interface UpdateAppListener {
    fun onUpdateRequired()
}
