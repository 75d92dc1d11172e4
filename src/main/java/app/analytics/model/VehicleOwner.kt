/*
 * Carries an owner's first name, last name, PESEL and post code, mapped to the Messages3.TextInfo
 * fields name, kind, code and note in both directions; on output every null becomes an empty
 * string.
 */
package app.analytics.model

import app.proto.messages.Messages3

class VehicleOwner(
    var firstName: String?,
    var lastName: String?,
    var pesel: String?,
    var postCode: String?
) {
    constructor(vehicleEventData: Messages3.TextInfo?) : this(
        firstName = vehicleEventData?.name,
        lastName = vehicleEventData?.kind,
        pesel = vehicleEventData?.code,
        postCode = vehicleEventData?.note
    )

    fun toEventData(): Messages3.TextInfo {
        val proto = Messages3.TextInfo()
        proto.name = firstName ?: ""
        proto.code = pesel ?: ""
        proto.kind = lastName ?: ""
        proto.note = postCode ?: ""
        return proto
    }
}
