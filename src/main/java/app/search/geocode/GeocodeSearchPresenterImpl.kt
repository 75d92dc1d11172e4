/*
 * Bridges a search controller and a geocode provider. Queries go to a provider that is built
 * lazily with this object as its listener. The provider reports back here, and this object
 * forwards local results, remote results and network errors to the controller.
 */
package app.search.geocode

import app.geocode2.GeocodeProvider
import app.geocode2.GeocodeProviderImpl
import pl.lorletix.libraries.network.model.GeocodeDescription

class GeocodeSearchPresenterImpl(
    private val searchPresenter: GeocodeSearchController,
    private val provideResult: Boolean
) : GeocodeSearchPresenter, GeocodeProvider.GeocodeProviderListener {

    private val downloaderHolder: GeocodeProvider by lazy { GeocodeProviderImpl(this) }

    override fun clearResults() {
        downloaderHolder.uninitialize()
    }

    override fun onNetworkError() {
        searchPresenter.onClearClicked()
    }

    override fun onLocalResult(result: List<GeocodeDescription>) {
        searchPresenter.onLocalResults(result)
    }

    override fun onRemoteResult(result: List<GeocodeDescription>) {
        searchPresenter.onNetResults(result)
    }

    override fun queryShortText(text: String) {
        downloaderHolder.searchLocal(text)
    }

    override fun sendQuery(text: String) {
        downloaderHolder.searchRequest(text)
    }

    override fun initialize() {
        downloaderHolder.initialize()
        // With provideResult set, an empty local query runs right after the provider is
        // initialized, so local results arrive before the user types anything.
        if (provideResult) {
            queryShortText("")
        }
    }
}
