/*
 * Builds an Insurer from an identity message, resolving its code to an InsurerId and taking
 * identifier as the logo URL.
 */
package app.kiosk.mapper

import app.kiosk.mapper.InsurerId.Companion.toInsurerId
import app.proto.messages.Messages
import pl.lorletix.libraries.network.model.kiosk.v2.Insurer

fun Messages.Identity.toInsurer(): Insurer = Insurer(
    company = code.toInsurerId(),
    name = namespace,
    logoUrl = identifier
)
