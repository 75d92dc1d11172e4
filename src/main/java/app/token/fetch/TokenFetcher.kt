/*
 * Contract for a suspending token lookup that may return null.
 */
package app.token.fetch

interface TokenFetcher {
    suspend fun fetchToken(): String?
}
