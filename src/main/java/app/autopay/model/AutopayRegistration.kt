/*
 * Holds the data of a registration session: iframe URL, token, contact details, transport rules
 * consent and session expiry. It is filled from a ContactInfo message.
 */
package app.autopay.model

import app.proto.messages2.Messages8

/**
 * The "pl" default for country applies only to direct construction, because fromProto always
 * passes postalCode.
 */
class AutopayRegistration(
    val iframeUrl: String,
    val token: String,
    val status: String,
    val type: String,
    val email: String,
    val phone: String,
    val firstName: String,
    val lastName: String,
    val firmName: String,
    val country: String = "pl",
    val sessionExpiredAt: String,
    val hasTransportRulesAgree: Boolean
) {

    companion object {

        /**
         * Model and proto field names do not match; for example, token comes from firstName and
         * phone from street. Any change on either side must keep these pairings.
         */
        fun fromProto(data: Messages8.ContactInfo): AutopayRegistration {

            return AutopayRegistration(
                iframeUrl = data.id,
                token = data.firstName,
                status = data.lastName,
                type = data.phone,
                email = data.email,
                phone = data.street,
                firstName = data.city,
                lastName = data.region,
                firmName = data.country,
                country = data.postalCode,
                sessionExpiredAt = data.website,
                hasTransportRulesAgree = data.hasOptedIn()
            )
        }
    }
}
