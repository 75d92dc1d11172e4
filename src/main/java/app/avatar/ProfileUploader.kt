/*
 * Sends an avatar-removal request and reports the outcome to callback as a boolean. The class is
 * its own Downloader listener: custom errors and network failures report false. A successful
 * removal first reloads the profile and then reports true, whether the reload succeeds or fails.
 * load sends the request; release uninitializes the client.
 */
package app.avatar

import app.config.build.UserProfileLoader
import app.dashboard.profile.DashboardView
import app.message.RemoveAvatarRequestMessage
import app.message.RemoveAvatarResponseMessage
import app.net.message.ProtobufMessage
import app.network.downloader.Downloader

internal class ProfileUploader(
    val callback: (Boolean) -> Unit
) : Downloader.Listener<RemoveAvatarRequestMessage, RemoveAvatarResponseMessage> {
    /**
     * The builder gets this instance, so the overrides below receive the responses.
     */
    private val client: Downloader<RemoveAvatarRequestMessage, RemoveAvatarResponseMessage> =
        Downloader.Builder(this).build()

    override fun onCustomError(request: RemoveAvatarRequestMessage, response: ProtobufMessage?) {
        callback(false)
    }

    override fun onNetworkFail(request: RemoveAvatarRequestMessage) {
        callback(false)
    }

    override fun onSuccess(
        request: RemoveAvatarRequestMessage,
        response: RemoveAvatarResponseMessage
    ) {
        // The callback waits until the reload ends, either way.
        UserProfileLoader().loadProfileWithTimeout(object : UserProfileLoader.ProfileListener {
            override fun onProfileLoaded(userProfile: DashboardView) {
                callback(true)
            }

            override fun onLoadFailed() {
                callback(true)
            }
        })
    }

    fun load() {
        client.send(RemoveAvatarRequestMessage())
    }

    fun release() {
        client.uninitialize()
    }
}
