/*
 * Contract for a suspending advert lookup that returns a Long and String pair, or null.
 */
package app.feature.advert

interface AdvertController {

    suspend fun resolveAdvert(): Pair<Long, String>?

}
