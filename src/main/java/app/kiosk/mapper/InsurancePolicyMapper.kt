/*
 * Converts a detail message into an InsurancePolicy, mapping the owner to an insurer, each
 * selector to an InsuranceDetail and kind to a status, with unmatched kinds becoming UNKNOWN.
 */
package app.kiosk.mapper

import app.kiosk.mapper.PolicyStatus.Companion.toPolicyStatus
import app.proto.messages.Messages
import pl.lorletix.libraries.network.model.kiosk.v2.InsurancePolicy

fun Messages.Detail.toInsurancePolicy(): InsurancePolicy = InsurancePolicy(
    number = name,
    insurer = owner.toInsurer(),
    price = order,
    activeFrom = start,
    activeTo = end,
    details = selectors.map { it.toInsuranceDetail() },
    policyUrl = label,
    insurerBOKPhone = group,
    insurerAgentPhone = tag,
    status = kind.toPolicyStatus()
)
