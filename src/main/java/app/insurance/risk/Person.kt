package app.insurance.risk

import app.proto.risk.RiskOwner

/**
 * Converts to and from RiskOwner. Here the address is required, unlike Offer.mailingAddress.
 */
class Person(
        var name: String,
        var surname: String,
        var pesel: String,
        var address: Address) {

    constructor(person: RiskOwner) : this(person.name,
        person.surname,
        person.pesel,
        Address(person.address))

    fun toProto() : RiskOwner {
        val owner = RiskOwner()
        owner.setName(name)
        owner.setSurname(surname)
        owner.setPesel(pesel)
        owner.address = address.toAddress()
        return owner
    }
}
