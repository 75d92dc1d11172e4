/*
 * Relays a UserProfileLoader's results to an optional listener: a successful load calls onAction,
 * and a failed load calls onExtendedAction only when the listener is an ExtendedListener.
 * refreshProfile starts a load with this object as callback, and release releases the loader.
 */
package app.popup.listener

import app.dashboard.profile.DashboardView
import app.config.build.UserProfileLoader

/**
 * Forwards the load results of a [UserProfileLoader] to the [listener]
 */
@Deprecated("Use UserProfileProvider instead")
class ProfileWatcher : UserProfileLoader.ProfileListener {

    private val coordinator: UserProfileLoader
    /**
     * Can be replaced or cleared at any time; while null, load results are dropped.
     */
    var listener: Listener? = null

    constructor(listener: Listener?) : super() {
        this.listener = listener
        coordinator = UserProfileLoader()
    }

    constructor() : super() {
        coordinator = UserProfileLoader()
    }

    override fun onProfileLoaded(userProfile: DashboardView) {
        listener?.onAction()
    }

    override fun onLoadFailed() {
        (listener as? ExtendedListener)?.onExtendedAction()
    }

    fun refreshProfile() {
        coordinator.loadProfileWithTimeout(this)
    }

    fun release() {
        coordinator.release()
    }
}
