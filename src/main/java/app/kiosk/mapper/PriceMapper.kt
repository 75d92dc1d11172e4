package app.kiosk.mapper

import app.proto.messages.Messages
import pl.lorletix.libraries.network.model.kiosk.v2.Price

/**
 * Null installment arrays become empty lists; non-null ones are copied via toList.
 */
fun Messages.Index.toPrice(): Price = Price(
    price = price,
    anniversaryInstallments = quarterInstallments?.toList().orEmpty(),
    annualInstallments = halfYearInstallments?.toList().orEmpty(),
    fixedQuotas = monthlyInstallments?.toList().orEmpty()
)
