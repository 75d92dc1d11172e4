/*
 * Callbacks that report an offer being selected or removed, by id.
 */
package app.sell.coroutines

interface OfferListener {

    fun onOfferSelected(offerId: Long)
    fun onOfferRemoved(offerId: Long)
}
