package app.insurance.risk

import app.proto.messages.Messages4

class Address2(
        var street: String,
        var streetPrefix: String,
        var homeNumber: String,
        var apartmentNumber: String?,
        var city: String,
        var postCode: String
) {
    /**
     * Copies each field of the message as is; a null apartmentNumber stays null.
     */
    constructor(address: Messages4.Meta) : this(
            address.street,
            address.streetPrefix,
            address.homeNumber,
            address.apartmentNumber,
            address.city,
            address.postCode
    )

    /**
     * Builds a new message on each call; the fields match the secondary constructor's, so a round
     * trip keeps all six values.
     */
    fun toAddress(): Messages4.Meta {
        val address = Messages4.Meta()
        address.street = street
        address.streetPrefix = streetPrefix
        address.homeNumber = homeNumber
        address.apartmentNumber = apartmentNumber
        address.city = city
        address.postCode = postCode
        return address
    }
}
