/*
 * Loads geocodes for one category as soon as the view model is built. It sends a request through a
 * downloader whose callbacks run on the main thread. A success publishes the list to geocodes, a
 * network failure fires refreshSignal, and the downloader is uninitialized when the view model is
 * cleared.
 */
package geocode.search.ui

import app.events2.LastLocationStore
import app.network.downloader.Downloader
import app.message.CategoryRequestMessage
import app.message.GeocodeResponseMessage
import app.util2.SingleEvent
import app.util2.createSingleEvent
import app.util2.postUnit
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import pl.lorletix.libraries.network.model.GeocodeDescription
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GeocodeCategoryViewModel(val categoryId: Long) : ViewModel(),
    Downloader.Listener<CategoryRequestMessage, GeocodeResponseMessage> {

    val geocodes = MutableLiveData<List<GeocodeDescription>>()

    val refreshSignal: SingleEvent<Unit> = createSingleEvent()

    private val downloaderHolder: Downloader<CategoryRequestMessage, GeocodeResponseMessage> by lazy {
        Downloader.Builder(this)
            .withDelays(5, 5, 5, 15)
            .withDispatcher(Dispatchers.Main)
            .build()
    }

    init {
        downloadByCategory()
    }

    fun downloadByCategory() {
        viewModelScope.launch {
            val message = CategoryRequestMessage(categoryId).apply {
                // Without a known location, the request is sent with no bounds. Otherwise the
                // lower and upper bounds take the location's latitude and longitude, converted to
                // floats.
                LastLocationStore.bestLocation?.also { location ->
                    setLowerBound(location.latitude.toFloat())
                    setUpperBound(location.longitude.toFloat())
                }
            }
            downloaderHolder.send(message)
        }
    }

    override fun onCleared() {
        super.onCleared()
        downloaderHolder.uninitialize()
    }

    override fun onNetworkFail(request: CategoryRequestMessage) {
        refreshSignal.postUnit()
    }

    override fun onSuccess(request: CategoryRequestMessage, response: GeocodeResponseMessage) {
        // setValue is usable here because the downloader was built with Dispatchers.Main, so this
        // callback runs on the main thread.
        geocodes.setValue(response.geocodeDescriptions)
    }

}
