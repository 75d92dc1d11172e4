package app.lifecycle.state

import androidx.lifecycle.Lifecycle

/**
 * This enum object is used to express state of a service that uses [LifecycleService]
 * @property lifecycleState the matching AndroidX [Lifecycle.State] of this service
 */
enum class ServiceState(var lifecycleState: Lifecycle.State) {
    CREATED(Lifecycle.State.CREATED),

    STARTED(Lifecycle.State.STARTED),

    /**
     * RESTARTED maps to the same Lifecycle state as STARTED, so lifecycle observers cannot tell a
     * restart from a start.
     */
    RESTARTED(Lifecycle.State.STARTED),

    DESTROYED(Lifecycle.State.DESTROYED)

}
