/*
 * Copies a person between domain fields and the proto item: surname maps to label, pesel to value
 * and address to meta, so both directions must change together.
 */
package app.insurance.risk

import app.proto.messages.Messages4

/**
 * Converts to and from Messages4.Item. Here the address is required, unlike Offer.mailingAddress.
 */
class Person(
        var name: String,
        var surname: String,
        var pesel: String,
        var address: Address2) {

    constructor(person: Messages4.Item) : this(person.name,
        person.label,
        person.value,
        Address2(person.meta))

    /**
     * Returns a new Item on each call.
     */
    fun toProto() : Messages4.Item {
        val owner = Messages4.Item()
        owner.setName(name)
        owner.setLabel(surname)
        owner.setValue(pesel)
        owner.meta = address.toAddress()
        return owner
    }
}
