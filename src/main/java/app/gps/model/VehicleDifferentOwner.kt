/*
 * Holds name, identification and address fields for a vehicle owner. Every field defaults to an
 * empty string, and only streetPrefix can be reassigned after construction.
 */
package app.gps.model

data class VehicleDifferentOwner(
    val name: String = "",
    val lastName: String = "",
    val pesel: String = "",
    val city: String = "",
    val postCode: String = "",
    val house: String = "",
    val street: String = "",
    var streetPrefix: String = "",
    val apartment: String = ""
){

    override fun toString(): String {
        return "VehicleDifferentOwner(name=$name, lastName=$lastName, pesel=$pesel, " +
                "city=$city, postCode=$postCode, house=$house, street=$street, " +
                "streetPrefix=$streetPrefix, apartment=$apartment)"
    }
}
