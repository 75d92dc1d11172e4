/*
 * Builds an InsuranceDetail from a selector message, converting each component to a tuple and the
 * mode to a risk variant; a null selector list gives an empty list.
 */
package app.kiosk.mapper

import app.kiosk.mapper.RiskType.Companion.toDetail
import app.proto.messages.Messages
import pl.lorletix.libraries.network.model.kiosk.v2.InsuranceDetail

fun Messages.Selector.toInsuranceDetail(): InsuranceDetail = InsuranceDetail(
    values = selectors?.map { it.toInsuranceDetailTuple() }.orEmpty(),
    riskVariant = mode.toDetail()
)
