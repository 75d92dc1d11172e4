/*
 * An offer marker with no data, set apart from a real Offer.
 */
package offer.model

class EmptyOffer : OfferMarker {
}
