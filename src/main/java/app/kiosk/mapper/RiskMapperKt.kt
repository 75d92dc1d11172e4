/*
 * Builds a Risk from an Extra message: kind becomes a RiskType, index goes through toPrice.
 */
package app.kiosk.mapper

import app.proto.messages.Messages
import pl.lorletix.libraries.network.model.kiosk.v2.Risk

fun Messages.Extra.toRisk(): Risk {
    val variant = RiskType.fromValue(kind);
    val price = index.toPrice();

    return Risk(variant, price);
}
