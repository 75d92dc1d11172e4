package pl.lorletix.pelnodex.mobi.android.common.ui.activities.deeplink

import pl.lorletix.pelnodex.mobi.android.common.newmap.search.geocode.GeocodeProvider
import pl.lorletix.pelnodex.mobi.android.common.newmap.search.geocode.GeocodeProviderImpl
import pl.lorletix.pelnodex.mobi.android.common.newmap.search.SearchInteractor
import pl.lorletix.pelnodex.mobi.android.common.services.network.model.GeocodeDescription

class DeepLinkGeocodeProvider : SearchInteractor, SearchInteractor.Comunicator {
    /**
     * Built lazily on first use, with this object passed in as its communicator.
     */
    private val geocodeProvider: GeocodeProvider by lazy {
        GeocodeProviderImpl(this)
    }

    override fun initialize() {
        geocodeProvider.initialize()
    }

    override fun unitialize() {
        geocodeProvider.uninitialize()
    }

    override fun provideGeocodeHistoryAndFavourite(text: String) {
        geocodeProvider.provideGeocodeHistoryAndFavourite(text)
    }

    override fun fetchGeocodeFromNet(text: String) {
        geocodeProvider.fetchGeocodeFromNet(text)
    }

    /**
     * Both result callbacks discard their lists, so lookups started here produce no visible
     * output.
     */
    override fun onLocalResult(result: List<GeocodeDescription>) {}
    override fun onResultFromNet(result: List<GeocodeDescription>) {}

}
