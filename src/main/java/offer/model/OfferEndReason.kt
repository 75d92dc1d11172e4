/*
 * Lists the reasons an offer can end, such as a sale.
 */
package offer.model

enum class OfferEndReason {

    SOLD,
    SOLD_OTHER,
    CANCEL,
    OTHER

}
