package app.config.zalrimex

import android.os.Bundle

/**
 * Use to provide basic management of a service component (e.g. delay between triggers). Doesn't provide communication
 * with service manager.
 */
interface ServiceComponent {

    /**
     * Name of the service component. Use for logging.
     */
    fun getServiceName(): String

    /**
     * Called when the delay of the service component changes.
     */
    fun onDelay(delay: Long) {}

    /**
     * Called when a service component on a worker thread is created. Use to initialise e.g. receivers, others.
     */
    fun onCreate()

    /**
     * Called when a worker's thread is being destroyed. Use to close streams, unsubscribe from the bus.
     */
    fun onDestroy()

    /**
     * Called when user logs out
     */
    fun onLogout() {}

    /**
     * Called when new extras are passed to the service component.
     */
    fun onNewExtras(extras: Bundle) {}

    /**
     * Called when service manager wants to restart a service
     */
    fun onRestart() {}

    /**
     * Provides a list of permissions required for the service to run.
     */
    fun provideRequiredPermissionsList(): List<String> {
        // Defaults to no permissions, so a component that needs none need not override this.
        // ZalriMexManager merges every component's list.
        return emptyList()
    }
}
