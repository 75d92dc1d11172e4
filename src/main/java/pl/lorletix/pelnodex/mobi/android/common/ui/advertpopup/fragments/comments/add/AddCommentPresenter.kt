package pl.lorletix.pelnodex.mobi.android.common.ui.advertpopup.fragments.comments.add

import app.network.downloader.Downloader
import poi.message.AddPoiCommentRequestMessage
import poi.message.AddPoiCommentResponseMessage
import poi.message.EditPoiCommentRequestMessage
import poi.message.EditPoiCommentResponse

/**
 * Sends the form's rating and text as a new comment on the restaurant POI or as the edit of the
 * user's comment; the form closes when the server accepts it and shows an error otherwise.
 */
class AddCommentPresenter(private val view: AddCommentContract.View) : AddCommentContract.Presenter {

    private var addDownloader: Downloader<AddPoiCommentRequestMessage, AddPoiCommentResponseMessage>? = null
    private var editDownloader: Downloader<EditPoiCommentRequestMessage, EditPoiCommentResponse>? = null

    override fun initialize() {
        addDownloader = Downloader.Builder(object : Downloader.Listener<AddPoiCommentRequestMessage, AddPoiCommentResponseMessage> {
            override fun onSuccess(request: AddPoiCommentRequestMessage, response: AddPoiCommentResponseMessage) = onSent()

            override fun onNetworkFail(request: AddPoiCommentRequestMessage) = onFailed()
        }).build()
        editDownloader = Downloader.Builder(object : Downloader.Listener<EditPoiCommentRequestMessage, EditPoiCommentResponse> {
            override fun onSuccess(request: EditPoiCommentRequestMessage, response: EditPoiCommentResponse) = onSent()

            override fun onNetworkFail(request: EditPoiCommentRequestMessage) = onFailed()
        }).build()
    }

    override fun uninitialize() {
        addDownloader?.uninitialize()
        editDownloader?.uninitialize()
        addDownloader = null
        editDownloader = null
    }

    override fun onSendClicked(isNew: Boolean) {
        view.showProgress(true)
        if (isNew) {
            addDownloader?.send(AddPoiCommentRequestMessage().also {
                it.poiId = view.getRestaurantPoiId()
                it.rating = view.getRating().toInt()
                it.text = view.getCommentDescription()
            })
        } else {
            editDownloader?.send(EditPoiCommentRequestMessage().also {
                it.poiId = view.getRestaurantPoiId()
                it.rating = view.getRating().toInt()
                it.text = view.getCommentDescription()
            })
        }
    }

    private fun onSent() {
        view.showProgress(false)
        view.close()
    }

    private fun onFailed() {
        view.showProgress(false)
        view.showError()
    }
}
