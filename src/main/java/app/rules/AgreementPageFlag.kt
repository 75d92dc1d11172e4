/*
 * Holds one immutable flag saying whether the agreement page should show.
 */
package app.rules

class AgreementPageFlag(
    val shouldShowAgreementPage: Boolean
)
