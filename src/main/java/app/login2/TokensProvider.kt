/*
 * Suspends to supply an access token; the result may be null.
 */
package app.login2

interface TokensProvider {
    suspend fun getAccessToken(): String?
}
