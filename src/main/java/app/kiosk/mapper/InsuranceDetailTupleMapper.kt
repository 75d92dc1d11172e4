/*
 * Copies a component message field by field into an InsuranceDetailTuple; complexValue stays null
 * when the component has no link.
 */
package app.kiosk.mapper

import app.proto.messages.Messages
import pl.lorletix.libraries.network.model.kiosk.v2.InsuranceDetailTuple

fun Messages.Component.toInsuranceDetailTuple(): InsuranceDetailTuple = InsuranceDetailTuple(
    key = level,
    value = alias,
    label = summary,
    complexValue = link?.toValueTuple(),
    priority = weight,
    code = rank
)
