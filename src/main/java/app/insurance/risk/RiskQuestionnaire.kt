/*
 * Holds mutable risk-questionnaire answers and converts them to and from Messages4.Options by
 * reusing that message's generic fields. The booleans go to enabled, strict, verbose and visible,
 * and mileage goes to width. The four enums are stored as their numeric value and read back
 * through fromValue.
 */
package app.insurance.risk

import app.proto.messages.Messages4

class RiskQuestionnaire(
        var hasMajorDamage: Boolean,

        var inexperiencedDriver: Boolean,

        var vehicleOrigin: VehicleOrigin,

        var predictedMileage: Mileage,

        var activeTechnicalTests: Boolean,

        var antiTheftProtection: Availability,

        var mileage: Int,

        var vehicleUse: VehicleUse,

        var steeringWheelRight: Boolean,

        var vehicleOriginCountry: VehicleOriginCountry
) {
    /**
     * An unmatched mode, kind or priority code decodes to UNKNOWN, which encodes back as -1, so
     * the original code is lost on a round trip.
     */
    constructor(userDataInput: Messages4.Options) : this(
            userDataInput.enabled,
            userDataInput.strict,
            VehicleOrigin.fromValue(userDataInput.mode),
            Mileage.fromValue(userDataInput.level),
            userDataInput.verbose,
            Availability.fromValue(userDataInput.format),
            userDataInput.width,
            VehicleUse.fromValue(userDataInput.kind),
            userDataInput.visible,
            VehicleOriginCountry.fromValue(userDataInput.priority)
    )

    fun toUserDataInput() = Messages4.Options().also {
        it.setEnabled(hasMajorDamage)
        it.setStrict(inexperiencedDriver)
        it.setMode(vehicleOrigin.value)
        it.setLevel(predictedMileage.value)
        it.setVerbose(activeTechnicalTests)
        it.setFormat(antiTheftProtection.value)
        // The raw Int mileage goes to width and is kept apart from predictedMileage, which goes to
        // level.
        it.setWidth(mileage)
        it.setKind(vehicleUse.value)
        it.setVisible(steeringWheelRight)
        it.setPriority(vehicleOriginCountry.value)
    }
}
