/*
 * Agreement kinds; their names are compared as agreementId strings when checking write lists.
 */
package app.agreement

enum class AgreementKind {
    AP_RULES,
    AP_PRIVACY_POLICY,
    AP_MARKETING,
    AP_RODO,
    AP_PARTNERS
}
