/*
 * Implements OfferMarker and adds no members of its own.
 */
package offer.model

class NoOpImplementation : OfferMarker
