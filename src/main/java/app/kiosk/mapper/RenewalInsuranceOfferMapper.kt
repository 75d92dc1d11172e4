/*
 * Wraps the offer converted from a flag's descriptor, with isEnabled marking whether it is last
 * year's packet.
 */
package app.kiosk.mapper

import app.proto.messages.Messages
import pl.lorletix.libraries.network.model.kiosk.v2.RenewalInsuranceOffer

fun Messages.Flag.toRenewalInsuranceOffer(): RenewalInsuranceOffer = RenewalInsuranceOffer(
    offer = descriptor.toInsuranceOffer(),
    isLastYearPacket = isEnabled
)
