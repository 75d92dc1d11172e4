/*
 * Creates a single TokenFetcher from the first listed class that can be loaded, so the app works
 * with whichever implementation is present.
 */
package app.token.fetch

import app.util.findFirstLoadableClass

object TokenFetcherRegistry {

    private val FETCHER_CLASS_NAMES = listOf(
            "pl.lorletix.pelnodex.mobi.android.services.firebaseCloudMessaging.FcmTokenFetcher",
            "pl.lorletix.pelnodex.mobi.android.huawei.huaweiCloudMessaging.HcmTokenFetcher"
    )

    private val fetcherLazy = lazy {
        // This is evaluated once, so a null result, when no listed class loads, stays null for
        // every later read.
        FETCHER_CLASS_NAMES.findFirstLoadableClass<TokenFetcher>()?.newInstance()
    }

    /**
     * Find first loadable Class from [FETCHER_CLASS_NAMES]
     * and use it to resolve [TokenFetcher] instance
     */
    private fun resolveFetcher(): TokenFetcher? {
        return fetcherLazy.value
    }

    val tokenFetcher: TokenFetcher?
        get() = resolveFetcher()
}
