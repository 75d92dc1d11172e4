/*
 * Receives offer taps and per-row bind events, with load state, from OfferListAdapter2.
 */
package app.offers.ui

import offer.model.Offer

interface OfferActionListener {
    fun onOfferClicked(offer: Offer)
    fun onOfferBound(position: Int, loaded: Boolean, holder: OfferListAdapter2.OfferViewHolder)
}
