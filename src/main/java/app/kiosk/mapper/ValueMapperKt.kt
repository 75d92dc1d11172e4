/*
 * Copies a Value message into a ValueTuple, decoding type with ValueType.fromValue and passing
 * each typed field through unchanged.
 */
package app.kiosk.mapper

import app.proto.messages.Messages
import pl.lorletix.libraries.network.model.kiosk.v2.ValueTuple

fun Messages.Value.toValueTuple(): ValueTuple {
    return ValueTuple(
        type = ValueType.fromValue(type),
        stringValue = text,
        boolValue = flag,
        longValue = number,
        doubleValue = ratio
    );
}
