/*
 * Adapts a lazily created GeocodeProviderImpl to SearchInteractor, forwarding setup, teardown and
 * both search requests to it while serving as its listener.
 */
package pl.lorletix.pelnodex.mobi.android.common.ui.activities.deeplink

import app.geocode2.GeocodeProvider
import app.geocode2.GeocodeProviderImpl
import pl.lorletix.pelnodex.mobi.android.common.newmap.search.SearchInteractor
import pl.lorletix.libraries.network.model.GeocodeDescription

class DeepLinkGeocodeProvider : SearchInteractor, GeocodeProvider.GeocodeProviderListener {
    /**
     * Built on first use with this object as listener, so the provider reports back into the
     * callbacks below.
     */
    private val geocodeProvider: GeocodeProvider by lazy {
        GeocodeProviderImpl(this)
    }

    override fun initialize() {
        geocodeProvider.initialize()
    }

    /**
     * Called first, this still creates the provider through the lazy delegate only to uninitialize
     * it.
     */
    override fun unitialize() {
        geocodeProvider.uninitialize()
    }

    override fun provideGeocodeHistoryAndFavourite(text: String) {
        geocodeProvider.searchLocal(text)
    }

    override fun fetchGeocodeFromNet(text: String) {
        geocodeProvider.searchRequest(text)
    }

    /**
     * The result callbacks discard their lists and a network error is ignored, so lookups
     * started here produce no visible output.
     */
    override fun onLocalResult(result: List<GeocodeDescription>) {}
    override fun onRemoteResult(result: List<GeocodeDescription>) {}
    override fun onNetworkError() {}

}
