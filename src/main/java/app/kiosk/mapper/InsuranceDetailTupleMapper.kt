package app.kiosk.mapper

import app.proto.messages.Messages
import pl.lorletix.libraries.network.model.kiosk.v2.InsuranceDetailTuple

/**
 * complexValue stays null when link is absent; other fields copy straight.
 */
fun Messages.Component.toInsuranceDetailTuple(): InsuranceDetailTuple = InsuranceDetailTuple(
    key = key,
    value = value,
    label = label,
    complexValue = link?.toValueTuple(),
    priority = priority,
    weight = weight
)
