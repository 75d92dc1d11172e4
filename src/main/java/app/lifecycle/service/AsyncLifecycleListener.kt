/*
 * Receives create, destroy, low-memory and restart lifecycle events.
 */
package app.lifecycle.service

interface AsyncLifecycleListener {

    fun onCreateAsync()

    fun onDestroyAsync()

    fun onLowMemoryAsync()

    fun onRestartAsync()
}
