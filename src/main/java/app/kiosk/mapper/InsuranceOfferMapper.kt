/*
 * Assembles an InsuranceOffer from a descriptor message by delegating to the insurer, price,
 * label, risk and enum mappers in this package.
 */
package app.kiosk.mapper

import app.kiosk.mapper.CategoryType.Companion.toCategoryType
import app.kiosk.mapper.RiskType.Companion.toDetail
import app.kiosk.mapper.SalesChannel.Companion.toSalesChannel
import app.proto.messages.Messages
import pl.lorletix.libraries.network.model.kiosk.v2.InsuranceOffer
import pl.lorletix.libraries.network.model.kiosk.v2.Insurer
import pl.lorletix.libraries.network.model.kiosk.v2.Price
import pl.lorletix.libraries.utils.kotlin.orDefault

fun Messages.Descriptor.toInsuranceOffer(): InsuranceOffer = InsuranceOffer(
    id = timestamp,
    insurer = identity?.toInsurer().orDefault(Insurer(InsurerId.UNKNOWN, "", "")),
    risksVariants = flags.map { it.toDetail() }.sortedBy { it.sortQueue },
    price = primary.toPrice(),
    promoPrice = secondary?.toPrice() ?: Price(0, emptyList(), emptyList(), emptyList()),
    sellingReferer = summary,
    owuUrl = note,
    hasDetails = isEnabled,
    summaryDetails = tagNames.toList(),
    offlineOnline = level.toSalesChannel(),
    labels = tags?.map { it.toLabel() }.orEmpty(),
    insuranceCategory = depth.toCategoryType(),
    optionalRisks = extras.map { it.toRisk() }.sortedBy { it.riskVariant.sortQueue },
)
