/*
 * Holds the details gathered for an autopay account: contact email and phone, an auth confirmation
 * id and code, account type, and consent flags.
 */
package app.autopay.model

import app.proto.messages2.Messages8

data class AutopayProfile(
    var email: String,
    var phone: Messages8.Metadata,
    var authConfirmId: Long = 0L,
    var authConfirmCode: String = "",
    var type: Int = AccountType.PERSON.value,
    var generalRegulationAgree: Boolean = false,
    var marketingRegulationAgree: Boolean = false,
    var marketingRegulationPartnerAgree: Boolean = false,
    var personalDataStatementConsent: Boolean = false,
) {
    constructor() : this("", Messages8.Metadata(), type = AccountType.PERSON.value)

    /**
     * Declared in the body, so state is left out of equals, hashCode, copy and toString.
     */
    var state = AutopayState.NONE
    val formattedPhone get() = "+" + phone.key + " " + phone.value
}
