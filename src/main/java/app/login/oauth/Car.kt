/*
 * Mutable holder for one vehicle's brand, model and licence plate number.
 */
package app.login.oauth

data class Car(
    var brand: String,
    var model: String,
    var licencePlateNumber: String
)
