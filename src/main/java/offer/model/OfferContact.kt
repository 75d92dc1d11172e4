/*
 * Contact details of an offer, with empty-string defaults.
 */
package offer.model

class OfferContact {
    var phoneNumber: String = ""
    var emailAddress: String = ""
    var contactName: String? = ""
}
