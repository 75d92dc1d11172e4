/*
 * Fetches the user's dashboard profile over the network through a Downloader and reports the
 * result. On success, the profile is saved in UserAccountStore, a ProfileObserver event is posted
 * and the current listener is told. Network and custom errors only call onLoadFailed.
 */
package app.config.build

import app.dashboard.profile.DashboardView
import app.events2.EventBus
import app.net.message.ProtobufMessage
import app.network.dashboard.ProfileResponseMessage
import app.network.dashboard.UserProfileRequest
import app.network.downloader.Downloader

class UserProfileLoader : Downloader.Listener<UserProfileRequest, ProfileResponseMessage> {

    interface ProfileListener {
        fun onProfileLoaded(userProfile: DashboardView)
        fun onLoadFailed()
    }

    private val profileProvider = Downloader.Builder<UserProfileRequest, ProfileResponseMessage>(this)
        .withTag("UserProvileProvider")
        .build()

    private var listener: ProfileListener? = null

    override fun onCustomError(request: UserProfileRequest, response: ProtobufMessage?) {
        listener?.onLoadFailed()
    }

    override fun onNetworkFail(request: UserProfileRequest) {
        listener?.onLoadFailed()
    }

    override fun onSuccess(request: UserProfileRequest, response: ProfileResponseMessage) {
        UserAccountStore.saveUserProfile(response.userProfile)
        EventBus.postEvent(ProfileObserver())
        listener?.onProfileLoaded(response.userProfile)
    }

    @JvmOverloads
    fun loadProfileWithTimeout(listener: ProfileListener? = null, timeout: Long = 40_000L) {
        // Cancels any pending request and replaces the listener before sending, so only the most
        // recent caller is notified.
        profileProvider.cancelAll()
        this.listener = listener
        val message = UserProfileRequest()
        profileProvider.send(message)
    }

    fun release() {
        profileProvider.uninitialize()
    }
}
