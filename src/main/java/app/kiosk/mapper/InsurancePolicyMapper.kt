package app.kiosk.mapper

import app.kiosk.mapper.PolicyStatus.Companion.toPolicyStatus
import app.proto.messages.Messages
import pl.lorletix.libraries.network.model.kiosk.v2.InsurancePolicy

/**
 * Wire start/end become activeFrom/activeTo; unlisted status codes decode to UNKNOWN; price is
 * copied unconverted.
 */
fun Messages.Detail.toInsurancePolicy(): InsurancePolicy = InsurancePolicy(
    policyNumber = number,
    insurer = insurer.toInsurer(),
    price = price,
    activeFrom = start,
    activeTo = end,
    details = details.map { it.toInsuranceDetail() },
    policyUrl = policyUrl,
    insurerBokPhone = insurerBOKPhone,
    insurerAgentPhone = insurerAgentPhone,
    status = status.toPolicyStatus()
)
