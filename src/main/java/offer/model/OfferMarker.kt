/*
 * Interface with no members; implementing it adds no behaviour.
 */
package offer.model

interface OfferMarker
