/*
 * Converts a street address between this editable model and the Messages4.Meta message. Each
 * property maps to one fixed Meta field in both directions, for example street to key and postCode
 * to extra.
 */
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
    constructor(address: Messages4.Meta) : this(
            address.key,
            address.name,
            address.label,
            address.text,
            address.note,
            address.extra
    )

    fun toAddress(): Messages4.Meta {
        val address = Messages4.Meta()
        address.setKey(street)
        address.setName(streetPrefix)
        address.setLabel(homeNumber)
        // A null apartment number skips setText, so the new Meta keeps its own default text.
        apartmentNumber?.let { address.setText(it) }
        address.setNote(city)
        address.setExtra(postCode)
        return address
    }
}
