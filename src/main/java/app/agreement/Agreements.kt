/*
 * Returns true only if the write list's agreementIds include both the AP_RULES and
 * AP_PRIVACY_POLICY names. Extra or duplicate ids don't matter, and an empty list gives false.
 */
package app.agreement

fun List<UserAgreementWriteDto>.hasMandatoryAgreements(): Boolean {
    val mandatories = listOf(AgreementKind.AP_RULES.name, AgreementKind.AP_PRIVACY_POLICY.name)
    val agreementIds = this.map { it.agreementId }
    return agreementIds.containsAll(mandatories)
}
