/*
 * Contract for local and remote geocode searches whose results and network failures come back
 * through GeocodeProviderListener rather than as return values.
 */
package app.geocode2

import pl.lorletix.libraries.network.model.GeocodeDescription

interface GeocodeProvider {
    fun searchLocal(input: String)
    fun searchRequest(text: String)
    fun initialize()
    fun uninitialize()

    interface GeocodeProviderListener {
        fun onNetworkError()
        fun onLocalResult(result: List<GeocodeDescription>)
        fun onRemoteResult(result: List<GeocodeDescription>)
    }
}
