/*
 * Fetches the track list through a lazily built Downloader and exposes the reply as LiveData.
 * fetchContent sends a TracksListRequest. The downloader then calls back into onSuccess, which
 * posts only TracksListResponse2 replies to results. Network failures produce no update.
 */
package app.listeners.downloads

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.network.downloader.Downloader
import app.net.message.ProtobufMessage
import app.net.message.ProtobufRequest
import app.network.messages.tracklist.TracksListRequest
import app.network.messages.tracklist.TracksListResponse2
import kotlinx.coroutines.Dispatchers

/**
 * View model fetching the track list
 */
class DownloadViewModel : ViewModel(), Downloader.Listener<ProtobufRequest, ProtobufMessage> {

    /**
     * Built on the first fetchContent call, with this view model registered as the listener and
     * work running on the IO dispatcher.
     */
    private val downloaderLazy = lazy {
        Downloader.Builder<ProtobufRequest, ProtobufMessage>(this)
            .withResponseClasses(TracksListResponse2::class.java)
            .withDispatcher(Dispatchers.IO)
            .build()
    }
    private val results = MutableLiveData<TracksListResponse2>()

    fun getResults() : MutableLiveData<TracksListResponse2> = results

    fun fetchContent() {
        downloaderLazy.value.send(TracksListRequest())
    }

    override fun onSuccess(
        request: ProtobufRequest,
        response: ProtobufMessage
    ) {
        // Any other ProtobufMessage type is dropped without notice.
        if (response is TracksListResponse2) {
            // postValue is used because it may be called from a background thread.
            results.postValue(response)
        }
    }

    override fun onNetworkFail(request: ProtobufRequest) { }
}
