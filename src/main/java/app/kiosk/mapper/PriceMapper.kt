/*
 * Builds a Price from an index message; each missing installment collection becomes an empty list
 * instead of null.
 */
package app.kiosk.mapper

import app.proto.messages.Messages
import pl.lorletix.libraries.network.model.kiosk.v2.Price

fun Messages.Index.toPrice(): Price = Price(
    price = base,
    monthlyInstallments = primary?.toList().orEmpty(),
    quarterInstallments = secondary?.toList().orEmpty(),
    halfYearInstallments = tertiary?.toList().orEmpty()
)
