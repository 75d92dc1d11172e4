/*
 * Sends cropped avatar bytes to the server as a SendAvatarRequest and hands each outcome to the
 * presenter: the response status goes to handleStatus, while network or custom errors show the
 * crop error.
 */
package app.avatar

import app.net.message.ProtobufMessage
import app.network.downloader.Downloader
import app.message.SendAvatarRequest
import app.message.SendAvatarResponse

internal class AvatarUploader(
    private val presenter: CropAvatarPresenter
) : Downloader.Listener<SendAvatarRequest, SendAvatarResponse> {

    /**
     * Built with this object as its listener, so the callbacks below receive this loader's
     * results; release() uninitializes it.
     */
    private val loader = Downloader.Builder(this).build()

    override fun onNetworkFail(request: SendAvatarRequest) {
        presenter.showError()
    }

    override fun onSuccess(request: SendAvatarRequest, response: SendAvatarResponse) {
        presenter.handleStatus(response.status)
    }

    override fun onCustomError(request: SendAvatarRequest, response: ProtobufMessage?) {
        presenter.showError()
    }

    fun uploadImage(image: ByteArray) {
        val request = SendAvatarRequest(avatarBytes = image)
        loader.send(request)
    }

    fun reset() {
    }

    fun release() {
        loader.uninitialize()
    }
}
